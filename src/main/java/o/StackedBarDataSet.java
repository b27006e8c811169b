/*
 * Holds bar entries that may each carry an array of stacked values, plus bar styling values. The
 * constructor hands the list to the base data set, then scans it once for the largest stack and
 * once to count every value. calcMinMax widens the inherited yMin/yMax range per entry and
 * registers it with addEntry. Only highlight colour, alpha and stack labels have setters; border
 * width and shadow colour keep their initial values.
 */
package o;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class StackedBarDataSet extends BaseChartDataSet implements BarDataSetContract {
    /**
     * Starts at 1 so a list of unstacked entries, or an empty list, reports a stack size of 1 and
     * isStacked stays false.
     */
    private int maxStackSize = 1;
    private int highlightColor = Color.rgb(215, 215, 215);
    private float barBorderWidth = 0.0f;
    private int barShadowColor = -16777216;
    private int highlightAlpha = 120;
    private int totalValueCount = 0;
    private String[] stackLabels = {"Stack"};

    @Override // o.BaseChartDataSet
    public void updateMinMax(Entry entry) {
        calcMinMax((BarEntry) entry);
    }

    public StackedBarDataSet(List list, String str) {
        super(list, str);
        this.color = Color.rgb(0, 0, 0);
        findMaxStackSize(list);
        countValues(list);
    }

    /**
     * An entry with no stack array counts as one value, a stacked entry counts its array length;
     * entries null and [1,2,3] give 4.
     */
    private void countValues(List<BarEntry> list) {
        this.totalValueCount = 0;
        for (int i = 0; i < list.size(); i++) {
            float[] stackValues = list.get(i).HaptikSDK$a();
            if (stackValues == null) {
                this.totalValueCount++;
            } else {
                this.totalValueCount += stackValues.length;
            }
        }
    }

    /**
     * Only raises the count above its initial 1, so stacks of one value leave it unchanged.
     */
    private void findMaxStackSize(List<BarEntry> list) {
        for (int i = 0; i < list.size(); i++) {
            float[] stackValues = list.get(i).HaptikSDK$a();
            if (stackValues != null && stackValues.length > this.maxStackSize) {
                this.maxStackSize = stackValues.length;
            }
        }
    }

    protected void calcMinMax(BarEntry barEntry) {
        // Null and NaN entries return early and are never passed to addEntry.
        if (barEntry == null || Float.isNaN(barEntry.Instrument())) {
            return;
        }
        if (barEntry.HaptikSDK$a() == null) {
            if (barEntry.Instrument() < this.yMin) {
                this.yMin = barEntry.Instrument();
            }
            if (barEntry.Instrument() > this.yMax) {
                this.yMax = barEntry.Instrument();
            }
        } else {
            // Stacked entries widen yMin with the negation of values() and yMax with valueOf().
            if ((-barEntry.values()) < this.yMin) {
                this.yMin = -barEntry.values();
            }
            if (barEntry.valueOf() > this.yMax) {
                this.yMax = barEntry.valueOf();
            }
        }
        addEntry(barEntry);
    }

    @Override // o.BarDataSetContract
    public int getStackSize() {
        return this.maxStackSize;
    }

    @Override // o.BarDataSetContract
    public boolean isStacked() {
        return this.maxStackSize > 1;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override // o.BarDataSetContract
    public int getHighlightColor() {
        return this.highlightColor;
    }

    @Override // o.BarDataSetContract
    public float getBarBorderWidth() {
        return this.barBorderWidth;
    }

    @Override // o.BarDataSetContract
    public int getBarShadowColor() {
        return this.barShadowColor;
    }

    public void setHighlightAlpha(int highlightAlpha) {
        this.highlightAlpha = highlightAlpha;
    }

    @Override // o.BarDataSetContract
    public int getHighlightAlpha() {
        return this.highlightAlpha;
    }

    /**
     * Stores the given array itself, and getStackLabels returns that same array.
     */
    public void setStackLabels(String[] stackLabels) {
        this.stackLabels = stackLabels;
    }

    @Override // o.BarDataSetContract
    public String[] getStackLabels() {
        return this.stackLabels;
    }
}
