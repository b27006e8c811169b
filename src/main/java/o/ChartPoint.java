package o;

/**
 * A point on a chart, in pixels (MPAndroidChart's point type, which is not served): x and y are
 * public and may be changed in place.
 */
public class ChartPoint {
   public float x;
   public float y;

   public ChartPoint(float x, float y) {
      this.x = x;
      this.y = y;
   }

   /**
    * A point at (x, y); every call gives a new point.
    */
   public static ChartPoint getInstance(float x, float y) {
      return new ChartPoint(x, y);
   }
}
