/*
 * Mutable float interval whose contains excludes min and includes max: (min, max].
 */
package app;

public final class FloatRange {

    public float min;
    public float max;

    public FloatRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(float value) {
        return value > min && value <= max;
    }
}
