/*
 * Holds a float rectangle by its left, top, right and bottom edges, and compares two rectangles
 * edge by edge.
 */
package o;

public class Bounds {
    float bottom;
    float left;
    float right;
    float top;

    Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean equalsBounds(Bounds bounds) {
        if (this == bounds) {
            return true;
        }
        // Uses exact float equality, so a NaN edge never matches and 0.0 equals -0.0.
        if (this.left == bounds.left && this.top == bounds.top && this.right == bounds.right && this.bottom == bounds.bottom) {
            return true;
        }
        return false;
    }
}
