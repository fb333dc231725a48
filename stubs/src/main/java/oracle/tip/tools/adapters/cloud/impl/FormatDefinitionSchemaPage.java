// Stand-in for the wizard host's format definition page, not the real one.
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * One text area for the schema of the file contents, saved as the "schemaUri" context object.
 */
public class FormatDefinitionSchemaPage extends AbstractCloudAdapterPage {
    private final AdapterPluginContext adapterPluginContext;
    private final LinkedHashMap<String, ICloudAdapterPage> childPages;

    public FormatDefinitionSchemaPage(AdapterPluginContext adapterPluginContext, LinkedHashMap<String, ICloudAdapterPage> childPages) {
        this.adapterPluginContext = adapterPluginContext;
        this.childPages = childPages;
    }

    public String getPageId() {
        return "formatDefinitionSchemaPage";
    }

    public String getPageName() {
        return getText("format.definition.page.name");
    }

    public String getPageTitle() {
        return getText("format.definition.page.title");
    }

    public String getHelpId() {
        return null;
    }

    public String getWelcomeText() {
        return getText("format.definition.page.welcome.text");
    }

    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        String schema = (String) adapterPluginContext.getContextObject("schemaUri");
        fields.add(UIFactory.createEditField("schemaUri", getText("format.definition.page.schema.label"), null, UIFactory.createTextArea(schema, 120, 30, false)));
        return fields;
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return childPages;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
        String schema = UIFactory.getStringValue(EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()])), "schemaUri");
        adapterPluginContext.setContextObject("schemaUri", schema);
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName) {
        return null;
    }

    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
        return null;
    }

    private String getText(String key) {
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        return CloudAdapterText.getString(locale, key);
    }
}
