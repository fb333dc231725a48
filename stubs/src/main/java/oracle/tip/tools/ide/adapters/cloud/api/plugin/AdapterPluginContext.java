// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import java.util.HashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.service.ServiceRegistry;

/**
 * What the host shares with the plug-in's pages: context objects, the reference binding name and the services.
 */
public class AdapterPluginContext {
    private final Map<String, Object> contextObjects = new HashMap<String, Object>();
    private final ServiceRegistry serviceRegistry;
    private String referenceBindingName;

    public AdapterPluginContext(ServiceRegistry serviceRegistry) {
        this.serviceRegistry = serviceRegistry;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }

    public Object getContextObject(String name) {
        return contextObjects.get(name);
    }

    public void setContextObject(String name, Object value) {
        contextObjects.put(name, value);
    }

    public String getReferenceBindingName() {
        return referenceBindingName;
    }

    public void setReferenceBindingName(String referenceBindingName) {
        this.referenceBindingName = referenceBindingName;
    }
}
