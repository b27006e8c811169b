/*
 * Renders a chart's X axis along the vertical edges of the content area. Axis values map to pixel
 * y positions, labels sit left or right of the content, grid and limit lines run horizontally, and
 * axis lines are vertical. computeAxis narrows the range to the visible y values before axis
 * values are computed, and computeSize measures the widest rotated label. The render methods then
 * read that state from axis, transformer and viewPortHandler. The paints and paths are reused
 * across calls, so each method sets the paint state or resets the path it relies on.
 */
package app;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;

import java.util.List;

public class CustomXAxisRenderer extends AxisRendererBase {
    /**
     * Reused for every limit line; renderLimitLines resets it after each draw so earlier segments
     * never carry into the next line.
     */
    protected Path limitLinePath = new Path();

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        double upper;
        // When the content is wider than 10 px and the chart is zoomed in on y, the passed min and
        // max are replaced by the data values at the bottom-left and top-left content corners, so
        // axis values cover only the visible part.
        if (viewPortHandler.contentWidth() > 10.0f && !viewPortHandler.isFullyZoomedOutY()) {
            ValuePair bottomValues = transformer.getValuesByTouchPoint(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
            ValuePair topValues = transformer.getValuesByTouchPoint(viewPortHandler.contentLeft(), viewPortHandler.contentTop());
            // Inverted axes put the larger value at the bottom, so the corners swap roles: the top
            // gives min and the bottom gives max.
            if (inverted) {
                min = (float) topValues.y;
                upper = bottomValues.y;
            } else {
                min = (float) bottomValues.y;
                upper = topValues.y;
            }
            max = (float) upper;
            // Both pairs come from a pool and are handed back once their y values have been copied
            // out.
            ValuePair.recycle(bottomValues);
            ValuePair.recycle(topValues);
        }
        computeAxisValues(min, max);
    }

    @Override
    protected void computeSize() {
        // The paint must carry the axis typeface and size before measuring, or the longest label
        // is measured in whatever font the paint last held.
        this.labelPaint.setTypeface(this.axis.getTypeface());
        this.labelPaint.setTextSize(this.axis.getTextSize());
        TextSize calcTextSize = TextUtil.calcTextSize(this.labelPaint, this.axis.getLongestLabel());
        this.axis.getXOffset();
        // Rotating the measured box gives the space a tilted label occupies; at a 0 degree angle
        // the width and height stay as measured.
        TextSize calcTextSize2 = TextUtil.getSizeOfRotatedRectangle(calcTextSize.width, calcTextSize.height, this.axis.getLabelRotationAngle());
        // Padding of 3.5 times the x offset is added: a rotated width of 40 px with an offset of 4
        // px gives 40 + 14 = 54.
        this.axis.mLabelRotatedWidth = (int) (calcTextSize2.width + (this.axis.getXOffset() * 3.5f));
        this.axis.mLabelRotatedHeight = Math.round(calcTextSize2.height);
        TextSize.recycle(calcTextSize2);
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        if (this.axis.isEnabled() && this.axis.isDrawLabelsEnabled()) {
            float xOffset = this.axis.getXOffset();
            this.labelPaint.setTypeface(this.axis.getTypeface());
            this.labelPaint.setTextSize(this.axis.getTextSize());
            this.labelPaint.setColor(this.axis.getTextColor());
            // One pooled RenderArgs takes a pair of fractions for each side, goes along to every
            // drawLabel call, and is recycled once at the end.
            RenderArgs renderArgs = RenderArgs.getInstance(0.0f, 0.0f);
            // TOP anchors labels right of the content, TOP_INSIDE just inside the right edge,
            // BOTTOM left of the content and BOTTOM_INSIDE just inside the left edge; xOffset is
            // the gap from that edge.
            if (this.axis.getPosition() == XAxis.XAxisPosition.TOP) {
                renderArgs.width = 0.0f;
                renderArgs.height = 0.5f;
                drawLabels(canvas, this.viewPortHandler.contentRight() + xOffset, renderArgs);
            } else if (this.axis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                renderArgs.width = 1.0f;
                renderArgs.height = 0.5f;
                drawLabels(canvas, this.viewPortHandler.contentRight() - xOffset, renderArgs);
            } else if (this.axis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                renderArgs.width = 1.0f;
                renderArgs.height = 0.5f;
                drawLabels(canvas, this.viewPortHandler.contentLeft() - xOffset, renderArgs);
            } else if (this.axis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                renderArgs.width = 1.0f;
                renderArgs.height = 0.5f;
                drawLabels(canvas, this.viewPortHandler.contentLeft() + xOffset, renderArgs);
            } else {
                renderArgs.width = 0.0f;
                renderArgs.height = 0.5f;
                drawLabels(canvas, this.viewPortHandler.contentRight() + xOffset, renderArgs);
                renderArgs.width = 1.0f;
                renderArgs.height = 0.5f;
                drawLabels(canvas, this.viewPortHandler.contentLeft() - xOffset, renderArgs);
            }
            RenderArgs.recycle(renderArgs);
        }
    }

    @Override
    protected void drawLabels(Canvas canvas, float pos, RenderArgs renderArgs) {
        float labelRotationAngle = this.axis.getLabelRotationAngle();
        boolean isCenterAxisLabels = this.axis.isCenterAxisLabelsEnabled();
        // Holds pairs of (x, y) in data units, and only the y slots are filled, so x stays 0. With
        // 3 entries the array has 6 slots and the values go to indices 1, 3 and 5.
        float[] positions = new float[(this.axis.mEntryCount * 2)];
        for (int i = 0; i < positions.length; i += 2) {
            // Centered labels take their position from mCenteredEntries, but the text drawn below
            // is still formatted from mEntries at the same index.
            if (isCenterAxisLabels) {
                positions[i + 1] = this.axis.mCenteredEntries[i / 2];
            } else {
                positions[i + 1] = this.axis.mEntries[i / 2];
            }
        }
        // Converts the array to pixels in place, so after this call each odd slot holds a screen
        // y.
        this.transformer.pointValuesToPixel(positions);
        for (int j = 0; j < positions.length; j += 2) {
            float y = positions[j + 1];
            // Entries whose pixel y falls outside the content's vertical bounds are skipped, which
            // drops labels scrolled out of view.
            if (this.viewPortHandler.isInBoundsY(y)) {
                drawLabel(canvas, this.axis.getValueFormatter().getFormattedValue(this.axis.mEntries[j / 2]), pos, y, renderArgs, labelRotationAngle);
            }
        }
    }

    @Override
    public RectF getGridClippingRect() {
        // A negative dy grows the rect by the grid line width above and below, so a grid line on
        // the top or bottom content edge is drawn at full thickness.
        this.gridClipRect.set(this.viewPortHandler.getContentRect());
        this.gridClipRect.inset(0.0f, -this.chartSettings.getGridLineWidth());
        return this.gridClipRect;
    }

    @Override
    protected void drawGridLine(Canvas canvas, float x, float y, Path path) {
        // x is ignored: each grid line spans the content width at pixel y, and resetting the
        // shared path afterwards stops it from collecting earlier lines.
        path.moveTo(this.viewPortHandler.contentRight(), y);
        path.lineTo(this.viewPortHandler.contentLeft(), y);
        canvas.drawPath(path, this.gridPaint);
        path.reset();
    }

    @Override
    public void renderAxisLine(Canvas canvas) {
        if (this.axis.isDrawAxisLineEnabled() && this.axis.isEnabled()) {
            this.axisLinePaint.setColor(this.axis.getAxisLineColor());
            this.axisLinePaint.setStrokeWidth(this.axis.getAxisLineWidth());
            // The right content edge gets a line for the TOP positions and the left edge for the
            // BOTTOM positions, while BOTH_SIDED draws both.
            if (this.axis.getPosition() == XAxis.XAxisPosition.TOP || this.axis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE || this.axis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(this.viewPortHandler.contentRight(), this.viewPortHandler.contentTop(), this.viewPortHandler.contentRight(), this.viewPortHandler.contentBottom(), this.axisLinePaint);
            }
            if (this.axis.getPosition() == XAxis.XAxisPosition.BOTTOM || this.axis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE || this.axis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(this.viewPortHandler.contentLeft(), this.viewPortHandler.contentTop(), this.viewPortHandler.contentLeft(), this.viewPortHandler.contentBottom(), this.axisLinePaint);
            }
        }
    }

    @Override
    public void renderLimitLines(Canvas canvas) {
        LimitLine.LimitLabelPosition labelPosition;
        String label;
        List<LimitLine> limitLines = this.axis.getLimitLines();
        if (limitLines != null && limitLines.size() > 0) {
            // renderPoints is a shared buffer: x is fixed at 0 and only the y slot is rewritten
            // for each limit line.
            float[] points = this.renderPoints;
            points[0] = 0.0f;
            points[1] = 0.0f;
            Path path = this.limitLinePath;
            path.reset();
            for (int i = 0; i < limitLines.size(); i++) {
                LimitLine limitLine = limitLines.get(i);
                if (limitLine.isEnabled()) {
                    // Each enabled line gets its own save and clip, undone by restoreToCount at
                    // the end of the iteration, so clips never stack across lines.
                    int save = canvas.save();
                    this.limitClipRect.set(this.viewPortHandler.getContentRect());
                    this.limitClipRect.inset(0.0f, -limitLine.getLineWidth());
                    canvas.clipRect(this.limitClipRect);
                    // Style, colour, width and path effect are set again on each pass because the
                    // label step below changes them on the same paint.
                    this.limitLinePaint.setStyle(Paint.Style.STROKE);
                    this.limitLinePaint.setColor(limitLine.getLineColor());
                    this.limitLinePaint.setStrokeWidth(limitLine.getLineWidth());
                    this.limitLinePaint.setPathEffect(limitLine.getDashPathEffect());
                    // The limit value becomes a pixel y, and the line then runs across the whole
                    // content width at that height.
                    points[1] = limitLine.getLimit();
                    this.transformer.pointValuesToPixel(points);
                    path.moveTo(this.viewPortHandler.contentLeft(), points[1]);
                    path.lineTo(this.viewPortHandler.contentRight(), points[1]);
                    canvas.drawPath(path, this.limitLinePaint);
                    path.reset();
                    String label2 = limitLine.getLabel();
                    if (!(label2 == null || label2.equals(""))) {
                        this.limitLinePaint.setStyle(limitLine.getTextStyle());
                        // Clearing the dash effect and using a 0.5 px stroke keeps the label from
                        // picking up the line's dash pattern or width.
                        this.limitLinePaint.setPathEffect(null);
                        this.limitLinePaint.setColor(limitLine.getTextColor());
                        this.limitLinePaint.setStrokeWidth(0.5f);
                        this.limitLinePaint.setTextSize(limitLine.getTextSize());
                        float calcTextHeight = TextUtil.calcTextHeight(this.limitLinePaint, label2);
                        // Horizontal gap from the content edge: 4 dp converted to pixels plus the
                        // line's own x offset.
                        float convertDpToPixel = TextUtil.convertDpToPixel(4.0f) + limitLine.getXOffset();
                        // Vertical shift for the label is the line width plus the text height plus
                        // the y offset. With 1, 10 and 2 it is 13, so a top label's baseline sits
                        // at y - 3 and a bottom label's at y + 13.
                        float lineWidth = limitLine.getLineWidth() + calcTextHeight + limitLine.getYOffset();
                        LimitLine.LimitLabelPosition labelPosition2 = limitLine.getLabelPosition();
                        if (labelPosition2 == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                            this.limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                            label = label2;
                            labelPosition = labelPosition2;
                            canvas.drawText(label, this.viewPortHandler.contentRight() - convertDpToPixel, (points[1] - lineWidth) + calcTextHeight, this.limitLinePaint);
                        } else {
                            label = label2;
                            labelPosition = labelPosition2;
                            if (labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                                this.limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                                canvas.drawText(label, this.viewPortHandler.contentRight() - convertDpToPixel, points[1] + lineWidth, this.limitLinePaint);
                            } else if (labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP) {
                                this.limitLinePaint.setTextAlign(Paint.Align.LEFT);
                                canvas.drawText(label, this.viewPortHandler.contentLeft() + convertDpToPixel, (points[1] - lineWidth) + calcTextHeight, this.limitLinePaint);
                            } else {
                                this.limitLinePaint.setTextAlign(Paint.Align.LEFT);
                                canvas.drawText(label, this.viewPortHandler.offsetLeft() + convertDpToPixel, points[1] + lineWidth, this.limitLinePaint);
                            }
                        }
                    }
                    canvas.restoreToCount(save);
                }
            }
        }
    }
}
