/*
 * Shows the schema-processing options for an outbound file operation, but only when NxsdUtils
 * reports that NXSD is required; otherwise the page has no fields. The fields come from NxsdUtils,
 * plus a file size label for the Read operation unless the stored metadata says no schema is
 * configured. When the user toggles "fileSchemaRequired", the label is added or removed, and the
 * schema fields are marked as next-page dependencies. Saving stores the choice in the context
 * under "fileSchemaRequired". When no schema is chosen, it tells the file metadata browser to
 * model the operation without one, then hands NXSD state to NxsdUtils.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.file.plugin.FileMetadataBrowser;
import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.NxsdUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class FileAdapterOperationProcessingPage extends AbstractCloudAdapterPage {
    /**
     * Shared wizard context; the metadata map read here is the one stored by the welcome page.
     */
    AdapterPluginContext adapterPluginContext;
    private LoggerService logger = null;
    
    public FileAdapterOperationProcessingPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        if (adapterPluginContext.getServiceRegistry() != null)
            logger = (LoggerService) adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
    }
    
    @Override
    public String getHelpId() {
        return "GUID-C1D02E83-CC12-403A-993C-B55D01BDFF93";
    }

    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operation.processing.welcome.text");
    }

    public String getPageId() {
        return "OperationProcessing";
    }

    public String getPageName() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operation.processing.page.name");
    }

    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operation.processing.help.banner.title.text");
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }

    /**
     * This page performs no validation of its own and returns null.
     */
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
        return null;
    }

    /**
     * Returns an empty list when NXSD is not required.
     */
    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<EditField>();

        if (NxsdUtils.isNxsdRequired(adapterPluginContext)) {
            NxsdUtils.addNxsdSchemaOptions(fields, adapterPluginContext);
            @SuppressWarnings("unchecked")
            Map<String, String> pluginMetaDataMap = (Map<String, String>) adapterPluginContext.getContextObject("UiPluginMetadataMap");
            String selectedValue = null;
            if (pluginMetaDataMap != null) {
                selectedValue = pluginMetaDataMap.get("SCHEMA_CONFIGURED");
            }
            // Uses the "SCHEMA_CONFIGURED" value saved in the metadata map. "fileSchemaRequiredNo"
            // removes the size label; any other value, including a missing map, adds the label,
            // but only for Read.
            if (selectedValue != null && selectedValue.equals("fileSchemaRequiredNo")) {
                FileAdapterUIUtils.removeField(fields, "FileSizeLabel");
            } else {
                if(isReadFileOperation()) {
                    addLabelFieldForSize(fields);
                }
            }
        }
        return fields;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String schemaRequired = UIFactory.getStringValue(map, "fileSchemaRequired");
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        adapterPluginContext.setContextObject("fileSchemaRequired", schemaRequired);
        // A missing selection is treated the same as "fileSchemaRequiredNo". Example: null or No
        // makes the browser update its model without a schema, while Yes skips that call.
        if (schemaRequired == null || (schemaRequired != null && schemaRequired.equals("fileSchemaRequiredNo"))) {
            ((FileMetadataBrowser) browser).updateModelWithNoSchema();
        }

        // The NXSD backend update runs after the schema choice has been stored in the context.
        if (NxsdUtils.isNxsdRequired(adapterPluginContext)) {
            NxsdUtils.updateBackendModelForNxsd(wizardPages, currentPageFields, adapterPluginContext);
        }

        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /**
     * Steps run in this order: the NXSD event handler, then the size label toggle, then the
     * dependency marks, so the dependencies are set on the fields as they stand after both
     * updates.
     */
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName) {
        
        if (NxsdUtils.isNxsdRequired(adapterPluginContext)) {
            NxsdUtils.handleNxsdUIEvents(currentPageFields, fieldName, adapterPluginContext);
        }

        // The field name is compared case-insensitively; the label toggles only for the Read
        // operation.
        if (fieldName != null && fieldName.equalsIgnoreCase("fileSchemaRequired") && isReadFileOperation()) {
            Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
            SelectObject object = (SelectObject) map.get("fileSchemaRequired");
            String selectedValue = object.getSelectedValue();
            // "fileSchemaRequiredYes" adds the label; any other value, including null, removes it.
            if (selectedValue != null && selectedValue.equalsIgnoreCase("fileSchemaRequiredYes")) {
                addLabelFieldForSize(currentPageFields);
            } else {
                FileAdapterUIUtils.removeField(currentPageFields, "FileSizeLabel");
            }
        }

        FileAdapterUIUtils.setNextPageDependency(currentPageFields, "fileSchemaRequired");
        
        Map fieldsMap = EditField.getFieldMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        // "nxsdSchemaOptions" is marked as a dependency only when NxsdUtils has put that field on
        // the page.
        if ( fieldsMap.containsKey("nxsdSchemaOptions")) {
            FileAdapterUIUtils.setNextPageDependency(currentPageFields, "nxsdSchemaOptions");
        }

        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /**
     * Adds a left-aligned text-only label with no field label or description, named
     * "FileSizeLabel" so removeField can find it later.
     */
    private void addLabelFieldForSize(LinkedList<EditField> currentPageFields) {
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        UIObject recursiveLblObj = UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.outbound.operation.processing.file.size.label"), ILabelObject.Alignment.LEFT);
        
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "FileSizeLabel", null, null, false, false, recursiveLblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,
                                               -1, EditField.LabelFieldAlignment.LEFT_LEFT);
    }
    
    /**
     * The match with "Read" is exact and case-sensitive; a null or missing Operation gives false.
     */
    private boolean isReadFileOperation() {
        String selectedOperation = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Operation");
        if ("Read".equals(selectedOperation)) {
            return true;
        }
        return false;
    }
}
