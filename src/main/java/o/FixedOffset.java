/*
 * A RectDimension whose size ignores the rectangle and always returns the fixed offset. Two
 * instances are equal when their offsets compare equal with ==.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedOffset implements RectDimension {
    private final float offset;

    public FixedOffset(float offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedOffset) || this.offset != ((FixedOffset) obj).offset) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Maps -0.0f to 0.0f before hashing, because == treats the two as equal and equal objects
        // need equal hashes.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.offset == 0.0f ? 0.0f : this.offset)});
    }

    @Override
    public float getSize(RectF rectF) {
        return this.offset;
    }
}
