package o;

/**
 * Holds one boolean and never changes it; two instances are equal exactly when their flags match.
 */
public final class IsCaptionBoolean {
    private final boolean value;

    public IsCaptionBoolean(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsCaptionBoolean)) {
            return false;
        }
        return this.value == ((IsCaptionBoolean) obj).value;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, consistent with equals.
        boolean current = this.value;
        if (current) {
            return 1;
        }
        return current ? 1 : 0;
    }

    @Override
    public String toString() {
        return "_Is_Caption_Boolean_(value=" + this.value + ')';
    }
}
