/*
 * Holds one string as an immutable value object, with equality, hash code and string form all
 * taken from that string, so two instances with equal strings compare equal.
 */
package o;

public final class InstalledAppsString {

    private final String value;

    public InstalledAppsString(String value) {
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
        return (obj instanceof InstalledAppsString) && ExpressionChecks.InstrumentAction((Object) this.value, (Object) ((InstalledAppsString) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped string, which matches equals comparing only that string.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Installed_Apps_String_(value=" + this.value + ')';
    }
}
