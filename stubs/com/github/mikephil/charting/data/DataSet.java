package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's data set (the chart library is not served): how a lookup by x value
 * picks an entry when no entry sits exactly at that x (the next one up, the next one down, or the
 * closest).
 */
public class DataSet {
    public enum Rounding {
        UP, DOWN, CLOSEST
    }
}
