/*
 * Wraps a non-null string as its own type, with equality and hash following the string's contents.
 */
package o;

public final class PlacementString {
    private final String value;

    public PlacementString(String value) {
        KotlinIntrinsics.checkNotNullParameter((Object) value, "value");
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
        if (!(obj instanceof PlacementString)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual((Object) this.value, (Object) ((PlacementString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The text form uses the label _Placement_String rather than the class name.
        return "_Placement_String(value=" + this.value + ')';
    }
}
