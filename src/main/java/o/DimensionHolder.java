/*
 * Exposes read-only count and scale fields that this class never assigns.
 */
package o;

public final class DimensionHolder extends BaseModel {
    private int count;
    private float scale;

    public float scale() {
        return this.scale;
    }

    public int count() {
        return this.count;
    }
}
