package o;

/**
 * One award image of a mini profile: its source URL, empty when the award has none.
 */
public final class AwardImage {
    private final String src;

    public AwardImage(String src) {
        this.src = src;
    }

    public final String getSrc() {
        return this.src;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AwardImage && NullChecks.areEqual(this.src, ((AwardImage) other).src);
    }

    @Override
    public int hashCode() {
        return this.src == null ? 0 : this.src.hashCode();
    }

    @Override
    public String toString() {
        return "AwardImage(src=" + this.src + ')';
    }
}
