/*
 * Immutable color and alpha pair, compared by value, that can serve as a hash key.
 */
package o;

public final class TintKey {
    public final int color;
    public final float alpha;

    public TintKey(int color, float alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TintKey other = (TintKey)o;
            return this.color != other.color ? false : Float.compare(other.alpha, this.alpha) == 0;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For example, color 0 and alpha 0f hash to (0 + 527) * 31 + 0 = 16337. floatToIntBits
        // agrees with the Float.compare in equals: NaN alphas match, and 0f differs from -0f.
        int result = this.color;
        return (result + 527) * 31 + Float.floatToIntBits(this.alpha);
    }
}
