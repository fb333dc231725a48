// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.api;

/**
 * The host's filter context object ("UICloudAdapterFilter"), carrying the caller context.
 */
public class CloudAdapterFilter {
    private final CloudAdapterCallerContext callerContext;

    public CloudAdapterFilter(CloudAdapterCallerContext callerContext) {
        this.callerContext = callerContext;
    }

    public CloudAdapterCallerContext getCloudAdapterCallerContext() {
        return callerContext;
    }
}
