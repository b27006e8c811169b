/*
 * Wraps one non-null string as a value type whose equality, hash and text form all come from that
 * string alone.
 */
package o;

/**
 * String wrapper compared by content only. The constructor checks value for null, so hashCode can
 * call value.hashCode() directly.
 */
public final class DeviceSupportedArch {
    private final String value;

    public DeviceSupportedArch(String str) {
        Checks.checkParameterNotNull((Object) str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceSupportedArch)) {
            return false;
        }
        // Checks.areEqual compares the two strings by content, so two instances built from equal
        // strings are equal even when the strings are separate objects.
        if (!Checks.areEqual((Object) this.value, (Object) ((DeviceSupportedArch) obj).value)) {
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
        return "_Device_Supported_Arch_String__(value=" + this.value + ')';
    }
}
