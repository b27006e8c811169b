package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's candle point (the chart library is not served): its y is the
 * middle of the candle's high and low.
 */
public class CandleEntry extends Entry {
    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
    }
}
