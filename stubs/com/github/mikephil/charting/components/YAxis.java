package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's y axis (the chart library is not served): the side of the chart an
 * axis, and the data sets drawn against it, belong to.
 */
public class YAxis {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
