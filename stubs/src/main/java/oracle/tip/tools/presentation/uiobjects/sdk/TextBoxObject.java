// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextBoxObject extends UIObject {
    public TextBoxObject(String value, int size, boolean readOnly, String placeholder, boolean secret) {
        super(value, readOnly);
    }
}
