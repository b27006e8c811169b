/*
 * Wraps a non-null String as a key value object, with equality and hash code taken from the
 * string, so two keys with equal text match in hash-based collections.
 */
package o;

public final class ExperimentVariableKey {
    private final String value;

    public ExperimentVariableKey(String str) {
        // Rejecting null here is what lets hashCode call value.hashCode() with no null check.
        RuntimeChecks.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExperimentVariableKey)) {
            return false;
        }
        return RuntimeChecks.areEqual((Object) this.value, (Object) ((ExperimentVariableKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Experiment_Variable_Key_String__(value=" + this.value + ')';
    }
}
