package oracle.cloud.adapter.file.util;

import oracle.cloud.adapter.file.plugin.FileMetadataBrowser;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class FileAdapterUtils {
    /**
     * Reads the model of the context's metadata browser; null when there is no browser or no such property.
     */
    public static String getPropertyFromTransformationModel(AdapterPluginContext context, String name) {
        FileMetadataBrowser browser = (FileMetadataBrowser) CloudAdapterUtils.getMetadataBrowser(context);
        return browser == null ? null : browser.getTransformationModel().get(name);
    }

    /**
     * The NXSD data saved with the schema artifact.
     */
    public static String getNXSDDataFromArtifact(AdapterPluginContext context) {
        return getPropertyFromTransformationModel(context, "NxsdData");
    }
}
