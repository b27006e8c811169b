package com.garmeza.design.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The design system's button. Bindings and dialogs use it as a plain button: they set its text and
 * click listener.
 */
public class D11Button extends AppCompatButton {

    public D11Button(Context context) {
        super(context);
    }

    public D11Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D11Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
