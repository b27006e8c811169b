/*
 * Wraps an app version string as a typed value, and equality, hash and text are all derived from
 * that one string.
 */
package o;

public final class AppVersion {
    private final String value;

    public AppVersion(String value) {
        ExpressionChecks.InstrumentAction((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        // Two versions are equal when ExpressionChecks.InstrumentAction reports their strings as
        // matching.
        if (!ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((AppVersion) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is read directly here, so this relies on it being non-null.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // A value of "1.2" prints as _App_Version_String_(value=1.2).
        return "_App_Version_String_(value=" + this.value + ')';
    }
}
