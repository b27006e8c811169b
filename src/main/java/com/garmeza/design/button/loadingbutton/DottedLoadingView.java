/*
 * Lays out a horizontal row of DotView circles configured from XML attributes and pulses them in a
 * staggered wave. The constructor reads count, colour and size, then setupDots creates each dot
 * and gives it the same duration. startAnimation offsets each dot's start time by dotDelay, and
 * the window, visibility and focus callbacks start or stop the row, with animationPending carrying
 * the running state across a detach and reattach.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

import common.Checks;
import common.R;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import o.DimensionUtils;

public final class DottedLoadingView extends LinearLayout {
    private int dotCount = 3;
    private final long animationDuration;
    private long dotDelay;
    private final ArrayList<DotView> dots;
    /**
     * Set once a start succeeds; on detach it is recomputed from the last dot, and on attach a
     * true value triggers a restart and is then cleared.
     */
    private boolean animationPending;

    public DottedLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dots = new ArrayList();
        Checks.checkParameter(context, "context");
        Checks.checkParameter(attrs, "attrs");
        // Both use the default count of 3 because attributes are read later, giving 600 ms per
        // pulse and a 200 ms step; a different dotsCount does not change them.
        this.animationDuration = 200L * (long)this.dotCount;
        this.dotDelay = this.animationDuration / (long)this.dotCount;
        this.setElevation(0.0f);
        int dotsColor;
        int size;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedLoadingView, 0, 0);

        try {
            // Counts above 10 are clamped to 10, and a missing attribute keeps 3.
            this.dotCount = RangesKt.coerceAtMost(typedArray.getInt(R.styleable.DottedLoadingView_dotsCount, 3), 10);
            dotsColor = typedArray.getColor(R.styleable.DottedLoadingView_dotsColor, ContextCompat.getColor(context, R.color.d11_color_bg__positiveMedium));
            size = typedArray.getInt(R.styleable.DottedLoadingView_dotSize, 1);
            // The size attribute is used as an index into DotSize.values(), so 0 is SMALL and 1,
            // the default, is MEDIUM.
            this.setupDots(dotsColor, DotSize.values()[size]);
        } finally {
            // Runs in finally so the TypedArray is released even if reading or dot setup throws.
            typedArray.recycle();
        }

    }

    private final void setupDots(int dotsColor, DotSize size) {
        setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(17);
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.loading_button_selector);
        this.setBackground(drawable);
        int dotCount = this.dotCount;

        for(int i = 0; i < dotCount; ++i) {
            Context context = this.getContext();
            // MEDIUM dots get a 6 dp radius and SMALL ones 4 dp.
            float radius = (float)DimensionUtils.dpToPx(size == DotSize.MEDIUM ? 6 : 4);
            DotView dotView = new DotView(context, radius, dotsColor);
            dots.add(dotView);
            this.addView(dotView);
        }

        Iterator<DotView> it = dots.iterator();
        while (it.hasNext()) {
            DotView dot = it.next();
            dot.setDuration(animationDuration);
        }
    }

    public final void startAnimation() {
        try {
            long timeOffset = 0L;
            Iterator<DotView> it = this.dots.iterator();
            while(it.hasNext()) {
                // Each dot starts dotDelay after the previous one: with three dots, at now,
                // now+200 and now+400 ms, which produces the wave.
                it.next().startAnimation(AnimationUtils.currentAnimationTimeMillis() + timeOffset);
                timeOffset += dotDelay;
            }
            animationPending = true;
        } catch (Exception e) {
            // Failures while starting are ignored.
        }
    }

    public final void stopAnimation() {
        try {
            Iterator<DotView> it = this.dots.iterator();
            while(it.hasNext()) {
                it.next().stopAnimation();
            }
        } catch (Exception e) {
            // Failures while stopping are ignored.
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationPending) {
            this.startAnimation();
            animationPending = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The last dot has the latest start time, so it is the one checked; an empty row gives
        // false.
        DotView last = (DotView) CollectionsKt.lastOrNull(dots);
        animationPending = last != null ? last.hasAnimationStarted() : false;
        this.stopAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        Checks.checkParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE stops the dots.
        if (visibility == View.VISIBLE) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    public enum DotSize {
        SMALL(0), MEDIUM(1);
        private final int value;

        DotSize(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
