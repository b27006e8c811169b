/*
 * Mutable holder for one chart legend entry: label, form, form size, line width, dash effect and
 * color. The no-argument constructor leaves the DEFAULT form, NaN size and width, a null dash
 * effect and the preset formColor.
 */
package o;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;

public class LegendEntryData {
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formLineWidth = Float.NaN;
    public DashPathEffect formLineDashEffect = null;
    public int formColor = 1122867;
    public String label;
    public float formSize = Float.NaN;

    public LegendEntryData() {
    }

    public LegendEntryData(String label, Legend.LegendForm form, float formSize, float formLineWidth, DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
