package app;

/**
 * Equality and hash depend only on the wrapped value. equals() and hashCode() both
 * handle a null value.
 */
public final class UtmClickIdValue {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UtmClickIdValue)) {
            return false;
        }
        object = (UtmClickIdValue)object;
        return Checks.areEqual(this.value, ((UtmClickIdValue)object).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Utm_clickid_String(value=" + this.value + ')';
    }
}
