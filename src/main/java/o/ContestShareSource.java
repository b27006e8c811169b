package o;

/**
 * Wraps the string value of a contest share source.
 *
 * @property value the string value of the contest share source.
 */
public final class ContestShareSource {
    private final String value;

    public ContestShareSource(String value) {
        // Null is rejected here, so hashCode and toString can read value without checks.
        RuntimeChecks.checkParameterNotNull((Object)value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equality depends only on value, which matches hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ContestShareSource)) {
            return false;
        }
        ContestShareSource source = (ContestShareSource)other;


        if (!RuntimeChecks.areEqual((Object)this.value, (Object)source.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // Only value appears in the text, so equal instances print the same.
        return "__Contest_Share_Source_String__(value=" + this.value + ')';
    }
}
