/*
 * Mutable pair of x and y scale factors that defaults to 1 by 1, is changed in place by set and is
 * compared exactly by matches.
 */
package o;

/**
 * A pair of scale factors along x and y.
 */
public class ScalePair {

  private float scaleX;

  private float scaleY;

  public ScalePair(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public ScalePair() {
    this(1, 1);
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }

  public void set(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public boolean matches(float scaleX, float scaleY) {
    // Exact float comparison with no tolerance, so a NaN factor never matches.
    return this.scaleX == scaleX && this.scaleY == scaleY;
  }

  @Override
  public String toString() {
    // For example, the default pair prints as "1.0x1.0".
    return getScaleX() + "x" + getScaleY();
  }
}
