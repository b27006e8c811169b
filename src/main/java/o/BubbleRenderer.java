/*
 * Draws bubble-chart data sets on a Canvas. Each visible entry becomes a filled circle at its
 * mapped pixel position, with optional value text and icons, and each highlighted entry gets a
 * darker stroked ring. drawData, drawValues and drawHighlighted all fetch data from dataProvider,
 * map chart coordinates through the data set's CoordinateTransformer and scale y by the animator's
 * phase. Bubble diameters come from getShapeSize against a reference length worked out for each
 * data set. The scratch arrays are shared by the drawing methods and overwritten on each use.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BubbleEntry;

import java.util.List;

public class BubbleRenderer
extends BoundedDataRenderer {
    protected BubbleDataSource dataProvider;
    /**
     * Scratch arrays reused by every draw call. rowBuffer holds two x,y points used to measure one
     * x unit in pixels, pointBuffer holds one entry's position, and hsvBuffer holds a colour while
     * it is darkened.
     */
    private float[] rowBuffer = new float[4];
    private float[] pointBuffer = new float[2];
    private float[] hsvBuffer = new float[3];

    public BubbleRenderer(BubbleDataSource activity, PhaseAnimator processor, ViewportState viewPortHandler) {
        super(processor, viewPortHandler);
        this.dataProvider = activity;
        this.renderPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setStyle(Paint.Style.STROKE);
        // This 1.5 dp ring width is only a default; drawHighlighted replaces it with each data
        // set's getHighlightCircleWidth before drawing.
        this.highlightPaint.setStrokeWidth(ChartUtils.dpToPx(1.5f));
    }

    @Override
    public void drawExtras(Canvas canvas) {
    }

    @Override
    public void drawData(Canvas canvas) {
        List<BubbleSeries> bubbleDataSets = this.dataProvider.getBubbleData().getDataSets();
        for (BubbleSeries iBubbleDataSet : bubbleDataSets) {
            // Hidden data sets are skipped entirely, so their entries never reach drawDataSet.
            if (!iBubbleDataSet.isVisible()) continue;
            this.drawDataSet(canvas, iBubbleDataSet);
        }
    }

    /**
     * With normalize, size becomes sqrt(size / maxSize), so a bubble's area, not its diameter,
     * tracks its size: size 25 with maxSize 100 gives 0.5, and with reference 80 a diameter of 40.
     * A maxSize of 0 gives the full reference, and without normalize the raw size multiplies
     * reference directly.
     */
    protected float getShapeSize(float size, float maxSize, float reference, boolean normalize) {
        if (normalize) {
            size = maxSize == 0.0f ? 1.0f : (float)Math.sqrt(size / maxSize);
        }
        return reference * size;
    }

    protected void drawDataSet(Canvas canvas, BubbleSeries iBubbleDataSet) {
        // An empty data set draws nothing and leaves xBounds untouched.
        if (iBubbleDataSet.getEntryCount() < 1) {
            return;
        }
        CoordinateTransformer transformer = this.dataProvider.getTransformer(iBubbleDataSet.getAxisDependency());
        float phaseY = this.animator.getPhaseY();
        this.xBounds.set(this.dataProvider, iBubbleDataSet);
        // Maps x = 0 and x = 1 to pixels; indices 1 and 3 keep earlier values, which affects only
        // y and not the width measured from indices 0 and 2.
        this.rowBuffer[0] = 0.0f;
        this.rowBuffer[2] = 1.0f;
        transformer.mapToPixels(this.rowBuffer);
        boolean normalize = iBubbleDataSet.isSizeNormalized();
        float maxBubbleWidth = Math.abs(this.rowBuffer[2] - this.rowBuffer[0]);
        // A full-size bubble's diameter is capped at both the pixel width of one x unit and the
        // content height: one unit 120 px wide in 300 px of height gives reference 120.
        float reference = Math.min(Math.abs(this.viewport.contentBottom() - this.viewport.contentTop()), maxBubbleWidth);
        // Visits indices xBounds.min through xBounds.min + range inclusive, the window set from
        // the data set just above.
        for (int j = this.xBounds.min; j <= this.xBounds.range + this.xBounds.min; ++j) {
            BubbleEntry bubbleEntry = iBubbleDataSet.getEntryAt(j);
            this.pointBuffer[0] = bubbleEntry.getX();
            // y is scaled by phaseY, so at phase 0.5 an entry at y 10 is placed at 5.
            this.pointBuffer[1] = bubbleEntry.getY() * phaseY;
            transformer.mapToPixels(this.pointBuffer);
            // Halved because getShapeSize yields a diameter.
            float radius = this.getShapeSize(bubbleEntry.getSize(), iBubbleDataSet.getMaxSize(), reference, normalize) / 2.0f;
            // A circle lying wholly beyond the top, bottom or left edge is skipped and the loop
            // goes on.
            if (!this.viewport.isInBoundsTop(this.pointBuffer[1] + radius) || !this.viewport.isInBoundsBottom(this.pointBuffer[1] - radius) || !this.viewport.isInBoundsLeft(this.pointBuffer[0] + radius)) continue;
            // past the right edge: stop drawing
            if (!this.viewport.isInBoundsRight(this.pointBuffer[0] - radius)) return;
            // The colour is looked up with the entry's x truncated to int, not with its position
            // in the data set: x 2.7 uses colour 2.
            int color = iBubbleDataSet.getColor((int)bubbleEntry.getX());
            this.renderPaint.setColor(color);
            canvas.drawCircle(this.pointBuffer[0], this.pointBuffer[1], radius, this.renderPaint);
        }
    }

    @Override
    public void drawValues(Canvas canvas) {
        int n;
        BubbleChartData bubbleData = this.dataProvider.getBubbleData();
        if (bubbleData == null) {
            return;
        }
        if (!this.isDrawingValuesAllowed(this.dataProvider)) {
            return;
        }
        List<BubbleSeries> dataSets = bubbleData.getDataSets();
        // The height of "1" is used below to shift the text baseline down by half a line, so the
        // label sits centred on the bubble's centre.
        float lineHeight = ChartUtils.textHeight(this.valuePaint, "1");
        for (n = 0; n < dataSets.size(); ++n) {
            BubbleSeries iBubbleDataSet = dataSets.get(n);
            if (!this.shouldDrawValues(iBubbleDataSet) || iBubbleDataSet.getEntryCount() < 1) continue;
            this.applyValueTextStyle(iBubbleDataSet);
            // phaseX is clamped to 0..1 before it is used as an alpha.
            float phaseX = Math.max(0.0f, Math.min(1.0f, this.animator.getPhaseX()));
            float phaseY = this.animator.getPhaseY();
            this.xBounds.set(this.dataProvider, iBubbleDataSet);
            // positions holds x,y pixel pairs for entries xBounds.min to xBounds.max, so pair i/2
            // belongs to entry xBounds.min + i/2.
            float[] positions = this.dataProvider.getTransformer(iBubbleDataSet.getAxisDependency()).transformBubbleValues(iBubbleDataSet, phaseY, this.xBounds.min, this.xBounds.max);
            // Text fades with the x phase and switches to the y phase once x reaches 1: phaseX 0.4
            // gives alpha 0.4, which becomes 102 out of 255 in the argb below.
            float alpha = phaseX == 1.0f ? phaseY : phaseX;
            ValueTextFormatter valueFormatter = iBubbleDataSet.getValueFormatter();
            // A pooled copy of the icon offset is converted from dp to px. It is recycled after
            // each data set's loop, including when the right-edge check ends that loop early.
            PooledPoint iconsOffset = PooledPoint.obtain(iBubbleDataSet.getIconsOffset());
            iconsOffset.x = ChartUtils.dpToPx(iconsOffset.x);
            iconsOffset.y = ChartUtils.dpToPx(iconsOffset.y);
            for (int i = 0; i < positions.length; i += 2) {
                int index = i / 2;
                int textColor = iBubbleDataSet.getValueTextColor(this.xBounds.min + index);
                int argb = Color.argb(Math.round(255.0f * alpha), Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                float x = positions[i];
                float y = positions[i + 1];
                // A value past the right edge ends this data set's loop, while one left of the
                // content or outside the y range is only skipped.
                if (!this.viewport.isInBoundsRight(x)) break;
                if (!this.viewport.isInBoundsLeft(x) || !this.viewport.isInBoundsY(y)) continue;
                BubbleEntry bubbleEntry = iBubbleDataSet.getEntryAt(index + this.xBounds.min);
                // The text and icon flags are checked separately, so an entry can get text, an
                // icon, both or neither.
                if (iBubbleDataSet.isDrawValuesEnabled()) {
                    String string = valueFormatter.formatBubble(bubbleEntry);
                    this.drawValue(canvas, string, x, y + 0.5f * lineHeight, argb);
                }
                if (bubbleEntry.getIcon() == null || !iBubbleDataSet.isDrawIconsEnabled()) continue;
                Drawable drawable = bubbleEntry.getIcon();
                // The icon is drawn at its intrinsic size, and its offset position is truncated to
                // int.
                ChartUtils.drawDrawable(canvas, drawable, (int)(x + iconsOffset.x), (int)(y + iconsOffset.y), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            PooledPoint.recycle(iconsOffset);
        }
    }

    public void drawValue(Canvas canvas, String text, float x, float y, int color) {
        this.valuePaint.setColor(color);
        canvas.drawText(text, x, y, this.valuePaint);
    }

    @Override
    public void drawHighlighted(Canvas canvas, HighlightInfo[] highlights) {
        int n;
        BubbleChartData bubbleData = this.dataProvider.getBubbleData();
        float phaseY = this.animator.getPhaseY();
        for (n = 0; n < highlights.length; ++n) {
            // Each highlight names its data set by index; a missing or highlight-disabled set is
            // skipped.
            BubbleSeries iBubbleDataSet = bubbleData.getDataSetAt(highlights[n].getDataSetIndex());
            if (iBubbleDataSet == null || !iBubbleDataSet.isHighlightEnabled()) continue;
            BubbleEntry bubbleEntry = iBubbleDataSet.getEntryForX(highlights[n].getX(), highlights[n].getY());
            // Skipped when the entry found for the highlight's x has a different y, or when it
            // lies outside the x bounds.
            if (bubbleEntry.getY() != highlights[n].getY() || !this.isInBoundsX(bubbleEntry, iBubbleDataSet)) continue;
            CoordinateTransformer trans = this.dataProvider.getTransformer(iBubbleDataSet.getAxisDependency());
            // The reference length is recomputed for each highlight because each data set may use
            // a different axis transformer.
            this.rowBuffer[0] = 0.0f;
            this.rowBuffer[2] = 1.0f;
            trans.mapToPixels(this.rowBuffer);
            boolean normalize = iBubbleDataSet.isSizeNormalized();
            float maxBubbleWidth = Math.abs(this.rowBuffer[2] - this.rowBuffer[0]);
            float reference = Math.min(Math.abs(this.viewport.contentBottom() - this.viewport.contentTop()), maxBubbleWidth);
            this.pointBuffer[0] = bubbleEntry.getX();
            this.pointBuffer[1] = bubbleEntry.getY() * phaseY;
            trans.mapToPixels(this.pointBuffer);
            // The draw position is stored on the highlight before the bounds checks, so it is set
            // even when no ring is drawn.
            highlights[n].setDrawPosition(this.pointBuffer[0], this.pointBuffer[1]);
            float radius = this.getShapeSize(bubbleEntry.getSize(), iBubbleDataSet.getMaxSize(), reference, normalize) / 2.0f;
            // These are the same visibility tests as in drawDataSet, but the right-edge return
            // here also stops processing of every later highlight in the array.
            if (!this.viewport.isInBoundsTop(this.pointBuffer[1] + radius) || !this.viewport.isInBoundsBottom(this.pointBuffer[1] - radius) || !this.viewport.isInBoundsLeft(this.pointBuffer[0] + radius)) continue;
            // past the right edge: stop drawing
            if (!this.viewport.isInBoundsRight(this.pointBuffer[0] - radius)) return;
            int color = iBubbleDataSet.getColor((int)bubbleEntry.getX());
            // The ring keeps the bubble's hue, saturation and alpha, with only brightness halved:
            // V 0.8 becomes 0.4.
            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), this.hsvBuffer);
            float[] hsv = this.hsvBuffer;
            // darken the bubble colour for the highlight ring
            hsv[2] = hsv[2] * 0.5f;
            int highlightColor = Color.HSVToColor(Color.alpha(color), this.hsvBuffer);
            this.highlightPaint.setColor(highlightColor);
            this.highlightPaint.setStrokeWidth(iBubbleDataSet.getHighlightCircleWidth());
            canvas.drawCircle(this.pointBuffer[0], this.pointBuffer[1], radius, this.highlightPaint);
        }
    }

    @Override
    public void initBuffers() {
    }
}
