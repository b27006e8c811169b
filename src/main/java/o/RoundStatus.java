/*
 * Immutable wrapper that gives a round's status String its own type, so it cannot be confused with
 * Rank or other plain strings. equals compares the wrapped text, and hashCode uses the string's
 * hash, so equal statuses behave as the same key.
 */
package o;

public final class RoundStatus {
    private final String value;

    public RoundStatus(String value) {
        Checks.checkParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundStatus)) {
            return false;
        }
        RoundStatus roundStatus = (RoundStatus) obj;
        if (!Checks.areEqual(this.value, roundStatus.value)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the wrapped string's hash, so two RoundStatus objects that are equal by text also
        // hash alike.
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "_Round_Status_String_(value=" + this.value + ')';
    }
}
