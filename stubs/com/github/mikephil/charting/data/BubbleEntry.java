package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's bubble (the chart library is not served): a point with a size.
 */
public class BubbleEntry extends Entry {
    private final float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
