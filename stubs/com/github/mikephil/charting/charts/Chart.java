package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for MPAndroidChart's base chart view (the chart library is not served): a ViewGroup
 * that the chart copies in o/ take their context from.
 */
public abstract class Chart extends ViewGroup {
    public Chart(Context context) {
        super(context);
    }
}
