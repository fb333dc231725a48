/*
 * Drives the file adapter wizard pages the way a host would. Each test gets a fresh mutable model
 * with Operation "Read", and a context whose service registry answers only LoggerService, with a
 * logger that records warnings. It also gets a filter that treats "OtherEndpoint" as taken, and
 * the pages from FileAdapterInvokeWizard. Helpers find a page by id at the top level or among the
 * format definition page's children, and read or write field values by name.
 */
package oracle.cloud.adapter.file.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cloud.adapter.file.plugin.FileAdapterInvokeWizard;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterCallerContext;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

import org.junit.jupiter.api.Test;

/**
 * Runs the pages as the console wizard host joins them: context and pages from FileAdapterInvokeWizard.
 */
public class FileAdapterWizardTest {
    private final List<String> warnings = new ArrayList<String>();
    private final Map<String, String> model = new HashMap<String, String>(Map.of("Operation", "Read"));
    /**
     * Map::get serves as the ServiceRegistry, so any service type other than LoggerService gives
     * null.
     */
    private final AdapterPluginContext context = new AdapterPluginContext(Map.of(LoggerService.class, new LoggerService() {
        public void logInfo(String message) {
        }

        public void logWarning(String message) {
            warnings.add(message);
        }
    })::get);
    /**
     * Field initializers run in declaration order, so this must stay below context and model. If
     * it came earlier, start() would see a null context.
     */
    private final LinkedHashMap<String, ICloudAdapterPage> pages = start();

    private LinkedHashMap<String, ICloudAdapterPage> start() {
        // With this caller context, validateResourceNames returns one error for "OtherEndpoint"
        // and null for any other name, which welcomePageValidatesReferenceName relies on.
        context.setContextObject("UICloudAdapterFilter", new CloudAdapterFilter(new CloudAdapterCallerContext(Set.of("OtherEndpoint"))));
        return FileAdapterInvokeWizard.getEditPages(context, model);
    }

    private ICloudAdapterPage page(String id) {
        // Falls back to the format definition page's children so that "InLineSchemaChildPage" can
        // be reached; an unknown id gives null.
        return pages.containsKey(id) ? pages.get(id) : pages.get("formatDefinitionSchemaPage").getChildrenEditPages().get(id);
    }

    private static List<String> names(LinkedList<EditField> fields) {
        // getFieldMap builds a LinkedHashMap, so the names come out in page order.
        return new ArrayList<String>(EditField.getFieldMap(fields.toArray(new EditField[0])).keySet());
    }

    private static String value(LinkedList<EditField> fields, String name) {
        // Throws NullPointerException when no field has that name, failing the test rather than
        // returning null.
        return EditField.getFieldMap(fields.toArray(new EditField[0])).get(name).getObject().getValue();
    }

    private static void set(LinkedList<EditField> fields, String name, String value) {
        // Changes the field's control in place, so later page calls given the same list see the
        // new value.
        EditField.getFieldMap(fields.toArray(new EditField[0])).get(name).getObject().setValue(value);
    }

    private boolean disabled(String id) {
        // Works only for top-level ids, and the cast expects that page to extend
        // AbstractCloudAdapterPage.
        return ((AbstractCloudAdapterPage) pages.get(id)).isDisablePage();
    }

    /** Shows the operation processing page after the welcome page has prepared the metadata. */
    private LinkedList<EditField> operationFields() {
        page("welcome").getPageEditFields();
        return page("OperationProcessing").getPageEditFields();
    }

    private int errors(String name) throws Exception {
        // Each call builds fresh welcome fields. The result counts the entries of the map that
        // validatePage returns, not the errors inside them.
        LinkedList<EditField> fields = page("welcome").getPageEditFields();
        set(fields, "referenceName", name);
        return page("welcome").validatePage(pages, fields).size();
    }

    @Test
    public void startGivesPagesInWizardOrder() {
        // Comparing as a List checks the order as well as the keys.
        assertEquals(List.of("welcome", "OperationProcessing", "formatDefinitionSchemaPage"), new ArrayList<String>(pages.keySet()));
        assertEquals(Set.of("InLineSchemaChildPage"), pages.get("formatDefinitionSchemaPage").getChildrenEditPages().keySet());
    }

    @Test
    public void everyPageTakesItsTextsFromTheBundles() {
        for (String id : List.of("welcome", "OperationProcessing", "formatDefinitionSchemaPage", "InLineSchemaChildPage")) {
            // The id is the failure message, so a failing page names itself. A key missing from a
            // bundle makes ResourceBundle throw MissingResourceException instead.
            assertFalse(page(id).getPageName().isEmpty() || page(id).getPageTitle().isEmpty() || page(id).getWelcomeText().isEmpty(), id);
        }
    }

    @Test
    public void welcomePageShowsSavedNameAndDescriptionReadOnlyInEditMode() {
        context.setReferenceBindingName("ReadOrders");
        context.setContextObject("cloudAdapterDescriptionArtifact", "Orders");
        LinkedList<EditField> fields = page("welcome").getPageEditFields();
        assertEquals(List.of("referenceName", "descriptionName"), names(fields));
        assertEquals("Orders", value(fields, "descriptionName"));
        // Index 0 is "referenceName", since the line above fixed the field order; outside edit
        // mode it is expected to be editable.
        assertFalse(fields.get(0).getObject().isReadOnly());
        // Setting UIReEntrantMode and asking for the fields again shows the saved reference
        // binding name, now read-only.
        context.setContextObject("UIReEntrantMode", Boolean.TRUE);
        fields = page("welcome").getPageEditFields();
        assertEquals("ReadOrders", value(fields, "referenceName"));
        assertTrue(fields.get(0).getObject().isReadOnly());
    }

    @Test
    public void welcomePageTakesMetadataFromFirstSource() {
        context.setContextObject("NxsdData", "{\"SCHEMA_CONFIGURED\":\"context\"}");
        model.put("NxsdData", "{\"SCHEMA_CONFIGURED\":\"artifact\"}");
        model.put("IcsUiPluginMetadata", "{\"SCHEMA_CONFIGURED\":\"model\"}");
        // Expected priority: the model's IcsUiPluginMetadata ("model"), then the model's NxsdData
        // ("artifact"), then the context's NxsdData ("context"). Each pass checks the winner and
        // then removes it.
        for (String source : List.of("model", "artifact", "context")) {
            page("welcome").getPageEditFields();
            assertEquals(Map.of("SCHEMA_CONFIGURED", source), context.getContextObject("UiPluginMetadataMap"));
            // Removes whichever model source won this pass, so the next pass falls through to the
            // next source.
            model.remove(model.containsKey("IcsUiPluginMetadata") ? "IcsUiPluginMetadata" : "NxsdData");
        }
        context.setContextObject("NxsdData", null);
        page("welcome").getPageEditFields();
        // With no source left, the metadata is expected to hold only the default option
        // nxsdSchemaOptionsCreate.
        assertEquals(Map.of("nxsdSchemaOptions", "nxsdSchemaOptionsCreate"), context.getContextObject("UiPluginMetadataMap"));
        context.setContextObject("NxsdData", "{not json");
        page("welcome").getPageEditFields();
        // Text that is not JSON is expected to give an empty map and one logged warning. The count
        // of 1 also shows that the earlier passes logged nothing.
        assertEquals(Map.of(), context.getContextObject("UiPluginMetadataMap"));
        assertEquals(1, warnings.size());
    }

    @Test
    public void welcomePageValidatesReferenceName() throws Exception {
        String longName = "A".repeat(51);
        // A name of 51 characters is expected to be rejected for length, "1Orders" for its leading
        // digit, and "OtherEndpoint" as already used.
        assertEquals(1, errors(longName));
        assertEquals(1, errors("1Orders"));
        assertEquals(1, errors("OtherEndpoint"));
        assertEquals(0, errors("ReadOrders"));
        context.setContextObject("UIReEntrantMode", Boolean.TRUE);
        // In edit mode the same 51-character name gives no error.
        assertEquals(0, errors(longName));
    }

    @Test
    public void welcomePageSavesAndTurnsSchemaPagesOffForOperationsWithoutSchema() throws Exception {
        LinkedList<EditField> fields = page("welcome").getPageEditFields();
        set(fields, "referenceName", "ReadOrders");
        set(fields, "descriptionName", "Orders");
        page("welcome").updateBackEndModel(pages, fields);
        assertEquals("ReadOrders", context.getReferenceBindingName());
        assertEquals("Orders", context.getContextObject("cloudAdapterDescriptionArtifact"));
        // "Read" comes last, so after four operations that turn the pages off, the loop also
        // checks that they are turned back on.
        for (String operation : List.of("DownloadFileToICS", "MoveFile", "DeleteFile", "ListFile", "Read")) {
            model.put("Operation", operation);
            page("welcome").updateBackEndModel(pages, fields);
            boolean off = !operation.equals("Read");
            // Both pages are compared at once, with the operation as the message.
            assertEquals(List.of(off, off), List.of(disabled("formatDefinitionSchemaPage"), disabled("OperationProcessing")), operation);
        }
    }

    @Test
    public void operationPageShowsSizeLabelOnlyForReadWithSchema() {
        // Read with no saved metadata is expected to show the schema choice, the options and the
        // size label.
        assertEquals(List.of("fileSchemaRequired", "nxsdSchemaOptions", "FileSizeLabel"), names(operationFields()));
        model.put("IcsUiPluginMetadata", "{\"SCHEMA_CONFIGURED\":\"fileSchemaRequiredNo\"}");
        // Each operationFields() call reruns the welcome page, so the metadata put into the model
        // just above is read again.
        assertEquals(List.of("fileSchemaRequired"), names(operationFields()));
        // The metadata is removed first, so only the operation differs in the Write case, which
        // drops just the size label.
        model.remove("IcsUiPluginMetadata");
        model.put("Operation", "Write");
        assertEquals(List.of("fileSchemaRequired", "nxsdSchemaOptions"), names(operationFields()));
    }

    @Test
    public void operationPageReactsToSchemaChoice() throws Exception {
        LinkedList<EditField> fields = operationFields();
        set(fields, "fileSchemaRequired", "fileSchemaRequiredNo");
        // The page edits the given list in place. Choosing No is expected to remove both the
        // options field and the size label.
        page("OperationProcessing").getUpdatedEditPages(pages, fields, "fileSchemaRequired");
        assertEquals(List.of("fileSchemaRequired"), names(fields));
        set(fields, "fileSchemaRequired", "fileSchemaRequiredYes");
        page("OperationProcessing").getUpdatedEditPages(pages, fields, "fileSchemaRequired");
        // Choosing Yes again puts both back, with the options right after the choice.
        assertEquals(List.of("fileSchemaRequired", "nxsdSchemaOptions", "FileSizeLabel"), names(fields));
        // Both the choice and the options field must make the host recompute the next pages.
        assertTrue(fields.get(0).isNextPageDependency() && fields.get(1).isNextPageDependency());
    }

    @Test
    public void operationPageSavesSchemaChoice() throws Exception {
        model.put("NxsdData", "{}");
        LinkedList<EditField> fields = operationFields();
        // Saving with the default Yes is expected to record the choice in the context, keep the
        // model's NxsdData and leave the format definition page on.
        page("OperationProcessing").updateBackEndModel(pages, fields);
        assertEquals("fileSchemaRequiredYes", context.getContextObject("fileSchemaRequired"));
        assertEquals("{}", model.get("NxsdData"));
        assertFalse(disabled("formatDefinitionSchemaPage"));
        set(fields, "fileSchemaRequired", "fileSchemaRequiredNo");
        page("OperationProcessing").updateBackEndModel(pages, fields);
        // Saving No clears the schema from the model and records the choice in
        // IcsUiPluginMetadata, as FileMetadataBrowser.updateModelWithNoSchema does.
        assertNull(model.get("NxsdData"));
        assertEquals("{\"SCHEMA_CONFIGURED\":\"fileSchemaRequiredNo\"}", model.get("IcsUiPluginMetadata"));
        // Checked with contains because the JSON stored in the context holds other metadata
        // entries too.
        assertTrue(((String) context.getContextObject("NxsdData")).contains("\"SCHEMA_CONFIGURED\":\"fileSchemaRequiredNo\""));
        // The format definition page is off because the choice is not Yes.
        assertTrue(disabled("formatDefinitionSchemaPage"));
    }

    @Test
    public void inLineSchemaPageShowsSchemaReadOnlyAndRefreshesParent() throws Exception {
        // "schemaUri" is the context key that FormatDefinitionSchemaPage also reads and writes.
        context.setContextObject("schemaUri", "<schema/>");
        LinkedList<EditField> fields = page("InLineSchemaChildPage").getPageEditFields();
        assertEquals("<schema/>", value(fields, "schemaTextArea"));
        assertTrue(fields.get(0).getObject().isReadOnly());
        assertTrue(page("InLineSchemaChildPage").validatePage(pages, fields).isEmpty());
        // Saving the child page is expected to ask the host to refresh its parent page.
        assertTrue(page("InLineSchemaChildPage").updateBackEndModel(pages, fields).isRefreshParentPage());
    }
}
