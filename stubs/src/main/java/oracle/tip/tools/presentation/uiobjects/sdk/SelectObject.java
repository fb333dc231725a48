// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.Arrays;
import java.util.List;

/**
 * A choice of one of its options.
 */
public class SelectObject extends UIObject {
    private final List<String> options;

    public SelectObject(String[] options, String selectedValue) {
        super(selectedValue, false);
        this.options = Arrays.asList(options);
    }

    public List<String> getOptions() {
        return options;
    }

    public String getSelectedValue() {
        return getValue();
    }
}
