/*
 * A mutable x/y float point served from a static RefillingObjectPool created with 32 and a zero
 * point. The obtain overloads acquire an instance and overwrite its coordinates, and recycle
 * returns it to the pool.
 */
package o;

public class MPPointF extends RefillingObjectPool.values {
  private static RefillingObjectPool<MPPointF> pool = RefillingObjectPool.create(32, new MPPointF(0.0F, 0.0F));

  public float x;

  public float y;

  static {
    // Set once when the class loads, before any obtain call uses the pool.
    pool.setRefillFactor(0.5F);
  }

  public MPPointF() {}

  public MPPointF(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public static MPPointF obtain(float x, float y) {
    MPPointF zoomData = pool.acquire();
    zoomData.x = x;
    zoomData.y = y;
    return zoomData;
  }

  public static MPPointF obtain() {
    // Sets no coordinates, so the caller must assign x and y itself.
    return pool.acquire();
  }

  public static MPPointF obtain(MPPointF source) {
    MPPointF zoomData = pool.acquire();
    zoomData.x = source.x;
    zoomData.y = source.y;
    return zoomData;
  }

  public static void recycle(MPPointF instance) {
    pool.release(instance);
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  @Override
  protected RefillingObjectPool.values newInstance() {
    return new MPPointF(0.0F, 0.0F);
  }
}
