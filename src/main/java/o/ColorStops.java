/*
 * Finds the chart entry nearest a touch point. findHighlight converts the touch pixel to a chart x
 * value through the left-axis transformer and gathers, from each highlight-enabled data set, the
 * entries at that x or at the nearest x. It then picks the axis whose candidates lie vertically
 * closest to the touch. From that axis it returns the candidate with the smallest straight-line
 * pixel distance under the provider's maximum highlight distance, or null if there is none. The
 * candidate list is one shared buffer that is cleared on each search.
 */
package o;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class ColorStops<T extends HighlightDataProvider> implements ResourcesCompat {
    protected T dataProvider;
    protected List<HighlightPoint> entries = new ArrayList<>();

    public ColorStops(T t) {
        this.dataProvider = t;
    }

    @Override // o.ResourcesCompat
    public HighlightPoint findHighlight(float x, float y) {
        PointD valuesByTouchPoint = findNearest(x, y);
        float xVal = (float) valuesByTouchPoint.x;
        // The point is handed back to its pool once x is read, so valuesByTouchPoint must not be
        // used after this line.
        PointD.recycle(valuesByTouchPoint);
        return findClosest(xVal, x, y);
    }

    protected PointD findNearest(float x, float y) {
        return this.dataProvider.getTransformer(YAxis.AxisDependency.LEFT).toValues(x, y);
    }

    protected HighlightPoint findClosest(float xVal, float x, float y) {
        List<HighlightPoint> dataSetsForTouchPoint = findCandidates(xVal, x, y);
        if (dataSetsForTouchPoint.isEmpty()) {
            return null;
        }
        // The touch y is compared with each candidate's pixel y. For example, left candidates at
        // 100 and 140 with a touch at 120 give 20. If there are no right candidates, rightdist
        // stays Float.MAX_VALUE and LEFT wins. On a tie RIGHT is chosen.
        float leftdist = getMinimumDistance(dataSetsForTouchPoint, y, YAxis.AxisDependency.LEFT);
        float rightdist = getMinimumDistance(dataSetsForTouchPoint, y, YAxis.AxisDependency.RIGHT);
        YAxis.AxisDependency axis = leftdist < rightdist ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
        float offset = this.dataProvider.getMaxHighlightDistance();
        return findClosestInList(dataSetsForTouchPoint, x, y, axis, offset);
    }

    protected float getMinimumDistance(List<HighlightPoint> closestValues, float x, YAxis.AxisDependency axis) {
        // Float.MAX_VALUE stays as the result when no candidate belongs to the given axis.
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < closestValues.size(); i++) {
            HighlightPoint close = closestValues.get(i);
            if (close.getAxis() == axis) {
                float d = Math.abs(getHighlightPos(close) - x);
                if (d < distance) {
                    distance = d;
                }
            }
        }
        return distance;
    }

    protected float getHighlightPos(HighlightPoint sel) {
        return sel.getYPx();
    }

    protected List<HighlightPoint> findCandidates(float xVal, float x, float y) {
        // Results from the previous search are dropped here, so a caller holding the returned list
        // sees it change on the next call.
        this.entries.clear();
        DataSetContainer dataSets = getDataSetList();
        if (dataSets == null) {
            return this.entries;
        }
        int dataSetCount = dataSets.getDataSetCount();
        for (int i = 0; i < dataSetCount; i++) {
            ChartDataSet dataSet = dataSets.getDataSet(i);
            if (dataSet.isHighlightEnabled()) {
                this.entries.addAll(findCandidatesInSet(dataSet, i, xVal, DataSet.Rounding.CLOSEST));
            }
        }
        return this.entries;
    }

    protected List<HighlightPoint> findCandidatesInSet(ChartDataSet dataSet, int dataSetIndex, float xVal, DataSet.Rounding rounding) {
        List<HighlightPoint> candidateSelections = new ArrayList<>();
        List entriesForXValue = dataSet.getEntriesForX(xVal);
        // With no entry exactly at xVal, the nearest entry by the given rounding is looked up.
        // Then all entries sharing its x are fetched, so several entries at one x all become
        // candidates.
        if (entriesForXValue.size() == 0) {
            Entry closest = dataSet.getEntryForX(xVal, Float.NaN, rounding);
            if (closest != null) {
                entriesForXValue = dataSet.getEntriesForX(closest.getX());
            }
        }
        if (entriesForXValue.size() == 0) {
            return candidateSelections;
        }
        for (Entry e : (List<Entry>) entriesForXValue) {
            // Each entry is turned into pixels with its own data set's axis transformer, so left-
            // and right-axis sets are measured on screen consistently.
            PointD pixels = this.dataProvider.getTransformer(dataSet.getAxisDependency()).toPixels(e.getX(), e.getY());
            float xPos = e.getX();
            float yPos = e.getY();
            float pixelsX = (float) pixels.x;
            float pixelsY = (float) pixels.y;
            candidateSelections.add(new HighlightPoint(xPos, yPos, pixelsX, pixelsY, dataSetIndex, dataSet.getAxisDependency()));
        }
        return candidateSelections;
    }

    public HighlightPoint findClosestInList(List<HighlightPoint> valsOfInterest, float x, float y, YAxis.AxisDependency axis, float minSelectionDistance) {
        HighlightPoint sel = null;
        for (int i = 0; i < valsOfInterest.size(); i++) {
            HighlightPoint close = valsOfInterest.get(i);
            // A null axis accepts candidates from both axes.
            if (axis == null || close.getAxis() == axis) {
                float originalDist = getDistance(x, y, close.getXPx(), close.getYPx());
                // The limit shrinks to each accepted distance. A candidate exactly at the limit is
                // rejected and ties keep the earlier one. For example, with limit 50 and distances
                // 30 then 20, the second is selected.
                if (originalDist < minSelectionDistance) {
                    sel = close;
                    minSelectionDistance = originalDist;
                }
            }
        }
        return sel;
    }

    protected float getDistance(float originX, float originY, float x, float y) {
        return (float) Math.hypot(originX - x, originY - y);
    }

    protected ChartData getDataSetList() {
        return this.dataProvider.getData();
    }
}
