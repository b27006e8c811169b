/*
 * Holds a value field and an instance field from reflection, exposed through read-only getters.
 */
package app;

import java.lang.reflect.Field;

final class FieldPair {
    private Field valueField;
    private Field instanceField;

    public Field valueField() {
        return this.valueField;
    }

    public Field instanceField() {
        return this.instanceField;
    }
}
