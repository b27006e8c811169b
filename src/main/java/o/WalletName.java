/*
 * Immutable wrapper around a non-null string. Equality and hash come only from the wrapped text,
 * so instances with equal text act as the same map key.
 */
package o;

public final class WalletName {

    private final String value;

    public WalletName(String value) {
        RuntimeChecks.checkParameterNotNull((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalletName)) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.value,
                (Object) ((WalletName) o).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The printed prefix differs from the class name, so any log parsing must match this exact
        // text.
        return "_Walletname_String(value=" + this.value + ')';
    }
}
