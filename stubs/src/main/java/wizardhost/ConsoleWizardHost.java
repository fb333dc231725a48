// Stand-in for the wizard host, not the real one: a console host that starts the plug-in and walks its pages.
package wizardhost;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import oracle.cloud.adapter.file.plugin.FileAdapterInvokeWizard;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterCallerContext;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Arguments: the operation of the endpoint, then the names that other endpoints already use.
 */
public class ConsoleWizardHost {
    private static final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

    public static void main(String[] args) throws Exception {
        LoggerService logger = new LoggerService() {
            public void logInfo(String message) {
                System.err.println("INFO: " + message);
            }

            public void logWarning(String message) {
                System.err.println("WARNING: " + message);
            }
        };
        AdapterPluginContext context = new AdapterPluginContext(Map.of(LoggerService.class, logger)::get);
        CloudAdapterCallerContext callerContext = new CloudAdapterCallerContext(new HashSet<String>(Arrays.asList(args).subList(1, args.length)));
        context.setContextObject("UICloudAdapterFilter", new CloudAdapterFilter(callerContext));
        Map<String, String> model = new LinkedHashMap<String, String>();
        model.put("Operation", args[0]);
        try {
            do {
                walk(FileAdapterInvokeWizard.getEditPages(context, model), null);
                System.out.println("\nBinding name: " + context.getReferenceBindingName());
                System.out.println("Description: " + context.getContextObject("cloudAdapterDescriptionArtifact"));
                System.out.println("Model: " + model);
                System.out.print("Walk the wizard again in edit mode? (y) ");
                context.setContextObject("UIReEntrantMode", Boolean.TRUE);
            } while (readLine().equals("y"));
        } catch (EOFException e) {
            System.out.println("Input ended: the wizard stops.");
        }
    }

    /**
     * Shows, fills, validates and saves each page that is not disabled, then walks its children.
     */
    private static void walk(LinkedHashMap<String, ICloudAdapterPage> pages, ICloudAdapterPage parent) throws Exception {
        for (ICloudAdapterPage page : pages.values()) {
            if (page instanceof AbstractCloudAdapterPage && ((AbstractCloudAdapterPage) page).isDisablePage()) {
                continue;
            }
            System.out.println("\n== " + page.getPageName() + ": " + page.getPageTitle() + " ==\n" + page.getWelcomeText());
            LinkedList<EditField> fields = page.getPageEditFields();
            LinkedHashMap<String, UIError[]> errors;
            do {
                fill(page, pages, fields);
                errors = page.validatePage(pages, fields);
                for (UIError[] pageErrors : errors == null ? new LinkedList<UIError[]>() : errors.values()) {
                    for (UIError error : pageErrors) {
                        System.out.println("Error: " + error);
                    }
                }
            } while (errors != null && !errors.isEmpty());
            CloudAdapterPageState state = page.updateBackEndModel(pages, fields);
            if (state.isRefreshParentPage() && parent != null) {
                System.out.println("\n== " + parent.getPageName() + " (refreshed) ==");
                for (EditField field : parent.getPageEditFields()) {
                    show(field);
                    System.out.println();
                }
            }
            if (page.getChildrenEditPages() != null) {
                walk(page.getChildrenEditPages(), page);
            }
        }
    }

    /**
     * Reads one line per editable field, an empty line keeping the value, and tells the page of each change.
     */
    private static void fill(ICloudAdapterPage page, LinkedHashMap<String, ICloudAdapterPage> pages, LinkedList<EditField> fields) throws Exception {
        for (int i = 0; i < fields.size(); i++) {
            EditField field = fields.get(i);
            UIObject object = field.getObject();
            show(field);
            if (object.isReadOnly()) {
                System.out.println();
                continue;
            }
            System.out.print(": ");
            String line = readLine();
            if (line.isEmpty() || line.equals(object.getValue())) {
                continue;
            }
            if (object instanceof SelectObject && !((SelectObject) object).getOptions().contains(line)) {
                System.out.println("Not one of the options.");
                i--;
                continue;
            }
            object.setValue(line);
            page.getUpdatedEditPages(pages, fields, field.getName());
        }
    }

    private static void show(EditField field) {
        UIObject object = field.getObject();
        String value = object.getValue() == null ? "" : object.getValue();
        System.out.print(field.getLabel() == null ? field.getName() : field.getLabel());
        if (object instanceof SelectObject) {
            System.out.print(" (" + String.join(" | ", ((SelectObject) object).getOptions()) + ")");
        }
        if (field.isNextPageDependency()) {
            System.out.print(" (decides the next pages)");
        }
        System.out.print(object.isReadOnly() ? "\n" + value : " [" + value + "]");
    }

    private static String readLine() throws IOException {
        String line = in.readLine();
        if (line == null) {
            throw new EOFException();
        }
        return line;
    }
}
