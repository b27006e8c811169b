/*
 * Holds a rectangle's four float edges, set through a package-private constructor in left, top,
 * right, bottom order, and compares two rectangles edge by edge for exact equality.
 */
package app;

public class FloatRect {
    float left;
    float right;
    float bottom;
    float top;

    FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean isSameRect(FloatRect other) {
        if (this == other) {
            return true;
        }
        if (left == other.left && top == other.top && right == other.right && bottom == other.bottom) {
            return true;
        }
        return false;
    }
}
