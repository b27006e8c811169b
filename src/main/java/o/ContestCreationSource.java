package o;

/**
 * Wraps the string value of a contest creation source.
 *
 * @property value the string value of the contest creation source.
 */
public final class ContestCreationSource {
    private final String value;

    public ContestCreationSource(String value) {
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

        if (!(other instanceof ContestCreationSource)) {
            return false;
        }
        ContestCreationSource source = (ContestCreationSource)other;


        if (!RuntimeChecks.areEqual((Object)this.value, (Object)source.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "__Contestcreationsource_String(value=" + this.value + ')';
    }
}
