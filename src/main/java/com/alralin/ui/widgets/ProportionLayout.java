/*
 * ConstraintLayout that reads a width proportion from XML and stores the display width once at
 * construction. On every measure it forces its width to that fraction of the display, whatever
 * width its parent offers.
 */
package com.alralin.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.dreampay.R;

/**
 * Layout whose width is a fixed proportion of the display width.
 */
public final class ProportionLayout extends ConstraintLayout {

    private final float widthProportion;

    private int displayWidth;

    public ProportionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet,
            R.styleable.ProportionLayout, 0, 0
        );

        // Defaults to 1.0 when the attribute is absent, giving the full display width.
        widthProportion = attributes.getFloat(
            R.styleable.ProportionLayout_width_proportion_of_display_width, 1.0f
        );

        initWidth();
        attributes.recycle();
    }

    private void initWidth() {
        setClipToOutline(true);

        this.displayWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored. For example, a 1080-pixel display with proportion
        // 0.8 gives an exact width of 864, and the cast truncates any fraction.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                (int) (displayWidth * widthProportion),
                MeasureSpec.EXACTLY),
            heightMeasureSpec
        );
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
