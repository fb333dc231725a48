/*
 * Builds the first page of the outbound file wizard: a reference name box and a description area,
 * both prefilled from the shared plugin context. Before the fields are built, UI plugin metadata
 * is parsed into a string map and stored in the context under "UiPluginMetadataMap", where the
 * operation processing page later reads it, so getPageEditFields must run before that page
 * renders. Validation checks the reference name's length, then its format, then whether it
 * duplicates another resource name, and stops at the first failure. Saving writes the name and
 * description back to the context. It then enables or disables the schema pages
 * "formatDefinitionSchemaPage" and "OperationProcessing", based on the selected operation.
 */
package oracle.cloud.adapter.file.wizard;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterCallerContext;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Outbound adapter welcome page which contains the Reference Name and Description fields
 */

public class FileAdapterInvokeWelcomePage extends AbstractCloudAdapterPage {
 
    /**
     * Context shared with the other wizard pages; it carries the reference binding name, the
     * description, the re-entrant mode flag and the parsed metadata map between pages.
     */
    AdapterPluginContext adapterPluginContext;
    /**
     * Stays null when the context has no service registry, so every log call below is guarded by a
     * null check.
     */
    private LoggerService logger = null;
    
    public FileAdapterInvokeWelcomePage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        if (adapterPluginContext.getServiceRegistry() != null)
            logger = (LoggerService) adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
    }
    
    @Override
    public String getHelpId() {
        return "ICSFI-GUID-EC21758D-A727-4C90-BD32-10525E583EF9";
    }

    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.welcome.page.welcome.text");
    }

    public String getPageId() {
        return "welcome";
    }

    public String getPageName() {
        return CloudAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "welcome.page.name");
    }

    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operation.processing.help.banner.title.text");
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }

    /**
     * Returns a map keyed by this page's id; an empty map means the page is valid. Every branch
     * writes under the same key, so at most one entry is produced. Example: a 51-character name on
     * a new reference gives only the length error; in re-entrant mode the length check is skipped
     * and the same name goes straight to validateRefName.
     */
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String refValue = UIFactory.getStringValue(map, "referenceName");
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        LinkedHashMap<String, UIError[]> uiErrors = new LinkedHashMap<String, UIError[]>();
        // A missing re-entrant flag counts as false; when present it must be a Boolean, because it
        // is cast directly.
        boolean editMode = adapterPluginContext.getContextObject("UIReEntrantMode") == null ? false : ((Boolean)adapterPluginContext.getContextObject("UIReEntrantMode")).booleanValue();
        //validate reference name
        if (refValue.length() > 50 && !editMode) {
            String errorMsg = CloudAdapterText.getString(locale, "welcome.page.reference.name.invalid.length", new Object[] {refValue, 50});
            UIError error = new UIError("referenceName", errorMsg);
            uiErrors.put(getPageId(), new UIError[] { error });
        } else {
            // Reached when the name is 50 characters or fewer, or for any length in re-entrant
            // mode.
            boolean valid = CloudAdapterUtils.validateRefName(refValue);
            if (!valid) {
                String errorMsg = CloudAdapterText.getString(locale, "welcome.page.reference.name.invalid", new Object[] {refValue});
                UIError error = new UIError("referenceName", errorMsg);
                uiErrors.put(getPageId(), new UIError[] { error });
            } else {
                //validate for duplicate names
                CloudAdapterFilter caf = (CloudAdapterFilter)adapterPluginContext.getContextObject("UICloudAdapterFilter");
                // The duplicate check runs only when a caller context exists; a null result from
                // validateResourceNames means no duplicates were found.
                CloudAdapterCallerContext cacc = caf.getCloudAdapterCallerContext();
                if (cacc != null) {
                    UIError[] dupErrors = cacc.validateResourceNames("referenceName", refValue);
                    if (dupErrors != null) {
                        uiErrors.put(getPageId(), dupErrors);
                    }
                }
            }
        }
        return uiErrors;
    }

    /**
     * Metadata is parsed into the context before any field is built, so later pages find
     * "UiPluginMetadataMap" even if this page's fields are never saved.
     */
    public LinkedList<EditField> getPageEditFields() {
        if (logger != null) {
            logger.logInfo("FTPAdapterOrchestrationWelcomePage.getPageEditFields() start");
        }
        CloudAdapterFilter filter =       (CloudAdapterFilter)adapterPluginContext.getContextObject("UICloudAdapterFilter");

        updateContextWithUIMetadata();

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        LinkedList<EditField> fields = new LinkedList<EditField>();
        
        addWelcomePageInitialFields(fields, locale);

        if (logger != null) {
            logger.logInfo("FTPAdapterOrchestrationWelcomePage.getPageEditFields() end");
        }
        return fields;
    }

    /**
     * The reference name becomes the binding name, and the description goes under
     * "cloudAdapterDescriptionArtifact". addWelcomePageInitialFields reads both back when the page
     * is shown again.
     */
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String refValue = UIFactory.getStringValue(map, "referenceName");
        adapterPluginContext.setReferenceBindingName(refValue);
        adapterPluginContext.setContextObject("cloudAdapterDescriptionArtifact", UIFactory.getStringValue(map, "descriptionName"));
        updateSchemaOptionsPage(wizardPages);
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /**
     * Example: Operation "MoveFile" sets disableNxsd to true and disables both schema pages;
     * "Read" or a missing Operation leaves it false and re-enables them, so each save recomputes
     * the visibility.
     */
    private void updateSchemaOptionsPage(LinkedHashMap<String, ICloudAdapterPage> wizardPages)
    {
        //get selected option and set page visibility accordingly
        String selectedOperation = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Operation");
        boolean disableNxsd = false;
        if (selectedOperation != null && (selectedOperation.equals("DownloadFileToICS")
                || selectedOperation.equals("MoveFile") || selectedOperation.equals("DeleteFile")
                || selectedOperation.equals("ListFile"))) {
            disableNxsd = true;
        }
        updateSchemaPageStatus(wizardPages, disableNxsd);
    }
    
    /**
     * Both page ids must be present in wizardPages, because setDisablePage is called on each
     * lookup result without a null check.
     */
    private void updateSchemaPageStatus(LinkedHashMap<String, ICloudAdapterPage> wizardPages, boolean status) {
        AbstractCloudAdapterPage schemaPage = (AbstractCloudAdapterPage)wizardPages.get("formatDefinitionSchemaPage");
        AbstractCloudAdapterPage schemaOptionPage = (AbstractCloudAdapterPage)wizardPages.get("OperationProcessing");
        schemaPage.setDisablePage(status);
        schemaOptionPage.setDisablePage(status);
    }    

    /**
     * No field on this page triggers a rebuild, so null is returned for every field name.
     */
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName)
            throws CloudAdapterException {
        return null;
    }

    private void addWelcomePageInitialFields(LinkedList<EditField> fields, Locale locale) {
        // A null binding name becomes an empty string, so a first visit shows a blank reference
        // box.
        String refVal = adapterPluginContext.getReferenceBindingName();
        if ( refVal == null) {
            refVal = "";
        }
        boolean editMode = adapterPluginContext.getContextObject("UIReEntrantMode") == null ? false : ((Boolean)adapterPluginContext.getContextObject("UIReEntrantMode")).booleanValue();
        TextBoxObject textBoxObject = new TextBoxObject(refVal, 60, editMode, FileAdapterText.getString(locale, "file.outbound.welcome.page.reference.placeholder"), false);
        fields.add(UIFactory.createEditField("referenceName", FileAdapterText.getString(locale, "file.outbound.welcome.page.reference.name"), FileAdapterText.getString(locale, "file.outbound.welcome.page.reference.desc"), true, false,
            textBoxObject, EditField.LabelFieldLayout.TWO_ROW_LAYOUT));
        // On a first visit the description may be null; it is passed unchanged into the text area.
        String desc = (String)adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
        TextAreaObject descBoxObject = UIFactory.createTextArea(desc, 59, 4, false, FileAdapterText.getString(locale, "file.outbound.welcome.page.description.placeholder"));
        
        fields.add(UIFactory.createEditField("descriptionName", FileAdapterText.getString(locale, "file.outbound.welcome.page.description.label"), FileAdapterText.getString(locale, "file.outbound.welcome.page.description.short.desc"), false,
            false, descBoxObject, EditField.LabelFieldLayout.TWO_ROW_LAYOUT));
    }
    
    /**
     * Looks for metadata in this order: the transformation model's "IcsUiPluginMetadata", then the
     * NXSD data from the artifact, then the context's "NxsdData". The first non-null value wins.
     */
    private void updateContextWithUIMetadata()
    {
        String pluginMetadata = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "IcsUiPluginMetadata");
        if (pluginMetadata == null) {
            pluginMetadata = FileAdapterUtils.getNXSDDataFromArtifact(adapterPluginContext);
        }
        if(pluginMetadata == null) {
            //metadata will come as json but it will be of form key=value where both key and value is of string type. So we can deserialize to HashMap<String, String>
            pluginMetadata = (String) adapterPluginContext.getContextObject("NxsdData");
        }
        
        Map<String, String> pluginMetadataMap = new HashMap<String, String>();
        if (pluginMetadata != null) {
            final ObjectMapper mapper = new ObjectMapper();
            try {
                // If parsing fails, the map stays empty; the default below is not applied in that
                // case.
                pluginMetadataMap = mapper.readValue(pluginMetadata, new TypeReference<HashMap<String, String> >() {});
                
            } catch (IOException e) {
                if (logger != null) {
                    logger.logWarning("Error in parsing UIMetadta. Some selections will not be available");
                }
            }
        } else {
            // The default schema option is used only when none of the three sources holds any
            // metadata.
            pluginMetadataMap.put("nxsdSchemaOptions", "nxsdSchemaOptionsCreate");
        }
        // Each call replaces any map stored earlier, so the metadata is re-read each time the page
        // is rendered.
        adapterPluginContext.setContextObject("UiPluginMetadataMap", pluginMetadataMap);
    }
}
