package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's bar (the chart library is not served): one bar's value at x.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
