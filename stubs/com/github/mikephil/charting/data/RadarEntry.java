package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's radar point (the chart library is not served): a value on one
 * spoke.
 */
public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }
}
