package oracle.cloud.adapter.file.plugin;

import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;

/**
 * Holds the transformation model of the endpoint: "Operation", "IcsUiPluginMetadata" and the "NxsdData" saved
 * with the schema artifact.
 */
public class FileMetadataBrowser implements CloudMetadataBrowser {
    private final Map<String, String> transformationModel;

    public FileMetadataBrowser(Map<String, String> transformationModel) {
        this.transformationModel = transformationModel;
    }

    public Map<String, String> getTransformationModel() {
        return transformationModel;
    }

    /**
     * The endpoint carries no schema any more: its NXSD data goes and its UI metadata records the choice.
     */
    public void updateModelWithNoSchema() {
        transformationModel.remove("NxsdData");
        transformationModel.put("IcsUiPluginMetadata", "{\"SCHEMA_CONFIGURED\":\"fileSchemaRequiredNo\"}");
    }
}
