// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

/**
 * A control holding one string value.
 */
public class UIObject {
    private String value;
    private final boolean readOnly;

    public UIObject(String value, boolean readOnly) {
        this.value = value;
        this.readOnly = readOnly;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
