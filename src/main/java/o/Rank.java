/*
 * Immutable wrapper that gives a String its own type, so a rank cannot be mixed up with other
 * plain strings. Equality and hashing both follow the wrapped text, so two Rank objects holding
 * the same string are interchangeable as map or set keys.
 */
package o;

public final class Rank {
    private final String value;

    public Rank(String value) {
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
        if (!(obj instanceof Rank)) {
            return false;
        }
        Rank rank = (Rank) obj;
        if (!Checks.areEqual(this.value, rank.value)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Consistent with equals, since equal strings yield equal hash codes.
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "_Rank_String(value=" + this.value + ')';
    }
}
