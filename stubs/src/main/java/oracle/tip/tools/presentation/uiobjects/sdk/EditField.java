// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A field of a page: its name, label and control.
 */
public class EditField {
    public enum LabelFieldLayout { ONE_ROW_LAYOUT, TWO_ROW_LAYOUT }

    public enum LabelFieldAlignment { LEFT_LEFT }

    private final String name;
    private final String label;
    private UIObject object;
    private boolean nextPageDependency;

    public EditField(String name, String label, UIObject object) {
        this.name = name;
        this.label = label;
        this.object = object;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public UIObject getObject() {
        return object;
    }

    public void setObject(UIObject object) {
        this.object = object;
    }

    /**
     * True when the host must work out the next pages again after a change of this field.
     */
    public boolean isNextPageDependency() {
        return nextPageDependency;
    }

    public void setNextPageDependency(boolean nextPageDependency) {
        this.nextPageDependency = nextPageDependency;
    }

    public static Map<String, UIObject> getObjectMap(EditField[] fields) {
        Map<String, UIObject> map = new LinkedHashMap<String, UIObject>();
        for (EditField field : fields) {
            map.put(field.getName(), field.getObject());
        }
        return map;
    }

    public static Map<String, EditField> getFieldMap(EditField[] fields) {
        Map<String, EditField> map = new LinkedHashMap<String, EditField>();
        for (EditField field : fields) {
            map.put(field.getName(), field);
        }
        return map;
    }
}
