package o;

public class appendSelectionArgs extends RefillingObjectPool.values {
  private static RefillingObjectPool<appendSelectionArgs> pool = RefillingObjectPool.create(32, new appendSelectionArgs(0.0F, 0.0F));

  public float x;

  public float y;

  static {
    pool.setRefillFactor(0.5F);
  }

  public appendSelectionArgs() {}

  public appendSelectionArgs(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public static appendSelectionArgs obtain(float x, float y) {
    // Pooled instances may hold earlier coordinates, so both fields are overwritten.
    appendSelectionArgs zoomData = pool.acquire();
    zoomData.x = x;
    zoomData.y = y;
    return zoomData;
  }

  public static appendSelectionArgs obtain() {
    // Neither x nor y is set here; callers must assign them.
    return pool.acquire();
  }

  public static appendSelectionArgs obtain(appendSelectionArgs source) {
    appendSelectionArgs zoomData = pool.acquire();
    zoomData.x = source.x;
    zoomData.y = source.y;
    return zoomData;
  }

  /**
   * Do not use the instance after recycling it, because obtain may hand it out again.
   */
  public static void recycle(appendSelectionArgs instance) {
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
    // New instances start at (0, 0).
    return new appendSelectionArgs(0.0F, 0.0F);
  }
}
