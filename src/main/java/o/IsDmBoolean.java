/*
 * Immutable boolean wrapper whose equality and hash depend on the flag alone, so equal instances
 * always hash alike.
 */
package o;

public final class IsDmBoolean {
    private final boolean value;

    public IsDmBoolean(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsDmBoolean)) {
            return false;
        }
        return this.value == ((IsDmBoolean) obj).value;
    }

    /**
     * True hashes to 1 and false to 0, which agrees with equals.
     */
    public int hashCode() {
        int i = this.value ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    /**
     * Prints, for example, _Is_Dm_Boolean_(value=true).
     */
    public String toString() {
        return "_Is_Dm_Boolean_(value=" + this.value + ')';
    }
}
