/*
 * Wraps a non-null string as a distinct value type. Equality, hashing and toString are all derived
 * from that string alone.
 */
package app;

public final class WalletName {
    private final String value;

    public WalletName(String _value) {
        // Rejecting null here lets hashCode and equals dereference the value without checks.
        Checks.checkNotNull((Object)_value, "value");
        this.value = _value;
    }

    public final String getValue() {
        return this.value;
    }

    public String toString() {
        return "_Wallet_Name_String_(value=" + this.value + ')';
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WalletName)) {
            return false;
        }
        WalletName other = (WalletName)object;
        if (!Checks.areEqual((Object)this.value, (Object)other.value)) {
            return false;
        }
        return true;
    }
}
