// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextAreaObject extends UIObject {
    public TextAreaObject(String value, boolean readOnly) {
        super(value, readOnly);
    }
}
