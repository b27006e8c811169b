package com.garmeza.design.chip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The design system's chip: a text view whose text its binding sets.
 */
public class CustomChipTextView extends AppCompatTextView {

    public CustomChipTextView(Context context) {
        super(context);
    }

    public CustomChipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomChipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
