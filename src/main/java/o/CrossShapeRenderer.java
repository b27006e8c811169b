/*
 * Draws a scatter point as an X made of two 1dp stroked diagonals crossing at (cx, cy). Each
 * diagonal spans the data set's shape size, so a size of 10 puts the ends 5 pixels out on both
 * axes.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CrossShapeRenderer implements ShapeRenderer {

  @Override
  public void renderShape(Canvas c, ScatterShapeDataSet iItem, float cx, float cy, Paint renderPaint) {
    float shapeHalfSize = iItem.getShapeSize() / 2f;

    // The caller's paint is left in stroke style with a 1dp width after this call.
    renderPaint.setStyle(Paint.Style.STROKE);
    renderPaint.setStrokeWidth(ChartUtils.convertDpToPixel(1f));

    c.drawLine(
        cx - shapeHalfSize,
        cy - shapeHalfSize,
        cx + shapeHalfSize,
        cy + shapeHalfSize,
        renderPaint);

    c.drawLine(
        cx + shapeHalfSize,
        cy - shapeHalfSize,
        cx - shapeHalfSize,
        cy + shapeHalfSize,
        renderPaint);
  }
}
