// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

/**
 * A read-only text shown on a page.
 */
public class LabelObject extends UIObject implements ILabelObject {
    public LabelObject(String text) {
        super(text, true);
    }
}
