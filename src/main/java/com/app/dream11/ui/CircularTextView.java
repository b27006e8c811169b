/*
 * Draws a filled disc with a ring border behind the text that the CustomTextView parent draws.
 * onSizeChanged stores the larger side and half of it. onDraw then paints an outer circle in
 * strokeColor and an inner circle in solidColor, inset by borderWidth, and finally lets the parent
 * draw the text on top. Colors and width come from XML attributes in the two-argument constructor,
 * or from the setters and static helpers.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alralin.commons.R;

public class CircularTextView extends CustomTextView {

    /**
     * Paint for the inner circle; onDraw gives it solidColor.
     */
    Paint borderPaint = new Paint();
    /**
     * Paint for the outer circle; onDraw gives it strokeColor.
     */
    Paint fillPaint = new Paint();
    /**
     * Both size and radius stay 0 until onSizeChanged runs, so a draw before the first layout
     * paints zero-radius circles.
     */
    int size = 0;
    int radius = 0;
    int strokeColor;
    int solidColor;

    private float borderWidth;

    public CircularTextView(final Context context) {
        super(context);
    }

    public CircularTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Attribute indexes 0, 1 and 2 are the solid color, stroke color and border width. The
        // other constructors skip this block, which leaves both colors and borderWidth at their
        // zero defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, com.app.dream11.R.styleable.CircularTextView);
        try {
            strokeColor = a.getColor(1, getResources().getColor(R.color.white));
            // Read as a raw float defaulting to 5 and used as pixels, unlike setStrokeWidth, which
            // scales by density.
            borderWidth = a.getFloat(2, 5);
            solidColor = a.getColor(0, getResources().getColor(2131100769));
        } catch (Exception e) {
        } finally {
            a.recycle();
        }
    }

    public CircularTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        borderPaint.setColor(solidColor);
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(strokeColor);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Example: with size 100 and borderWidth 5, the outer circle is radius 50 centered at
        // (50,50) and the inner is radius 45. That leaves a 5-pixel ring, and the inner circle
        // must be drawn second to cover the middle.
        canvas.drawCircle(size >> 1, size >> 1, radius, fillPaint);
        canvas.drawCircle(size >> 1, size >> 1, radius - borderWidth, borderPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Example: w=120 and h=80 give size 120 and radius 60, so the circle is centered at
        // (60,60).
        size = Math.max(h, w);
        radius = size / 2;

    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        requestLayout();
        invalidate();
    }

    /**
     * Example: dp 2 at density 3.0 gives 6 pixels. No redraw is requested here, so the width shows
     * on the next draw.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        borderWidth = dp * scale;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public static void setBgColor(CircularTextView textView,String colorHex){
        if(textView != null && colorHex!= null){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a
            // null string is skipped by the guard.
            textView.setSolidColor(Color.parseColor(colorHex));
        }
    }

    public static void setBgColorInt(CircularTextView textView,int color){
        if(textView != null ){
            textView.setSolidColor(color);
        }
    }
    public static void setStrokeColor(CircularTextView textView,int color){
        if(textView != null ){
            textView.setStrokeColor(color);
        }
    }
}
