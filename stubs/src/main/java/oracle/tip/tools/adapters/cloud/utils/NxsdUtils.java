// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * The host's handling of the schema choices, kept in the "UiPluginMetadataMap" context object.
 */
public class NxsdUtils {
    /**
     * The welcome page has prepared the schema metadata.
     */
    public static boolean isNxsdRequired(AdapterPluginContext context) {
        return context.getContextObject("UiPluginMetadataMap") != null;
    }

    /**
     * Adds "fileSchemaRequired", and "nxsdSchemaOptions" when a schema is required, preselected from the metadata.
     */
    public static void addNxsdSchemaOptions(LinkedList<EditField> fields, AdapterPluginContext context) {
        String required = getMetadata(context, "SCHEMA_CONFIGURED", "fileSchemaRequiredYes");
        SelectObject select = new SelectObject(new String[] { "fileSchemaRequiredYes", "fileSchemaRequiredNo" }, required);
        fields.add(UIFactory.createEditField("fileSchemaRequired", getText(context, "nxsd.schema.required.label"), null, select));
        if (required.equals("fileSchemaRequiredYes")) {
            addSchemaOptionsField(fields, fields.size(), context);
        }
    }

    /**
     * On a change of "fileSchemaRequired", drops "nxsdSchemaOptions" and adds it back when a schema is required.
     */
    public static void handleNxsdUIEvents(LinkedList<EditField> fields, String fieldName, AdapterPluginContext context) {
        if (!"fileSchemaRequired".equals(fieldName)) {
            return;
        }
        fields.removeIf(field -> field.getName().equals("nxsdSchemaOptions"));
        EditField required = EditField.getFieldMap(fields.toArray(new EditField[fields.size()])).get("fileSchemaRequired");
        if ("fileSchemaRequiredYes".equals(required.getObject().getValue())) {
            addSchemaOptionsField(fields, fields.indexOf(required) + 1, context);
        }
    }

    /**
     * Writes the choices into the metadata, turns the format definition page off unless a schema is required and
     * stores the metadata as JSON in "NxsdData".
     */
    public static void updateBackendModelForNxsd(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> fields, AdapterPluginContext context) {
        @SuppressWarnings("unchecked")
        Map<String, String> metadata = (Map<String, String>) context.getContextObject("UiPluginMetadataMap");
        Map<String, UIObject> objects = EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
        String required = UIFactory.getStringValue(objects, "fileSchemaRequired");
        metadata.put("SCHEMA_CONFIGURED", required);
        metadata.put("nxsdSchemaOptions", UIFactory.getStringValue(objects, "nxsdSchemaOptions"));
        ((AbstractCloudAdapterPage) wizardPages.get("formatDefinitionSchemaPage")).setDisablePage(!"fileSchemaRequiredYes".equals(required));
        try {
            context.setContextObject("NxsdData", new ObjectMapper().writeValueAsString(metadata));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void addSchemaOptionsField(LinkedList<EditField> fields, int index, AdapterPluginContext context) {
        String option = getMetadata(context, "nxsdSchemaOptions", "nxsdSchemaOptionsCreate");
        SelectObject select = new SelectObject(new String[] { "nxsdSchemaOptionsCreate", "nxsdSchemaOptionsExisting" }, option);
        fields.add(index, UIFactory.createEditField("nxsdSchemaOptions", getText(context, "nxsd.schema.options.label"), null, select));
    }

    private static String getMetadata(AdapterPluginContext context, String key, String defaultValue) {
        @SuppressWarnings("unchecked")
        String value = ((Map<String, String>) context.getContextObject("UiPluginMetadataMap")).get(key);
        return value == null ? defaultValue : value;
    }

    private static String getText(AdapterPluginContext context, String key) {
        Locale locale = CloudAdapterUtils.getLocale(context);
        return CloudAdapterText.getString(locale, key);
    }
}
