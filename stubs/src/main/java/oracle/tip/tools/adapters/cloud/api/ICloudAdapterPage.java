// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

/**
 * A wizard page: the host shows its fields, calls it on every field change, validates and saves it.
 */
public interface ICloudAdapterPage {
    String getPageId();

    String getPageName();

    String getPageTitle();

    String getHelpId();

    String getWelcomeText();

    LinkedList<EditField> getPageEditFields();

    LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages();

    CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) throws CloudAdapterException;

    CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException;

    LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) throws CloudAdapterException;
}
