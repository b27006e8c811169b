/*
 * Builds a closed Path for a rectangle whose four corners and four edges come from a shape model,
 * optionally reporting each piece to a Callback. computePath first places every corner, then walks
 * corners and edges in index order 0 to 3, going clockwise from top-right, because each edge runs
 * from one corner's end to the next corner's start. Edges that overlap a corner go to borderPath
 * and are merged back by a union. All scratch arrays, matrices and paths are instance fields
 * reused on every call, so one instance, including the shared one from getInstance, must not
 * compute two paths at once.
 */
package o;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

public class LocationListenerCompat {
  /**
   * Subtracted from the measured gap between two corners before it becomes an edge length; a gap
   * smaller than this margin yields length 0.
   */
  private static final float ARC_CIRCLE_ERROR_MARGIN = 0.001f;

  /**
   * Index i holds corner i's shape in its own local frame; cornerMatrices[i] maps that frame onto
   * the bounds, and cornerTranslations[i] places the following edge at that corner's end point.
   */
  private final LocationCompat$Api18Impl[] corners = new LocationCompat$Api18Impl[4];
  private final Matrix[] cornerMatrices = new Matrix[4];
  private final Matrix[] cornerTranslations = new Matrix[4];
  private final PointF tempPoint = new PointF();
  private final Path borderPath = new Path();
  private final Path clipPath = new Path();
  private final LocationCompat$Api18Impl tempCorner = new LocationCompat$Api18Impl();
  private final float[] tempPoints = new float[2];
  private final float[] tempPoints2 = new float[2];

  private final Path tempPath = new Path();
  private final Path tempRectPath = new Path();
  private boolean clipEnabled = true;

  public interface Callback {

    void onCorner(LocationCompat$Api18Impl corner, Matrix transform, int index);

    void onEdge(LocationCompat$Api18Impl edge, Matrix transform, int index);
  }

  public LocationListenerCompat() {
    for (int i = 0; i < 4; i++) {
      corners[i] = new LocationCompat$Api18Impl();
      cornerMatrices[i] = new Matrix();
      cornerTranslations[i] = new Matrix();
    }
  }

  public static LocationListenerCompat getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public void computePath(LocationKt shapeAppearanceModel, float interpolation, RectF bounds, Path path) {
    computePath(shapeAppearanceModel, interpolation, bounds, null, path);
  }

  public void computePath(LocationKt shapeAppearanceModel, float interpolation, RectF bounds, Callback callback, Path path) {
    // rewind clears the caller's path as well, so whatever it held before is discarded.
    path.rewind();
    borderPath.rewind();
    clipPath.rewind();
    clipPath.addRect(bounds, Path.Direction.CW);
    DrawParams drawParams = new DrawParams(shapeAppearanceModel, interpolation, bounds, callback, path);
    // The edge after corner 3 needs corner 0's start point, so every corner must be computed
    // before any edge is drawn.
    for (int i = 0; i < 4; i++) {
      computeCorner(drawParams, i);
      updateCornerTranslation(i);
    }
    for (int i = 0; i < 4; i++) {
      drawCornerPath(drawParams, i);
      drawEdge(drawParams, i);
    }
    path.close();
    borderPath.close();
    // hasIntersection is false below API 19, so borderPath only gains segments on versions where
    // this Path.op union can run.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && !borderPath.isEmpty()) {
      path.op(borderPath, Path.Op.UNION);
    }
  }

  private void computeCorner(DrawParams drawParams, int index) {
    CornerSize controlEdge = getEdgeSource(index, drawParams.shape);
    getCornerSource(index, drawParams.shape)
            .getCornerPath(
                corners[index], 90, drawParams.interpolation, drawParams.bounds, controlEdge);

    // Rotation is (index + 1) * 90, so corner 0 (top-right) turns 90 degrees, 1 turns 180, 2 turns
    // 270 and 3 a full 360; preRotate makes the rotation apply before the translation to the
    // bounds corner.
    float angle = getRotation(index);
    cornerMatrices[index].reset();
    setCornerPoint(index, drawParams.bounds, tempPoint);
    cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
    cornerMatrices[index].preRotate(angle);
  }

  private void updateCornerTranslation(int index) {
    tempPoints[0] = corners[index].getEndX();
    tempPoints[1] = corners[index].getEndY();
    // The corner's end point, mapped into bounds coordinates, becomes the origin of the edge
    // frame, which keeps the corner's rotation.
    cornerMatrices[index].mapPoints(tempPoints);

    float angle = getRotation(index);
    cornerTranslations[index].reset();
    cornerTranslations[index].setTranslate(tempPoints[0], tempPoints[1]);
    cornerTranslations[index].preRotate(angle);
  }

  private void drawCornerPath(DrawParams drawParams, int index) {
    tempPoints[0] = corners[index].getStartX();
    tempPoints[1] = corners[index].getStartY();
    cornerMatrices[index].mapPoints(tempPoints);
    // Corner 0 starts the contour; each later corner is joined by a straight line from where the
    // previous edge ended.
    if (index == 0) {
      drawParams.path.moveTo(tempPoints[0], tempPoints[1]);
    } else {
      drawParams.path.lineTo(tempPoints[0], tempPoints[1]);
    }

    corners[index].applyToPath(cornerMatrices[index], drawParams.path);
    if (drawParams.callback != null) {
      drawParams.callback.onCorner(corners[index], cornerMatrices[index], index);
    }
  }

  private void drawEdge(DrawParams drawParams, int index) {
    int nextIndex = (index + 1) % 4;

    tempPoints[0] = corners[index].getEndX();
    tempPoints[1] = corners[index].getEndY();
    cornerMatrices[index].mapPoints(tempPoints);

    tempPoints2[0] = corners[nextIndex].getStartX();
    tempPoints2[1] = corners[nextIndex].getStartY();
    cornerMatrices[nextIndex].mapPoints(tempPoints2);

    // Example: a corner end mapped to (100, 10) and the next corner's start mapped to (100, 90)
    // are 80 apart, giving an edge length of 79.999.
    float cornerSize = Math.max((float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]) - ARC_CIRCLE_ERROR_MARGIN, 0f);
    float edgeCenter = edgeDistance(drawParams.bounds, index);

    // tempCorner restarts at the origin of the edge frame; the same object is reused for every
    // edge.
    tempCorner.reset(0f, 0f);
    // The edge after corner i is 0 right, 1 bottom, 2 left, 3 top, matching the run from corner i
    // to corner i + 1.
    EdgeTreatment edgeTreatment = getEdgeStyle(index, drawParams.shape);
    edgeTreatment.getEdgePath(cornerSize, edgeCenter, drawParams.interpolation, tempCorner);

    tempPath.reset();
    tempCorner.applyToPath(cornerTranslations[index], tempPath);
    // forceIntersection short-circuits the geometric tests; without clipEnabled or API 19 the edge
    // always joins the main path.
    boolean hasIntersection =
        clipEnabled
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && (edgeTreatment.forceIntersection()
                || intersectsClip(tempPath, index)
                || intersectsClip(tempPath, nextIndex));

    if (hasIntersection) {
      // Edges overlapping a corner are drawn into the separate border path, outside the bounds.
      tempPath.op(clipPath, Path.Op.DIFFERENCE);

      tempPoints[0] = tempCorner.getStartX();
      tempPoints[1] = tempCorner.getStartY();
      cornerTranslations[index].mapPoints(tempPoints);

      borderPath.moveTo(tempPoints[0], tempPoints[1]);
      tempCorner.applyToPath(cornerTranslations[index], borderPath);
    } else {
      // Without an overlap the edge continues the main contour from the corner's end.
      tempCorner.applyToPath(cornerTranslations[index], drawParams.path);
    }

    // The callback receives the shared tempCorner, which is reset for the next edge, so a callback
    // must copy anything it keeps.
    if (drawParams.callback != null) {
      drawParams.callback.onEdge(tempCorner, cornerTranslations[index], index);
    }
  }

  /**
   * Renders the corner into tempRectPath and intersects edgePath with it in place, so the caller's
   * path is altered; the result is true when the remaining overlap has non-empty bounds.
   */
  private boolean intersectsClip(Path edgePath, int cornerIndex) {
    tempRectPath.reset();
    corners[cornerIndex].applyToPath(cornerMatrices[cornerIndex], tempRectPath);

    RectF bounds = new RectF();
    edgePath.computeBounds(bounds, true);

    tempRectPath.computeBounds(bounds, true);
    edgePath.op(tempRectPath, Path.Op.INTERSECT);
    edgePath.computeBounds(bounds, true);
    return !bounds.isEmpty() || bounds.width() > 1f && bounds.height() > 1f;
  }

  private float edgeDistance(RectF bounds, int index) {
    tempPoints[0] = corners[index].endX;
    tempPoints[1] = corners[index].endY;
    cornerMatrices[index].mapPoints(tempPoints);
    // Edges 1 and 3 run horizontally (bottom and top), so their half-length is the x distance to
    // the centre; for example centerX 50 and a mapped end x of 10 give 40.
    if (index == 1 || index == 3) {
      return Math.abs(bounds.centerX() - tempPoints[0]);
    } else {
      return Math.abs(bounds.centerY() - tempPoints[1]);
    }
  }

  private static EdgeTreatment getEdgeStyle(int index, LocationKt shapeAppearanceModel) {
    switch (index) {
      case 1:
        return shapeAppearanceModel.getBottomEdge();
      case 2:
        return shapeAppearanceModel.getLeftEdge();
      case 3:
        return shapeAppearanceModel.getTopEdge();
      default:
        return shapeAppearanceModel.getRightEdge();
    }
  }

  private static CornerTreatment getCornerSource(int index, LocationKt shapeAppearanceModel) {
    switch (index) {
      case 1:
        return shapeAppearanceModel.getBottomRightCorner();
      case 2:
        return shapeAppearanceModel.getBottomLeftCorner();
      case 3:
        return shapeAppearanceModel.getTopLeftCorner();
      default:
        return shapeAppearanceModel.getTopRightCorner();
    }
  }

  private static CornerSize getEdgeSource(int index, LocationKt shapeAppearanceModel) {
    switch (index) {
      case 1:
        return shapeAppearanceModel.getBottomRightCornerSize();
      case 2:
        return shapeAppearanceModel.getBottomLeftCornerSize();
      case 3:
        return shapeAppearanceModel.getTopLeftCornerSize();
      default:
        return shapeAppearanceModel.getTopRightCornerSize();
    }
  }

  private static void setCornerPoint(int index, RectF bounds, PointF output) {
    switch (index) {
      case 1:
        output.set(bounds.right, bounds.bottom);
        break;
      case 2:
        output.set(bounds.left, bounds.bottom);
        break;
      case 3:
        output.set(bounds.left, bounds.top);
        break;
      default:
        output.set(bounds.right, bounds.top);
        break;
    }
  }

  private static float getRotation(int index) {
    return (index + 1) * 90;
  }

  /**
   * Bundles one computePath call's inputs so each helper takes a single argument.
   */
  static final class DrawParams {
    public final LocationKt shape;
    public final float interpolation;
    public final RectF bounds;
    public final Path path;
    public final Callback callback;

    DrawParams(
        LocationKt shape,
        float interpolation,
        RectF bounds,
        Callback callback,
        Path path) {
      this.callback = callback;
      this.shape = shape;
      this.interpolation = interpolation;
      this.bounds = bounds;
      this.path = path;
    }
  }

  /**
   * The holder class loads on the first getInstance call, so the shared instance is created
   * lazily, and Java class initialisation makes that happen once.
   */
  static class SingletonHolder {
    static final LocationListenerCompat INSTANCE = new LocationListenerCompat();
  }
}
