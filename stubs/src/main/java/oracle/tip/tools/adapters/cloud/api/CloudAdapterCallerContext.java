// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.adapters.cloud.api;

import java.util.Locale;
import java.util.Set;

import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

/**
 * Knows the names that the other endpoints already use.
 */
public class CloudAdapterCallerContext {
    private final Set<String> usedNames;

    public CloudAdapterCallerContext(Set<String> usedNames) {
        this.usedNames = usedNames;
    }

    /**
     * Returns null when the name is free, else the error for the field.
     */
    public UIError[] validateResourceNames(String fieldName, String name) {
        if (!usedNames.contains(name)) {
            return null;
        }
        return new UIError[] { new UIError(fieldName, CloudAdapterText.getString(Locale.getDefault(), "reference.name.duplicate", name)) };
    }
}
