// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.api;

public class CloudAdapterException extends Exception {
}
