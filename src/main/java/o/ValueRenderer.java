/*
 * Draws scatter-chart series: a shape for each visible point, optional value labels and icons, and
 * highlight lines. Each pass reads data from the ScatterChartHost and converts values to pixels
 * through the transformer for the series' axis. It skips points outside the viewport held in the
 * base class. Animation phases scale what appears: phaseX limits how many entries are drawn and
 * phaseY scales y values. One two-float buffer holds each point during conversion.
 */
package o;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class ValueRenderer extends ChartDataRenderer {
    protected ScatterChartHost dataProvider;
    /**
     * Holds x then y; after valuesToPixels the same slots are read back as pixel coordinates.
     */
    float[] pointBuffer = new float[2];

    public ValueRenderer(ScatterChartHost scatterChartHost, ChartAnimation chartAnimation, ChartViewport chartViewport) {
        super(chartAnimation, chartViewport);
        this.dataProvider = scatterChartHost;
    }

    @Override // o.ChartDataRenderer
    public void initBuffers() {
    }

    @Override // o.ChartDataRenderer
    public void drawData(Canvas canvas) {
        for (ScatterSeries series : this.dataProvider.getScatterData().getSeriesList()) {
            if (series.isVisible()) {
                drawDataSet(canvas, series);
            }
        }
    }

    protected void drawDataSet(Canvas canvas, ScatterSeries series) {
        // An empty series draws nothing.
        if (series.getEntryCount() < 1) {
            return;
        }
        ChartViewport viewport = this.chartMetrics;
        ValueTransformer transformer = this.dataProvider.getTransformer(series.getAxis());
        float phaseY = this.animator.getPhaseY();
        ShapePainter shapePainter = series.getShapePainter();
        // Without a shape painter there is nothing to draw, so the series is skipped before any
        // conversion.
        if (shapePainter == null) {
            return;
        }
        // With 10 entries and phaseX 0.25, ceil(2.5) gives 3 entries drawn. The min keeps a phaseX
        // above 1 from indexing past the last entry.
        int min = (int) Math.min(Math.ceil(series.getEntryCount() * this.animator.getPhaseX()), series.getEntryCount());
        for (int i = 0; i < min; i++) {
            Entry entry = series.getEntryAt(i);
            this.pointBuffer[0] = entry.getX();
            // Scaling y by phaseY before conversion makes points rise from zero as the animation
            // runs.
            this.pointBuffer[1] = entry.getY() * phaseY;
            transformer.valuesToPixels(this.pointBuffer);
            // Entries are visited in order, so the first point past the right edge ends the whole
            // series, not just that point; this relies on x values ascending.
            if (!viewport.isInBoundsRight(this.pointBuffer[0])) {
                return;
            }
            // Points left of the viewport or outside it vertically are skipped, and the loop goes
            // on to later entries.
            if (viewport.isInBoundsLeft(this.pointBuffer[0]) && viewport.isInBoundsY(this.pointBuffer[1])) {
                this.valuePaint.setColor(series.getColor(i / 2));
                float[] buffer = this.pointBuffer;
                shapePainter.drawShape(canvas, series, buffer[0], buffer[1], this.valuePaint);
            }
        }
    }

    @Override // o.ChartDataRenderer
    public void drawValues(Canvas canvas) {
        // Labels and icons are drawn only when the base class allows value drawing for this host.
        if (isValueDrawingAllowed(this.dataProvider)) {
            List<ScatterSeries> seriesList = this.dataProvider.getScatterData().getSeriesList();
            for (int i = 0; i < this.dataProvider.getScatterData().getSeriesCount(); i++) {
                ScatterSeries series = seriesList.get(i);
                if (shouldDrawValues(series) && series.getEntryCount() >= 1) {
                    applyValueTextStyle(series);
                    this.visibleRange.update(this.dataProvider, series);
                    // positions holds x,y pixel pairs for the visible entries, starting at
                    // visibleRange.start. Pair j/2 therefore maps to entry start + j/2.
                    float[] positions = this.dataProvider.getTransformer(series.getAxis()).toScatterPixels(series, this.animator.getPhaseX(), this.animator.getPhaseY(), this.visibleRange.start, this.visibleRange.range);
                    // The value text size, converted from dp, serves as the gap that lifts each
                    // label above its point.
                    float textOffset = ChartUtils.dpToPx(series.getValueTextSize());
                    ValueLabelFormatter formatter = series.getValueFormatter();
                    PointOffset iconsOffset = PointOffset.copyOf(series.getIconsOffset());
                    // The icon offset is turned from dp to pixels once per series and handed back
                    // with recycle after the loop.
                    iconsOffset.x = ChartUtils.dpToPx(iconsOffset.x);
                    iconsOffset.y = ChartUtils.dpToPx(iconsOffset.y);
                    // Steps two floats at a time and stops at the first x past the right edge, as
                    // drawDataSet does.
                    for (int j = 0; j < positions.length && chartMetrics.isInBoundsRight(positions[j]); j += 2) {
                        if (chartMetrics.isInBoundsLeft(positions[j])) {
                            ChartViewport viewport = chartMetrics;
                            int next = j + 1;
                            if (viewport.isInBoundsY(positions[next])) {
                                int index = j / 2;
                                Entry entry = series.getEntryAt(this.visibleRange.start + index);
                                if (series.isDrawValuesEnabled()) {
                                    // The label is drawn textOffset pixels above the point, in the
                                    // color set for the entry's absolute index.
                                    drawValueText(canvas, formatter.format(entry), positions[j], positions[next] - textOffset, series.getValueTextColor(index + this.visibleRange.start));
                                }
                                if (entry.getIcon() != null && series.isDrawIconsEnabled()) {
                                    Drawable icon = entry.getIcon();
                                    ChartUtils.drawImage(canvas, icon, (int) (positions[j] + iconsOffset.x), (int) (positions[next] + iconsOffset.y), icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                                }
                            }
                        }
                    }
                    PointOffset.recycle(iconsOffset);
                }
            }
        }
    }

    public void drawValueText(Canvas canvas, String text, float x, float y, int color) {
        // textPaint is shared by all labels, so its color is set on every call.
        this.textPaint.setColor(color);
        canvas.drawText(text, x, y, this.textPaint);
    }

    @Override // o.ChartDataRenderer
    public void drawExtras(Canvas canvas) {
    }

    @Override // o.ChartDataRenderer
    public void drawHighlighted(Canvas canvas, HighlightPoint[] highlights) {
        // Skips any highlight whose series lookup returns null or has highlighting off. For the
        // rest it finds the entry for the highlighted x and y, and checks that the entry is in
        // bounds. It stores the entry's pixel position on the highlight before drawing the lines
        // there.
        ScatterSeriesData scatterData = this.dataProvider.getScatterData();
        for (HighlightPoint highlight : highlights) {
            ScatterSeries series = (ScatterSeries) scatterData.getSeries(highlight.getSeriesIndex());
            if (series != null && series.isHighlightEnabled()) {
                Entry entry = series.getEntryForXValue(highlight.getX(), highlight.getY());
                if (isEntryInBounds(entry, series)) {
                    // y is scaled by phaseY here too, so the highlight stays on the animated
                    // point.
                    PixelPoint pixel = this.dataProvider.getTransformer(series.getAxis()).pixelFor(entry.getX(), entry.getY() * this.animator.getPhaseY());
                    highlight.setDrawPosition((float) pixel.x, (float) pixel.y);
                    drawHighlightLines(canvas, (float) pixel.x, (float) pixel.y, series);
                }
            }
        }
    }
}
