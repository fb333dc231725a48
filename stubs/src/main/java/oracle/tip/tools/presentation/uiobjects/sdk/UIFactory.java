// Stand-in for the wizard host's SDK, not the real one.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.Map;

public class UIFactory {
    /**
     * The value of the named control, null when there is none.
     */
    public static String getStringValue(Map<String, UIObject> objects, String name) {
        UIObject object = objects.get(name);
        return object == null ? null : object.getValue();
    }

    /**
     * This stub ignores shortDesc, required, disabled and layout, which the SDK's factory carries
     * onto the field it builds.
     */
    public static EditField createEditField(String name, String label, String shortDesc, boolean required, boolean disabled, UIObject object, EditField.LabelFieldLayout layout) {
        return new EditField(name, label, object);
    }

    public static EditField createEditField(String name, String label, String shortDesc, UIObject object) {
        return new EditField(name, label, object);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly, String placeholder) {
        return new TextAreaObject(value, readOnly);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly) {
        return new TextAreaObject(value, readOnly);
    }

    public static UIObject createLabelObject(String name, String text, ILabelObject.Alignment alignment) {
        return new LabelObject(text);
    }
}
