// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.l10n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The host's texts, from CloudAdapterBundle.properties beside this class.
 */
public class CloudAdapterText {
    public static String getString(Locale locale, String key, Object... args) {
        String text = ResourceBundle.getBundle("oracle.tip.tools.adapters.cloud.l10n.CloudAdapterBundle", locale).getString(key);
        return MessageFormat.format(text, args);
    }
}
