package oracle.cloud.adapter.file.util;

import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class FileAdapterUIUtils {
    public static void removeField(LinkedList<EditField> fields, String name) {
        fields.remove(getField(fields, name));
    }

    /**
     * Replaces the control of the field of that name, else adds a new field at index, at the end for -1.
     */
    public static void createOrUpdateField(LinkedList<EditField> fields, String name, String label, String shortDesc, boolean required, boolean disabled,
                                           UIObject uiObject, EditField.LabelFieldLayout layout, String helpText, int index, EditField.LabelFieldAlignment alignment) {
        EditField field = getField(fields, name);
        if (field != null) {
            field.setObject(uiObject);
        } else {
            fields.add(index == -1 ? fields.size() : index, UIFactory.createEditField(name, label, shortDesc, required, disabled, uiObject, layout));
        }
    }

    /**
     * Marks the field so the host works out the next pages again when it changes.
     */
    public static void setNextPageDependency(LinkedList<EditField> fields, String name) {
        getField(fields, name).setNextPageDependency(true);
    }

    private static EditField getField(LinkedList<EditField> fields, String name) {
        return EditField.getFieldMap(fields.toArray(new EditField[fields.size()])).get(name);
    }
}
