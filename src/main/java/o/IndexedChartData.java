/*
 * Resolves a chart highlight to its data-set entry.
 */
package o;

import com.github.mikephil.charting.data.Entry;

public class IndexedChartData extends ChartDataBase<IndexedDataSet> {
    @Override
    public Entry entryFor(ChartHighlight highlight) {
        // Position is cast to int, so 2.9 picks entry 2.
        return ((IndexedDataSet) dataSetAt(highlight.dataSetIndex())).entryAt((int) highlight.position());
    }
}
