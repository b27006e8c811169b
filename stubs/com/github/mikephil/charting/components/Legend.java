package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's legend (the chart library is not served): the legend form shapes
 * the chart code names.
 */
public class Legend {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }
}
