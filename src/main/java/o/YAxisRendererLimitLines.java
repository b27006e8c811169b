/*
 * Lays a y axis out horizontally, with axis values spread along x. Labels and the axis line sit on
 * the top edge for a LEFT-dependent axis and on the bottom edge otherwise. Grid, zero and limit
 * lines run vertically from the top to the bottom of the content rect. computeAxis must run first,
 * because it fills the entries that getTransformedPositions converts to pixel x positions.
 * drawYLabels and linePath then read those positions.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Y-axis renderer that lays the axis out horizontally: labels, axis line, zero line and limit
 * lines are drawn along the top or bottom edge of the content area.
 */
public class YAxisRendererLimitLines extends YAxisRendererBase {

  /**
   * These paths and the point array are reused on every render call, and each call resets them
   * before use.
   */
  protected Path zeroLinePath = new Path();
  protected Path limitLinePath = new Path();
  protected float[] limitPoints = new float[4];


  public YAxisRendererLimitLines(ChartViewPort viewPortHandler, YAxis yAxis, ChartTransformer trans) {
    super(viewPortHandler, yAxis, trans);
    // This is the default alignment. Each limit label later sets its own alignment before drawing.
    limitLinePaint.setTextAlign(Paint.Align.LEFT);
  }

  /**
   * computes the axis values, taking the visible range into account when zoomed in
   */
  @Override
  public void computeAxis(float yMin, float yMax, boolean inverted) {

    // calculate the starting and entry point of the y-labels (depending on
    // zoom / contentrect bounds)
    if (viewPortHandler.getHeight() > 10 && !viewPortHandler.isScaleXValid()) {
      // The range is read at the left and right ends of the top edge. Only x is used because
      // values run horizontally here. This happens only when the view is taller than 10 pixels and
      // isScaleXValid() is false.
      PointD p1 = transformer.getValuesByTouchPoint(viewPortHandler.getLeft(), viewPortHandler.getTop());
      PointD p2 = transformer.getValuesByTouchPoint(viewPortHandler.getRight(), viewPortHandler.getTop());

      // When inverted, the right end holds the smaller value, so the two ends swap roles.
      if (! inverted) {
        yMin = (float) p1.x;
        yMax = (float) p2.x;
      } else {
        yMin = (float) p2.x;
        yMax = (float) p1.x;
      }

      // The points come from a pool and are returned once their x has been read.
      PointD.recycleInstance(p1);
      PointD.recycleInstance(p2);
    }

    computeAxisValues(yMin, yMax);
  }

  /**
   * draws the y-axis labels to the screen
   */
  @Override
  public void renderAxisLabels(Canvas c) {

    if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled())
      return;

    float[] positions = getTransformedPositions();

    axisLabelPaint.setTypeface(yAxis.getTypeface());
    axisLabelPaint.setTextSize(yAxis.getTextSize());
    axisLabelPaint.setColor(yAxis.getTextColor());

    // Centred alignment puts each label's middle on the pixel x of its entry.
    axisLabelPaint.setTextAlign(Paint.Align.CENTER);
    float xoffset = ChartUtils.convertDpToPixel(2.5f);
    // The height of "Q" is used as the line height for placing labels below the bottom edge.
    float yoffset = ChartUtils.calcTextHeight(axisLabelPaint, "Q");


    YAxis.AxisDependency dependency = yAxis.getAxisDependency();
    YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();

    float yPos = 0f;

    // drawText uses y as the baseline. Top labels therefore sit 2.5dp above the top edge, and
    // bottom labels drop one text height plus 2.5dp so the text clears the bottom edge. Both label
    // positions give the same y.
    if (dependency == YAxis.AxisDependency.LEFT) {
      if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yPos = viewPortHandler.getTop() - xoffset;
      else {
        yPos = viewPortHandler.getTop() - xoffset;
      }

    } else {
      if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        yPos = viewPortHandler.getBottom() + yoffset + xoffset;
      else {
        yPos = viewPortHandler.getBottom() + yoffset + xoffset;
      }
    }
    drawYLabels(c, yPos, positions, yAxis.getYOffset());
  }

  /**
   * draws the y-axis line
   */
  @Override
  public void renderAxisLine(Canvas canvas) {

    if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled())
      return;

    axisLinePaint.setColor(yAxis.getAxisLineColor());
    axisLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());

    if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {

      // draw top
      canvas.drawLine(viewPortHandler.getLeft(), viewPortHandler.getTop(), viewPortHandler.getRight(), viewPortHandler.getTop(), axisLinePaint);
    } else {
      // draw bottom
      canvas.drawLine(viewPortHandler.getLeft(), viewPortHandler.getBottom(), viewPortHandler.getRight(), viewPortHandler.getBottom(), axisLinePaint);
    }
  }

  /**
   * draws the y-labels on the specified y-position
   *
   * @param fixedPosition y-position of the labels
   * @param positions transformed label positions
   * @param offset distance subtracted from the y-position
   */
  @Override
  protected void drawYLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {

    axisLabelPaint.setTypeface(yAxis.getTypeface());
    axisLabelPaint.setTextSize(yAxis.getTextSize());
    axisLabelPaint.setColor(yAxis.getTextColor());

    // With 5 entries and both end labels disabled, from is 1 and to is 4, so only indices 1 to 3
    // are drawn.
    int from = !yAxis.isDrawBottomYLabelEntryEnabled() ? 1 : 0;
    int to = yAxis.isDrawTopYLabelEntryEnabled() ? yAxis.mEntryCount : (yAxis.mEntryCount - 1);

    // draw
    for (int i = from; i < to; i++) {

      String text = yAxis.getFormattedLabel(i);

      // positions holds x and y values in alternating slots, so index i*2 is the pixel x of entry
      // i. The y offset is subtracted from the fixed baseline.
      canvas.drawText(text, positions[i * 2], fixedPosition - offset, axisLabelPaint);
    }
  }

  @Override
  protected float[] getTransformedPositions() {
    // The buffer is reallocated only when the entry count changes, for example to 6 floats for 3
    // entries. Otherwise the previous array is overwritten.
    if (transformedPositionsBuffer.length != yAxis.mEntryCount * 2) {
      transformedPositionsBuffer = new float[yAxis.mEntryCount * 2];
    }
    float[] positions = transformedPositionsBuffer;

    for (int i = 0; i < positions.length; i += 2) {
      // only fill x values
      positions[i] = yAxis.mEntries[i / 2];
    }

    // The buffer is converted to pixels in place, and the same array is returned.
    transformer.pointValuesToPixel(positions);
    return positions;
  }

  /**
   * Returns the content rect widened horizontally by the grid line width.
   */
  @Override
  public RectF getGridClippingRect() {

    gridClippingRect.set(viewPortHandler.getContentRect());

    // The rect is widened left and right by the grid line width, so lines at the very edges are
    // not cut in half.
    gridClippingRect.inset(-axis.getGridLineWidth(), 0.f);
    return gridClippingRect;
  }

  @Override
  protected Path linePath(Path p, int i, float[] positions) {
    // i indexes the alternating x/y array, and the line is vertical at that pixel x.
    p.moveTo(positions[i], viewPortHandler.getTop());
    p.lineTo(positions[i], viewPortHandler.getBottom());

    return p;
  }

  /** draws the y-zero-line */
  @Override
  protected void drawZeroLine(Canvas c) {
    // Saving before clipping lets restoreToCount undo only this clip.
    int clipRestoreCount = c.save();
    zeroLineClippingRect.set(viewPortHandler.getContentRect());

    // The clip is widened horizontally by the line width, so a zero line at an edge stays fully
    // visible.
    zeroLineClippingRect.inset(-yAxis.getZeroLineWidth(), 0.f);
    c.clipRect(zeroLineClippingRect);

    // pixel position of the value zero
    PointD pos = transformer.getPixelForValues(0f, 0f);

    // draw zero line
    zeroLinePaint.setColor(yAxis.getZeroLineColor());
    zeroLinePaint.setStrokeWidth(yAxis.getZeroLineWidth());

    Path zeroLinePath = this.zeroLinePath;
    // create the zero line
    zeroLinePath.reset();

    // The line is drawn one pixel left of the pixel x that maps to value 0.
    zeroLinePath.moveTo((float) pos.x - 1, viewPortHandler.getTop());
    zeroLinePath.lineTo((float) pos.x - 1, viewPortHandler.getBottom());

    c.drawPath(zeroLinePath, zeroLinePaint);

    c.restoreToCount(clipRestoreCount);
  }

  @Override
  public void renderLimitLines(Canvas c) {
    List<LimitLine> limitLines = yAxis.getLimitLines();

    // A null or empty list draws nothing.
    if (limitLines == null || limitLines.size() <= 0)
      return;

    float[] pts = this.limitPoints;
    pts[0] = 0;
    pts[1] = 0;
    pts[2] = 0;
    pts[3] = 0;

    Path limitLinePath = this.limitLinePath;
    limitLinePath.reset();

    for (int i = 0; i < limitLines.size(); i++) {

      LimitLine l = limitLines.get(i);

      if (!l.isEnabled())
        continue;

      // Each enabled line gets its own clip, widened by that line's width and restored at the end
      // of the loop.
      int clipRestoreCount = c.save();
      limitLineClippingRect.set(viewPortHandler.getContentRect());
      limitLineClippingRect.inset(-l.getLineWidth(), 0.f);
      c.clipRect(limitLineClippingRect);

      pts[0] = l.getLimit();
      pts[2] = l.getLimit();

      // Only the transformed x values are kept. The y values are then overwritten with the content
      // edges, so the line spans the full height.
      transformer.pointValuesToPixel(pts);

      pts[1] = viewPortHandler.getTop();
      pts[3] = viewPortHandler.getBottom();


      limitLinePath.moveTo(pts[0], pts[1]);
      limitLinePath.lineTo(pts[2], pts[3]);

      limitLinePaint.setStyle(Paint.Style.STROKE);
      limitLinePaint.setColor(l.getLineColor());
      limitLinePaint.setPathEffect(l.getDashPathEffect());
      limitLinePaint.setStrokeWidth(l.getLineWidth());
      c.drawPath(limitLinePath, limitLinePaint);
      // The path is cleared after drawing, so the next limit line does not redraw this one.
      limitLinePath.reset();


      String label = l.getLabel();


      if (label != null && !label.equals("")) {

        limitLinePaint.setStyle(l.getTextStyle());
        // The dash effect is removed, so label text is not dashed.
        limitLinePaint.setPathEffect(null);
        limitLinePaint.setColor(l.getTextColor());
        limitLinePaint.setTypeface(l.getTypeface());
        limitLinePaint.setStrokeWidth(0.5f);
        limitLinePaint.setTextSize(l.getTextSize());

        // The label is placed beside the line by the line width plus the line's x offset, and the
        // vertical gap is 2dp plus its y offset.
        float labelLineWidth = l.getLineWidth() + l.getXOffset();
        final float labelLineHeight = ChartUtils.convertDpToPixel(2f) + l.getYOffset();

        LimitLine.LimitLabelPosition position = l.getLabelPosition();
        // Top labels add their own text height because drawText places text by its baseline.
        if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {
          float ycoord = ChartUtils.calcTextHeight(limitLinePaint, label);
          limitLinePaint.setTextAlign(Paint.Align.LEFT);
          c.drawText(label, pts[0]+labelLineWidth, viewPortHandler.getTop() + labelLineHeight + ycoord, limitLinePaint);
        } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
          limitLinePaint.setTextAlign(Paint.Align.LEFT);
          c.drawText(label, pts[0]+labelLineWidth, viewPortHandler.getBottom() - labelLineHeight, limitLinePaint);
        } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {
          limitLinePaint.setTextAlign(Paint.Align.RIGHT);
          float ycoord = ChartUtils.calcTextHeight(limitLinePaint, label);
          c.drawText(label, pts[0]-labelLineWidth, viewPortHandler.getTop() + labelLineHeight + ycoord, limitLinePaint);
        } else {
          limitLinePaint.setTextAlign(Paint.Align.RIGHT);
          c.drawText(label, pts[0]-labelLineWidth, viewPortHandler.getBottom() - labelLineHeight, limitLinePaint);
        }
      }

      c.restoreToCount(clipRestoreCount);
    }
  }

}
