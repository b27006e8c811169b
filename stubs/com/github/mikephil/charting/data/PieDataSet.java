package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's pie data set (the chart library is not served): where a slice's
 * value is drawn.
 */
public class PieDataSet {
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }
}
