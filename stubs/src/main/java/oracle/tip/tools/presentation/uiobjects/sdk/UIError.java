// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

public class UIError {
    private final String fieldName;
    private final String message;

    public UIError(String fieldName, String message) {
        this.fieldName = fieldName;
        this.message = message;
    }

    public String toString() {
        return fieldName + ": " + message;
    }
}
