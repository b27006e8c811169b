/*
 * Math and path helpers: floor division and modulo on ints, linear interpolation, clamping, range
 * tests, conversion of ShapeData into an android Path, and key-path matching. createPath keeps the
 * previous vertex in one static scratch point, so every call shares that state.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class GeometryUtils {

  private static int floorDiv(int x, int y) {
    // Java division truncates toward zero, so a correction is needed. For example, -7 / 2 gives
    // -3; the signs differ and -3 * 2 != -7, so r becomes -4.
    int r = x / y;
    // if the signs are different and modulo not zero, round down
    if ((x ^ y) < 0 && (r * y != x)) {
      r--;
    }
    return r;
  }

  private static int mod(int a, int b) {
    // The result takes the sign of b, e.g. mod(-7, 2) = -7 - 2 * (-4) = 1.
    return a - b * floorDiv(a, b);
  }

  static int mod(float a, float b) {
    // Both floats are truncated toward zero first, so mod(-7.9f, 2f) works on -7 and 2 and returns
    // 1. A b below 1 in magnitude becomes 0 and the integer division throws ArithmeticException.
    return mod((int) a, (int) b);
  }

  private static final PointF lastPoint = new PointF();

  public static void createPath(ShapeData shapeData, Path outPath) {
    outPath.reset();
    PointF vertex = shapeData.getInitialPoint();
    outPath.moveTo(vertex.x, vertex.y);
    // lastPoint holds the previous vertex for the straight-line test below.
    lastPoint.set(vertex.x, vertex.y);

    for (int i = 0; i < shapeData.getCurves().size(); i++) {
      // Every element of getCurves() must be a CubicCurveData, or the cast throws.
      CubicCurveData bezier = (CubicCurveData) shapeData.getCurves().get(i);
      PointF cp1 = bezier.getControlPoint1();
      PointF cp2 = bezier.getControlPoint2();
      vertex = bezier.getVertex();
      // A segment whose first control point is the previous vertex and whose second is its own
      // vertex is straight, so lineTo is used in place of cubicTo.
      if (cp1.equals(lastPoint) && cp2.equals(vertex)) {
        outPath.lineTo(vertex.x, vertex.y);
      } else {
        outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      }
      lastPoint.set(vertex.x, vertex.y);
    }
    if (shapeData.isClosed()) {
      outPath.close();
    }
  }

  /**
   * Linearly interpolate between two numbers.
   */
  public static int lerpInt(int a, int b, float pct) {
    // The cast truncates toward zero, e.g. lerpInt(0, 10, 0.55f) gives 5 and lerpInt(0, -10,
    // 0.55f) gives -5.
    return (int) (a + pct * (b - a));
  }


  /**
   * Linearly interpolate between two numbers.
   */
  public static float lerp(float a, float b, float pct) {
    return a + pct * (b - a);
  }

  public static void collectMatching(KeyPath predicate, int frame, List<KeyPath> result,
    KeyPath parent, KeyPathElementContent compWrapper) {
    if (predicate.matches(compWrapper.getName(), frame)) {
      // The added path is the parent extended by the content's name and then resolved to that
      // content.
      result.add(parent.addKey(compWrapper.getName()).resolve(compWrapper));
    }
  }

  public static int clampInt(int n, int min, int max) {
    // When min exceeds max, min wins.
    return Math.max(min, Math.min(max, n));
  }

  public static float clampFloat(float n, float min, float max) {
    return Math.max(min, Math.min(max, n));
  }

  public static PointF addPoints(PointF point1, PointF point2) {
    return new PointF(point1.x + point2.x, point1.y + point2.y);
  }

  public static boolean isInRange(final float num, final float min, final float max) {
    // Both bounds are inclusive.
    return (num >= min) && (num <= max);
  }

}
