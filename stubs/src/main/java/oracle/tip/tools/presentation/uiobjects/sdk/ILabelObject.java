// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ILabelObject {
    enum Alignment { LEFT }
}
