/*
 * Finds the bar a touch hits on a chart whose bars run horizontally, so the category axis is
 * vertical and the value axis horizontal. highlightAt converts the touch into chart values and
 * looks up the nearest category through the inherited highlightForX. For stacked data sets it then
 * refines the match with stackedHighlight. buildHighlights and distance override base-class hooks,
 * giving per-set candidate entries and a vertical-only distance.
 */
package common;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class HorizontalHighlighter extends BarHighlighterBase {
    public HorizontalHighlighter(BarChartProvider provider) {
        super(provider);
    }

    @Override
    public HighlightInfo highlightAt(float x, float y) {
        BarChartData barData = this.chart.barData();
        // Touch coordinates are passed with swapped axes
        PixelPoint point = valuesForTouch(y, x);
        // The converted point's y is the lookup value, because the category position runs
        // vertically here.
        HighlightInfo highlight = highlightForX((float) point.y, y, x);
        if (highlight == null) {
            return null;
        }
        BarDataSetInfo dataSet = (BarDataSetInfo) barData.dataSetAt(highlight.dataSetIndex());
        // For stacked sets both converted values go to stackedHighlight, and its result replaces
        // the plain highlight.
        if (dataSet.isStacked()) {
            return stackedHighlight(highlight, dataSet, (float) point.y, (float) point.x);
        }
        PixelPoint.recycle(point);
        return highlight;
    }

    @Override
    protected List<HighlightInfo> buildHighlights(ChartDataSet dataSet, int dataSetIndex, float xValue, DataSet.Rounding rounding) {
        List<HighlightInfo> highlights = new ArrayList<>();
        List entries = dataSet.entriesForX(xValue);
        // If no entry sits exactly at xValue, take the entry nearest to it under the given
        // rounding and collect every entry sharing that x. For example, 2.4 with no entries there
        // may resolve to the entry at 2 and return all entries at x=2.
        if (entries.size() == 0) {
            Entry closest = dataSet.entryForX(xValue, Float.NaN, rounding);
            if (closest != null) {
                entries = dataSet.entriesForX(closest.getX());
            }
        }
        // Still empty when the set has no usable entry, so the result is an empty list, never
        // null.
        if (entries.size() == 0) {
            return highlights;
        }
        for (Entry entry : (List<Entry>) entries) {
            // The value is passed first and the category second, so the entry's y maps to the
            // horizontal pixel and its x to the vertical pixel.
            PixelPoint pixels = this.chart.transformerFor(dataSet.axisDependency()).pixelForValues(entry.getY(), entry.getX());
            highlights.add(new HighlightInfo(entry.getX(), entry.getY(), (float) pixels.x, (float) pixels.y, dataSetIndex, dataSet.axisDependency()));
        }
        return highlights;
    }

    /**
     * Only vertical separation counts, so bars in the same category row are equally close however
     * long they are.
     */
    @Override
    protected float distance(float x1, float y1, float x2, float y2) {
        return Math.abs(y1 - y2);
    }
}
