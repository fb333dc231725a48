// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.impl;

import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;

/**
 * A page that can be turned off; the host skips a disabled page.
 */
public abstract class AbstractCloudAdapterPage implements ICloudAdapterPage {
    private boolean disablePage;

    public boolean isDisablePage() {
        return disablePage;
    }

    public void setDisablePage(boolean disablePage) {
        this.disablePage = disablePage;
    }
}
