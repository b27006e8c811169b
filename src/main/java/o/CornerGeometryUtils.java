package o;

public final class CornerGeometryUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * True when point1 plus offset reaches or passes point2. For example, reaches(10, 12, 2) is
     * true and reaches(10, 12, 1) is false.
     */
    public static boolean reaches(float point1, float point2, float offset) {
        return point1 + offset >= point2;
    }

    /**
     * v is not clamped, so 0 gives a, 1 gives b, and 2 extrapolates past b.
     */
    public static float lerp(float a, float b, float v) {
        return (1f - v) * a + v * b;
    }

    public static float maxCornerDistance(float x, float y, float left, float top,
                                   float right, float bottom) {
        return maxOfFour(
                distance(x, y, left, top),
                distance(x, y, right, top),
                distance(x, y, right, bottom),
                distance(x, y, left, bottom));
    }

    private static float maxOfFour(float a, float b, float c, float d) {
        // The strict comparisons pass ties on to later branches, which return the same value.
        if (a > b && a > c && a > d) {
            return a;
        } else if (b > c && b > d) {
            return b;
        } else if (c > d) {
            return c;
        }
        return d;
    }
}
