/*
 * Progress-indicator drawable that hands sizing and painting of the track and indicator to a
 * linear or circular drawer, and eases level changes with a spring. A level set through
 * setLevelFraction or setLevel arrives in onLevelChange, which either animates the spring toward
 * it or jumps there when system animations are off. The spring drives the LEVEL property, whose
 * setter stores the shown fraction and invalidates, so each frame redraws with that fraction.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndicatorDrawable<S extends IndicatorSpec> extends VisibilityAnimatedDrawable {
    // Animates the level fraction, scaled to the drawable level range of 0..10000.
    private static final FloatPropertyCompat<IndicatorDrawable> LEVEL = new FloatPropertyCompat<IndicatorDrawable>("indicatorLevel") {
        @Override
        public float getValue(IndicatorDrawable indicatorDrawable) {
            return indicatorDrawable.getLevelFraction() * 10000.0f;
        }

        @Override
        public void setValue(IndicatorDrawable indicatorDrawable, float f) {
            indicatorDrawable.setLevelFractionInternal(f / 10000.0f);
        }
    };
    private IndicatorDrawer<S> drawer;
    /**
     * Fraction currently drawn, from 0 to 1; it trails the drawable level while the spring runs.
     */
    private float level;
    private boolean skipAnimation = false;
    private final SpringForce spring;
    private final SpringAnimation springAnimation;

    IndicatorDrawable(Context context, IndicatorSpec spec, IndicatorDrawer<S> indicatorDrawer) {
        super(context, spec);
        setDrawer(indicatorDrawer);
        // Damping ratio 1 settles without overshoot; the base stiffness of 50 is rescaled by the
        // system animator duration scale whenever visibility changes.
        this.spring = new SpringForce();
        this.spring.setDampingRatio(1.0f);
        this.spring.setStiffness(50.0f);
        this.springAnimation = new SpringAnimation(this, LEVEL);
        this.springAnimation.setSpring(this.spring);
        // Starts full: fraction 1 becomes level 10000.
        setLevelFraction(1.0f);
    }

    public static IndicatorDrawable<LinearProgressIndicatorSpec> createLinear(Context context, LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        return new IndicatorDrawable<>(context, linearProgressIndicatorSpec, new LinearIndicatorDrawer(linearProgressIndicatorSpec));
    }

    public static IndicatorDrawable<CircularProgressIndicatorSpec> createCircular(Context context, CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        return new IndicatorDrawable<>(context, circularProgressIndicatorSpec, new CircularIndicatorDrawer(circularProgressIndicatorSpec));
    }

    @Override
    boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);
        float scale = animatorScaleProvider.getSystemAnimatorDurationScale(context.getContentResolver());
        // A scale of 0 means animations are disabled, so level changes jump; otherwise stiffness
        // is divided by the scale, e.g. scale 2 gives 25, a slower spring.
        if (scale == 0.0f) {
            this.skipAnimation = true;
        } else {
            this.skipAnimation = false;
            this.spring.setStiffness(50.0f / scale);
        }
        return changed;
    }

    public void jumpToCurrentState() {
        this.springAnimation.skipToEnd();
        setLevelFractionInternal(((float) getLevel()) / 10000.0f);
    }

    /**
     * The spring runs in level units from 0 to 10000, and its start comes from the fraction on
     * screen, so a new target continues from what is shown rather than from the old target.
     * Returning true reports that the drawable changed.
     */
    protected boolean onLevelChange(int i) {
        if (this.skipAnimation) {
            this.springAnimation.skipToEnd();
            setLevelFractionInternal(((float) i) / 10000.0f);
        } else {
            this.springAnimation.setStartValue(getLevelFraction() * 10000.0f);
            this.springAnimation.animateToFinalPosition((float) i);
        }
        return true;
    }

    public int getIntrinsicWidth() {
        return this.drawer.getPreferredWidth();
    }

    public int getIntrinsicHeight() {
        return this.drawer.getPreferredHeight();
    }

    public void setLevelFraction(float f) {
        // Fractions are truncated to whole level units: 0.5 gives 5000 and 0.99999 gives 9999.
        setLevel((int) (f * 10000.0f));
    }

    public void draw(Canvas canvas) {
        Rect rect = new Rect();
        // Nothing is drawn for empty bounds, an invisible drawable or an empty clip; save and
        // restore bracket whatever adjustCanvas changes on the canvas.
        if (!getBounds().isEmpty() && isVisible() && canvas.getClipBounds(rect)) {
            canvas.save();
            this.drawer.adjustCanvas(canvas, getGrowFraction());
            this.drawer.fillTrack(canvas, this.paint);
            // Only the first indicator color is used, with the drawable's alpha applied, and the
            // indicator spans from 0 to the shown fraction.
            int color = ColorBlending.withAlpha(baseSpec.indicatorColors[0], getAlpha());
            this.drawer.fillIndicator(canvas, this.paint, 0.0f, getLevelFraction(), color);
            canvas.restore();
        }
    }

    private float getLevelFraction() {
        return this.level;
    }

    private void setLevelFractionInternal(float f) {
        this.level = f;
        invalidateSelf();
    }

    public IndicatorDrawer<S> getDrawer() {
        return this.drawer;
    }

    void setDrawer(IndicatorDrawer<S> indicatorDrawer) {
        this.drawer = indicatorDrawer;
        indicatorDrawer.registerDrawable(this);
    }
}
