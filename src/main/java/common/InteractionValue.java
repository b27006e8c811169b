/*
 * Immutable wrapper that gives an interaction string its own type and compares instances by the
 * wrapped text rather than by identity.
 */
package common;

public final class InteractionValue {
    private final String value;

    public InteractionValue(String value) {
        ParamChecks.checkNotNull((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InteractionValue)) {
            return false;
        }
        // Equality looks only at the wrapped strings, and hashCode reuses that string's hash, so
        // two equal wrappers always land in the same hash bucket.
        if (!ParamChecks.areEqual((Object) this.value, (Object) ((InteractionValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Interaction_String(value=" + this.value + ')';
    }
}
