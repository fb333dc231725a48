/*
 * Builds the outbound file endpoint wizard. It first stores a FileMetadataBrowser over the
 * caller's transformation model in the context under "CloudMetadataBrowser". It then returns the
 * welcome, operation processing and format definition pages in insertion order. The inline schema
 * page is the only child, held by the format definition page.
 */
package oracle.cloud.adapter.file.plugin;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cloud.adapter.file.wizard.FileAdapterInvokeWelcomePage;
import oracle.cloud.adapter.file.wizard.FileAdapterOperationProcessingPage;
import oracle.cloud.adapter.file.wizard.FileAdapterOrchestrationInLineSchemaPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.FormatDefinitionSchemaPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

/**
 * The start of the outbound file endpoint wizard.
 */
public class FileAdapterInvokeWizard {
    /**
     * Puts a metadata browser over the model into the context and returns the pages in wizard order.
     */
    public static LinkedHashMap<String, ICloudAdapterPage> getEditPages(AdapterPluginContext context, Map<String, String> transformationModel) {
        // The browser keeps the caller's map itself, not a copy, so updateModelWithNoSchema
        // changes the very map passed in here. FileAdapterUtils finds the browser through this
        // context entry.
        context.setContextObject("CloudMetadataBrowser", new FileMetadataBrowser(transformationModel));
        LinkedHashMap<String, ICloudAdapterPage> schemaPages = new LinkedHashMap<String, ICloudAdapterPage>();
        // The child is given its parent's key "formatDefinitionSchemaPage", the same key the
        // parent gets in the top-level map below.
        schemaPages.put("InLineSchemaChildPage", new FileAdapterOrchestrationInLineSchemaPage(context, "formatDefinitionSchemaPage"));
        LinkedHashMap<String, ICloudAdapterPage> pages = new LinkedHashMap<String, ICloudAdapterPage>();
        pages.put("welcome", new FileAdapterInvokeWelcomePage(context));
        pages.put("OperationProcessing", new FileAdapterOperationProcessingPage(context));
        pages.put("formatDefinitionSchemaPage", new FormatDefinitionSchemaPage(context, schemaPages));
        // LinkedHashMap keeps insertion order, so the host gets welcome, then OperationProcessing,
        // then formatDefinitionSchemaPage.
        return pages;
    }
}
