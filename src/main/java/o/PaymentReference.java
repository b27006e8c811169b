/*
 * Immutable wrapper for a non-null string, with equality and hash code based on that string.
 */
package o;

public final class PaymentReference {
    private final String value;

    public PaymentReference(String str) {
        // A null value is rejected here, so hashCode can call value.hashCode without a null check.
        Checks.requireParamNotNull((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentReference)) {
            return false;
        }
        PaymentReference deliveryStatus = (PaymentReference) obj;
        if (!Checks.isEqual((Object) this.value, (Object) deliveryStatus.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The value is printed inside a fixed wrapper, e.g. "abc" gives
        // _Trans_Type_String_(value=abc).
        return "_Trans_Type_String_(value=" + this.value + ')';
    }
}
