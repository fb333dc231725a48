package oracle.cloud.adapter.file.wizard.l10n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The file adapter's texts, from FileAdapterBundle.properties beside this class.
 */
public class FileAdapterText {
    public static String getString(Locale locale, String key) {
        return ResourceBundle.getBundle("oracle.cloud.adapter.file.wizard.l10n.FileAdapterBundle", locale).getString(key);
    }
}
