/*
 * Draws one filled circle and owns the pulsing animation for it. Its measured size is the diameter
 * plus a fixed horizontal gap, and onDraw centres the circle inside the padding. setDuration
 * builds the animation set that startAnimation, stopAnimation and hasAnimationStarted use, so it
 * must be called before any of them.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import common.Checks;
import o.DimensionUtils;

public final class DotView extends View {
    private float radius = 12f;
    private final Paint paint = new Paint();
    /**
     * Extra pixels added only to the measured width, which spaces neighbouring dots apart without
     * changing their height.
     */
    private final int extraWidth = DimensionUtils.dpToPx(4);
    private AnimationSet scaleUpAnimationSet;

    public DotView(Context context, float radius, int color) {
        super(context);
        Checks.checkParameter(context, "context");
        this.radius = radius;
        setColor(color);
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    private final void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Checks.checkParameter(canvas, "canvas");
        super.onDraw(canvas);

        // Integer division centres the circle within the padded area, e.g. a width of 28 with no
        // padding gives x = 14.
        float x = (float)(getPaddingLeft() + ((this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight())) / 2));
        float y = (float)(getPaddingTop() + ((this.getHeight() - (this.getPaddingBottom() + this.getPaddingTop())) / 2));

        canvas.drawCircle(x, y, this.radius, this.paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs are ignored, so a 12 px radius always measures 24 px tall and 24 px
        // plus extraWidth wide.
        int desiredWidth = (int)(2.0f * this.radius);
        int desiredHeight = (int)(2.0f * this.radius);
        this.setMeasuredDimension(desiredWidth + extraWidth, desiredHeight);
    }


    public final void setDuration(long duration) {
        // The children share one interpolator and the set's duration, so scale and alpha stay in
        // step, each repeating forever in reverse for a grow-and-brighten, shrink-and-fade pulse.
        final AnimationSet scaleAnimation = new AnimationSet(true);

        ScaleAnimation scaleUpAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        scaleUpAnimation.setRepeatCount(Animation.INFINITE);
        scaleUpAnimation.setRepeatMode(Animation.REVERSE);

        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.3f, 1);
        fadeInAnimation.setRepeatCount(Animation.INFINITE);
        fadeInAnimation.setRepeatMode(Animation.REVERSE);

        scaleAnimation.addAnimation(scaleUpAnimation);
        scaleAnimation.addAnimation(fadeInAnimation);

        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);

        scaleUpAnimationSet = scaleAnimation;
    }

    public final void startAnimation(long startOffSet) {
        // The argument is an absolute animation time, not a delay; the set begins once a draw
        // happens at or after that time.
        scaleUpAnimationSet.setStartTime(startOffSet);
        this.setAnimation(scaleUpAnimationSet);
    }

    public final void stopAnimation() {
        scaleUpAnimationSet.cancel();
        scaleUpAnimationSet.reset();
    }

    public final boolean hasAnimationStarted() {
        return this.scaleUpAnimationSet.hasStarted();
    }
}
