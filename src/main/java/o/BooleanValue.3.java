package o;

public final class BooleanValue {
    private final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    public final boolean value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }

    public int hashCode() {
        int i = this.value ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    public String toString() {
        return "_Is_Dm_Boolean_(value=" + this.value + ')';
    }
}
