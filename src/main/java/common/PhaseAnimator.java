/*
 * Holds two animation progress values, phaseX and phaseY, and drives them from 0 to 1 with
 * ObjectAnimator, one axis at a time or both together. Each animate call builds a new animator
 * with the caller's duration and easing, attaches the stored update listener and starts it. The
 * animator writes progress back through setPhaseX or setPhaseY, and the listener is how the caller
 * sees each step. Both phases stay at 1 until an animation runs.
 */
package common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public class PhaseAnimator {
    /**
     * 1 is both the starting value and the end value of every animation; subclasses read these
     * fields directly.
     */
    protected float phaseX;
    protected float phaseY;
    private ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator() {
        this.phaseX = 1.0f;
        this.phaseY = 1.0f;
    }

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.phaseX = 1.0f;
        this.phaseY = 1.0f;
        this.updateListener = updateListener;
    }

    private ObjectAnimator createPhaseXAnimator(int duration, Easings.Curve easing) {
        // ObjectAnimator finds setPhaseX through the property name "phaseX", so the name and the
        // setter must stay matched. Easings.Curve is passed as the interpolator, so it has to work
        // as one.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "phaseX", new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(easing);
        ofFloat.setDuration((long) duration);
        return ofFloat;
    }

    private ObjectAnimator createPhaseYAnimator(int duration, Easings.Curve easing) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "phaseY", new float[]{0.0f, 1.0f});
        ofFloat.setInterpolator(easing);
        ofFloat.setDuration((long) duration);
        return ofFloat;
    }

    public void animatePhaseX(int duration, Easings.Curve easing) {
        ObjectAnimator createPhaseXAnimator = createPhaseXAnimator(duration, easing);
        createPhaseXAnimator.addUpdateListener(this.updateListener);
        createPhaseXAnimator.start();
    }

    public void animatePhases(int durationX, int durationY, Easings.Curve easingX, Easings.Curve easingY) {
        ObjectAnimator createPhaseXAnimator = createPhaseXAnimator(durationX, easingX);
        ObjectAnimator createPhaseYAnimator = createPhaseYAnimator(durationY, easingY);
        // Only the longer-running animator reports updates.
        if (durationX > durationY) {
            createPhaseXAnimator.addUpdateListener(this.updateListener);
        } else {
            createPhaseYAnimator.addUpdateListener(this.updateListener);
        }
        createPhaseXAnimator.start();
        createPhaseYAnimator.start();
    }

    public void animatePhaseY(int duration, Easings.Curve easing) {
        ObjectAnimator createPhaseYAnimator = createPhaseYAnimator(duration, easing);
        createPhaseYAnimator.addUpdateListener(this.updateListener);
        createPhaseYAnimator.start();
    }

    public float getPhaseX() {
        return this.phaseX;
    }

    public float getPhaseY() {
        return this.phaseY;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = phaseX;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
