/*
 * Corner treatment that draws the corner as an arc. It starts the path at a height of sweepMajor
 * times sweep, then adds a startAngle-degree arc from 180 degrees inside a square twice that size.
 * For example, 8 and 0.5 give a radius of 4.
 */
package o;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class MockSweep extends CornerTreatment {
  float lastAngle = -1;

  @Override
  public void getCornerPath(ShapePath path, float startAngle, float sweep, float sweepMajor) {
    float height2 = sweepMajor * sweep;
    path.reset(0, height2, 180, 180 - startAngle);
    float cx = 2 * sweepMajor * sweep;
    path.addArc(0, 0, cx, cx, 180, startAngle);
  }
}
