/*
 * Immutable wrapper that gives an int count its own type, with equality based on the value. No
 * range check is made, so zero and negative counts are accepted.
 */
package o;

public final class ReactionCount {
    private final int value;

    public ReactionCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReactionCount)) {
            return false;
        }
        return this.value == ((ReactionCount) obj).value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The int itself serves as the hash; for example, a count of 7 hashes to 7. This stays
        // consistent with equals.
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        return "_Reaction_Count_Int_(value=" + this.value + ')';
    }
}
