/*
 * A mutable holder for four edge coordinates, a scale and two payloads of type T, filled by one
 * call to set and read back through getters.
 */
package o;

public class ValueBounds<T> {
    private float bottom;
    private T first;
    private float left;
    private T second;
    private float right;
    private float scale;
    private float top;

    /**
     * The arguments come in a different order from the fields: left, top, the two payloads, then
     * right, bottom and scale. Returning this lets one instance be reused and chained.
     */
    public ValueBounds<T> set(float f, float f2, T t, T t2, float f3, float f4, float f5) {
        this.left = f;
        this.top = f2;
        this.first = t;
        this.second = t2;
        this.right = f3;
        this.bottom = f4;
        this.scale = f5;
        return this;
    }

    public float getLeft() {
        return this.left;
    }

    public float getTop() {
        return this.top;
    }

    public T getFirst() {
        return this.first;
    }

    public T getSecond() {
        return this.second;
    }

    public float getRight() {
        return this.right;
    }

    public float getBottom() {
        return this.bottom;
    }

    public float getScale() {
        return this.scale;
    }
}
