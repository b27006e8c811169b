package o;

/**
 * The shape settings of a scatter chart's data set, as its ShapeRenderer reads them.
 */
public interface ScatterShapeDataSet {
   /** The shape's width and height, in pixels. */
   float getShapeSize();

   /** The radius of the hole drawn inside the shape, in dp. */
   float getHoleRadius();

   /** The hole's colour; 0x112233 means the hole is not filled. */
   int getHoleColor();
}
