/*
 * Wraps a non-null string as a value type. Equality and hash come from the string alone, and
 * toString prints it inside a fixed label.
 */
package o;

public final class NetworkLabel {

    private final String value;

    public NetworkLabel(String value) {
        // Null is rejected here so hashCode can call value.hashCode() without a null check.
        Checks.checkNotNullParameter((Object) value, "value");
        this.value = value;

    }

    public final String getValue() {
        return this.value;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NetworkLabel)) {
            return false;
        }

        NetworkLabel network_label = (NetworkLabel) obj;
        if (!Checks.areEqual((Object) value, (Object) network_label.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "_Network_label_String(value=" + value + ')';

    }
}
