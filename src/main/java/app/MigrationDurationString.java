/*
 * Wraps a single string as a value type: hashing uses only the wrapped string, and toString prints
 * it inside a labelled form. The string is passed to ExpressionChecks.InstrumentAction on
 * construction and is never reassigned.
 */
package app;

import o.ExpressionChecks;

public final class MigrationDurationString {
    private final String value;

    public MigrationDurationString(String value) {
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equality compares only the wrapped strings, through ExpressionChecks.InstrumentAction.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationDurationString)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((MigrationDurationString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the wrapped string directly; because value is final, the hash stays the same for
        // the object's lifetime.
        return this.value.hashCode();
    }

    public String toString() {
        return "_Migration_Duration_String_(value=" + this.value + ')';
    }
}
