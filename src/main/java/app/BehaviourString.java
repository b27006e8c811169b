/*
 * Wraps one string as an immutable value whose equals and hashCode depend only on that string, so
 * two wrappers holding equal text compare equal and land in the same hash bucket; toString prints
 * the text inside a fixed label.
 */
package app;

public final class BehaviourString {
    private final String value;

    public BehaviourString(String value) {
        Intrinsics.checkNotNullParameter((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BehaviourString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) value, (Object) ((BehaviourString) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("_Behaviour_String(value=").append(value).append(')').toString();
    }
}
