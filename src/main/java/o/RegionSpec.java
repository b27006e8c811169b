/*
 * Holds a region's id, position, dimensions and size, each paired with an integer type code. All
 * fields are final. The id-only constructor leaves every field except the id at its unset marker.
 */
package o;

final class RegionSpec {
    public final float size;
    public final float y;
    public final float x;
    public final float width;
    public final float height;
    public final String id;
    public final int xType;
    public final int yType;
    public final int sizeType;
    public final int layoutType;

    // Unset values are marked with -Float.MAX_VALUE and Integer.MIN_VALUE.
    public RegionSpec(String id) {
        // Arguments follow the full constructor's order: x, y, xType, yType, width, height,
        // sizeType, size, layoutType.
        this(id, -3.4028235E38f, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE);
    }

    /**
     * Values are stored as given, with no range checks.
     */
    public RegionSpec(String id, float x, float y, int xType, int yType, float width, float height, int sizeType, float size, int layoutType) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.xType = xType;
        this.yType = yType;
        this.width = width;
        this.height = height;
        this.sizeType = sizeType;
        this.size = size;
        this.layoutType = layoutType;
    }
}
