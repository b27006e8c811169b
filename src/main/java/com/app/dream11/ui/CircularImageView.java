/*
 * Thin subclass of the library circular image view. Its only additions are two static helpers that
 * take the view as their first argument and forward to its instance setters.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import o.DimensionUtils;

public class CircularImageView extends com.mikhaellopez.circularimageview.CircularImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setBorderWidth(CircularImageView view, int width) {
        // The int width goes through DimensionUtils.dpToPx before it reaches the library setter,
        // so callers pass the unconverted value.
        view.setBorderWidth(DimensionUtils.dpToPx(width));
    }

    public static void setContentDescription(CircularImageView view, String description) {
        view.setContentDescription(description);
    }
}
