package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's pie slice (the chart library is not served): one slice's value.
 */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
