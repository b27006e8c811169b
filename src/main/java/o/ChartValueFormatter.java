package o;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarEntry;

/**
 * Turns chart values into label text. Every label falls back to formatValue of the entry's own
 * value (a bubble's size, a candle's high), which prints the number as it is.
 */
public abstract class ChartValueFormatter {
    public String formatValue(float value) {
        return String.valueOf(value);
    }

    public String formatLabel(float value) {
        return formatValue(value);
    }

    public String formatBarLabel(BarEntry entry) {
        return formatValue(entry.getY());
    }

    public String formatStackedBarLabel(float value, BarEntry entry) {
        return formatValue(value);
    }

    public String formatPointLabel(Entry entry) {
        return formatValue(entry.getY());
    }

    public String formatPieLabel(float value, PieEntry entry) {
        return formatValue(value);
    }

    public String formatRadarLabel(RadarEntry entry) {
        return formatValue(entry.getY());
    }

    public String formatBubbleLabel(BubbleEntry entry) {
        return formatValue(entry.getSize());
    }

    public String formatCandleLabel(CandleEntry entry) {
        return formatValue(entry.getHigh());
    }
}
