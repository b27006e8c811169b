/*
 * Clamps an int into [min, max] unless it equals the cached value.
 */
package o;

public class IntClamp {
    public static int clampIfChanged(int current, final int min, final int max, final int cached) {
        // Avoid re-clamping if value hasn't changed
        if (current == cached) {
            return cached;
        }
        return clamp(current, min, max);
    }

    private static int clamp(int value, final int min, final int max) {
        if (value > max) {
            value = max;
        } else if (value < min) {
            value = min;
        }
        return value;
    }
}
