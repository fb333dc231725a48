// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

/**
 * What a page hands back to the host; the console host reads only whether to refresh the parent page.
 */
public class CloudAdapterPageState {
    private boolean refreshParentPage;

    public CloudAdapterPageState(boolean pagesChanged, LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
    }

    public boolean isRefreshParentPage() {
        return refreshParentPage;
    }

    public void setRefreshParentPage(boolean refreshParentPage) {
        this.refreshParentPage = refreshParentPage;
    }
}
