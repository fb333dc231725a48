/*
 * Child page that shows the current schema text from the context key "schemaUri" in a 120 by 30
 * text area. It is created with the id of the page that opened it. Saving writes nothing to the
 * context and only asks the parent page to refresh. Validation always returns an empty map, and
 * field events return the page state unchanged.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

public class FileAdapterOrchestrationInLineSchemaPage implements ICloudAdapterPage {
    protected AdapterPluginContext adapterPluginContext = null;
    /**
     * Id of the page that opened this child; it is set once at construction.
     */
    private final String callerPageId;
    protected LoggerService logger;
    protected Locale locale;

    public FileAdapterOrchestrationInLineSchemaPage(AdapterPluginContext context, final String callerPageId) {
        super();
        this.adapterPluginContext = context;
        this.callerPageId = callerPageId;
        // The context must have a service registry, because getService is called on it without a
        // null check.
        logger = (LoggerService) adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        // The locale is captured once here and used for every text lookup on this page.
        locale = CloudAdapterUtils.getLocale(adapterPluginContext);
    }

    @Override
    public String getPageId() {
        return "InLineSchemaChildPage";
    }

    @Override
    public String getPageName() {
        return FileAdapterText.getString(locale, "file.in.line.schema.child.page.name");
    }

    @Override
    public String getPageTitle() {
        return FileAdapterText.getString(locale, "file.in.line.schema.child.page.title");
    }

    @Override
    public String getHelpId() {
        return null;
    }

    @Override
    public String getWelcomeText() {
        return FileAdapterText.getString(locale, "file.in.line.schema.child.page.welcome.text");
    }

    @Override
    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        String schemaElement = (String) adapterPluginContext.getContextObject("schemaElement");
        String schemaRequired = (String) adapterPluginContext.getContextObject("fileSchemaRequired");
        Object showSchemaReqObj = adapterPluginContext.getContextObject("displayFileSchemaRequired");
        boolean showSchemaReq = showSchemaReqObj != null ? (Boolean)showSchemaReqObj : true;
        // The schema text may be null when no schema has been stored yet.
        String nxsdSchema = (String)adapterPluginContext.getContextObject("schemaUri");
        TextAreaObject textBoxObj = UIFactory.createTextArea(nxsdSchema, 120, 30, true);
        
        // The text area is the page's only field, with no label or description.
        FileAdapterUIUtils.createOrUpdateField(fields, "schemaTextArea", null, null, false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null ,-1, null);
        
        UIFactory.createEditField("schemaTextArea", null, null, textBoxObj);
        return fields;
    }

    @Override
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }

    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> pages, LinkedList<EditField> fields) throws CloudAdapterException {
        // Asking the parent to refresh makes it redraw from the current context when this child
        // closes.
        CloudAdapterPageState pageState = new CloudAdapterPageState(false, pages, fields);

        pageState.setRefreshParentPage(true);

        return pageState;
    }

    @Override
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName)
        throws CloudAdapterException {
        CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);
        return pageState;
    }

    @Override
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> pages, LinkedList<EditField> fields) throws CloudAdapterException {
        LinkedHashMap<String, UIError[]> uiErrors = new LinkedHashMap<String, UIError[]>();
        return uiErrors;
    }
}
