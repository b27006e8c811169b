/*
 * Immutable wrapper around a non-null fingerprint string; equality, hashing and printing all go by
 * that string alone.
 */
package o;

public final class DeviceFingerprint {

    private final String value;

    public DeviceFingerprint(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode() without its own null
        // check.
        Checks.checkParameterNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (!(object instanceof DeviceFingerprint)) {
                return false;
            } else {
                DeviceFingerprint obj;
                obj = (DeviceFingerprint) object;
                // Equal exactly when the wrapped strings are equal, which matches hashCode so
                // instances behave as map or set keys.
                if (!Checks.areEqual(value, obj.value)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("_Device_Fingerprint_String_(value=").append(value).append(')').toString();
    }
}
