package com.garmeza.design.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The design system's text view. Layouts, bindings and screens use it as a plain text view: its
 * callers set text, colour, tags, visibility and movement methods only.
 */
public class D11TextView extends AppCompatTextView {

    public D11TextView(Context context) {
        super(context);
    }

    public D11TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D11TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
