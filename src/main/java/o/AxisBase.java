/*
 * Holds the shared state of a chart axis: drawing flags, colors and line widths, label count and
 * formatting, limit lines, and the numeric extent (min, max, range) that labels are placed within.
 * Callers configure it through the setters, then computeAxisValues turns the data's lowest and
 * highest values into the final extent, keeping any bound fixed by setMin or setMax. Label text
 * comes from entries through the value formatter, which is rebuilt lazily when the default one no
 * longer matches decimals.
 */
package o;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /**
     * Count of label entries; hasLabels needs it above zero as well as labels enabled.
     */
    public int entryCount;
    protected ValueFormatter valueFormatter;
    public int decimals;
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = 1.0F;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1.0F;
    /**
     * Axis values that labels are built from; getLongestLabel and getFormattedLabel read only this
     * array.
     */
    public float[] entries = new float[0];
    public float[] centeredEntries = new float[0];
    /**
     * Kept between 2 and 25 by setLabelCount.
     */
    private int labelCount = 6;
    protected float granularity = 1.0F;
    protected boolean granularityEnabled = false;
    protected boolean forced = false;
    protected boolean drawValues = true;
    protected boolean drawAxisLine = true;
    protected boolean drawZeroLine = true;
    protected boolean labelsEnabled = false;
    private DashPathEffect gridDashPathEffect = null;
    private DashPathEffect axisLineDashPathEffect = null;
    protected boolean drawGridLines = false;
    protected boolean drawLabels = true;
    /**
     * customMinimum is subtracted from the data minimum and customMaximum added to the data
     * maximum in computeAxisValues, each only when that bound is not fixed.
     */
    protected float customMinimum = 0.0F;
    protected float customMaximum = 0.0F;
    /**
     * Set by setMin and setMax; once true, computeAxisValues keeps the stored bound instead of
     * deriving it from data.
     */
    protected boolean customMinimumSet = false;
    protected boolean customMaximumSet = false;
    /**
     * The computed extent; setMin, setMax and computeAxisValues each keep range equal to the
     * absolute difference of max and min.
     */
    public float max = 0.0F;
    public float min = 0.0F;
    public float range = 0.0F;
    protected List<LimitLine> limitLines;

    public AxisBase() {
        // Offsets are given in dp and stored in pixels.
        this.xOffset = Utils.convertDpToPixel(10.0F);
        this.yOffset = Utils.convertDpToPixel(5.0F);
        this.labelOffset = Utils.convertDpToPixel(5.0F);
        this.limitLines = new ArrayList<>();
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValues() {
        return this.drawValues;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLine() {
        return this.drawAxisLine;
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
    }

    public boolean hasLabels() {
        return this.labelsEnabled && this.entryCount > 0;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return this.axisLineColor;
    }

    public void setGridLineWidth(float width) {
        // The width is given in dp and stored, and returned by the getter, in pixels.
        this.gridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return this.gridLineWidth;
    }

    public void setAxisLineWidth(float width) {
        this.axisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return this.axisLineWidth;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return this.gridColor;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLine() {
        return this.drawZeroLine;
    }

    public void setLabelCount(int count) {
        // Example: 40 becomes 25 and 1 becomes 2. Setting a count this way also clears the forced
        // flag.
        if (count > 25) {
            count = 25;
        }

        if (count < 2) {
            count = 2;
        }

        this.labelCount = count;
        this.forced = false;
    }

    public void setLabelCount(int count, boolean force) {
        // The one-argument overload resets forced, so the flag must be applied after it.
        this.setLabelCount(count);
        this.forced = force;
    }

    public boolean isForced() {
        return this.forced;
    }

    public int getLabelCount() {
        return this.labelCount;
    }

    public boolean isGranularityEnabled() {
        return this.granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public float getGranularity() {
        return this.granularity;
    }

    public void setGranularity(float granularity) {
        // Setting a granularity also turns granularity on.
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void addLimitLine(LimitLine line) {
        this.limitLines.add(line);
        this.limitLines.size();
    }

    public void removeAllLimitLines() {
        this.limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return this.limitLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLines() {
        return this.drawGridLines;
    }

    public boolean isDrawLabels() {
        return this.drawLabels;
    }

    public String getLongestLabel() {
        String longest = "";

        // Null labels are skipped and ties keep the first label found; an empty entries array
        // yields an empty string.
        for (int i = 0; i < this.entries.length; ++i) {
            String text = this.getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }

        return longest;
    }

    public String getFormattedLabel(int index) {
        // An out-of-range index gives an empty string instead of throwing.
        return index >= 0 && index < this.entries.length ? this.getValueFormatter().getFormattedValue(this.entries[index]) : "";
    }

    public void setValueFormatter(ValueFormatter f) {
        if (f == null) {
            // A null formatter is replaced by a default one built from the current decimals.
            this.valueFormatter = new DefaultValueFormatter(this.decimals);
        } else {
            this.valueFormatter = f;
        }

    }

    public ValueFormatter getValueFormatter() {
        // Recreate the default formatter when it is missing or its digit count no longer matches
        if (this.valueFormatter == null || this.valueFormatter instanceof DefaultValueFormatter && ((DefaultValueFormatter)this.valueFormatter).getDecimalDigits() != this.decimals) {
            this.valueFormatter = new DefaultValueFormatter(this.decimals);
        }

        return this.valueFormatter;
    }

    public void setAxisLineDashPattern(float lineLength, float spaceLength, float phase) {
        float[] pointerDash = new float[]{lineLength, spaceLength};
        this.axisLineDashPathEffect = new DashPathEffect(pointerDash, phase);
    }

    public DashPathEffect getAxisLineDashPathEffect() {
        return this.axisLineDashPathEffect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return this.gridDashPathEffect;
    }

    public void setMin(float min) {
        this.customMinimumSet = true;
        this.min = min;
        // The range uses whatever max is stored now, which may still be its default.
        this.range = Math.abs(this.max - min);
    }

    public void setMax(float max) {
        this.customMaximumSet = true;
        this.max = max;
        this.range = Math.abs(max - this.min);
    }

    /**
     * Example: data from 10 to 50 with customMinimum 5, customMaximum 5 and no fixed bounds gives
     * min 5, max 55 and range 50.
     */
    public void computeAxisValues(float yMin, float yMax) {
        float min;
        if (this.customMinimumSet) {
            min = this.min;
        } else {
            min = yMin - this.customMinimum;
        }

        float max;
        if (this.customMaximumSet) {
            max = this.max;
        } else {
            max = yMax + this.customMaximum;
        }

        // Widen an empty range so the axis still has an extent
        if (Math.abs(max - min) == 0.0F) {
            // Example: min and max both at 7 become 6 and 8, with range 2.
            max = max + 1.0F;
            min -= 1.0F;
        }

        this.min = min;
        this.max = max;
        this.range = Math.abs(max - min);
    }

    public void setCustomMinimum(float minValue) {
        this.customMinimum = minValue;
    }

    public void setCustomMaximum(float maxValue) {
        this.customMaximum = maxValue;
    }
}
