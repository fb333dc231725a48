// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.ide.adapters.cloud.api.service;

public interface ServiceRegistry {
    Object getService(Class<?> serviceType);
}
