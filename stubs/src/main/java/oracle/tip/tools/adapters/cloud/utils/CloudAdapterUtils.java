// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.utils;

import java.util.Locale;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterUtils {
    public static Locale getLocale(AdapterPluginContext context) {
        return Locale.getDefault();
    }

    /**
     * A letter followed by letters, digits or underscores.
     */
    public static boolean validateRefName(String name) {
        return name.matches("[A-Za-z][A-Za-z0-9_]*");
    }

    /**
     * The metadata browser that the plug-in put into the context.
     */
    public static CloudMetadataBrowser getMetadataBrowser(AdapterPluginContext context) {
        return (CloudMetadataBrowser) context.getContextObject("CloudMetadataBrowser");
    }
}
