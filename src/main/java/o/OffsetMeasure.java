/*
 * Adds a fixed offset to another RectMeasure's result and clamps the sum at zero. Nested offsets
 * are merged at construction, so equals and hashCode compare one inner measure and one total
 * offset.
 */
package o;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A transform/measure that offsets another measure by a constant value
 */
public final class OffsetMeasure implements RectMeasure {

    private final RectMeasure wrapped;

    private final float offset;

    public OffsetMeasure(float offset, RectMeasure other) {
        // Unwraps chained offsets: new OffsetMeasure(2, new OffsetMeasure(3, m)) ends with wrapped
        // m and offset 5.
        while (other instanceof OffsetMeasure) {
            OffsetMeasure measure = (OffsetMeasure) other;
            other = measure.wrapped;
            offset += measure.offset;
        }

        this.wrapped = other;
        this.offset = offset;
    }

    @Override
    public float measure(RectF bounds) {
        // With a wrapped result of 4 and offset -6, the sum 4 - 6 = -2 is clamped to 0.
        return Math.max(0, wrapped.measure(bounds) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetMeasure)) {
            return false;
        }
        OffsetMeasure other = (OffsetMeasure) o;
        return wrapped.equals(other.wrapped)
                && offset == other.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[]{wrapped, offset});
    }
}
