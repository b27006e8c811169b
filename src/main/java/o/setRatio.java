package o;

/**
 * Wraps the length of a message.
 */
public final class setRatio {
    private final int value;

    public setRatio(int i) {
        this.value = i;
    }

    public final int InstrumentAction() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setRatio)) {
            return false;
        }
        return this.value == ((setRatio) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return new StringBuilder().append("_Message_length_Int(value=").append(this.value).append(')').toString();
    }
}
