package o;

import android.animation.ValueAnimator;

/**
 * When one property's animation starts and how long it runs, read from its animator (AnimatorSpec).
 */
public final class AnimationTiming {
    private final long delay;
    private final long duration;

    private AnimationTiming(long delay, long duration) {
        this.delay = delay;
        this.duration = duration;
    }

    static AnimationTiming fromAnimator(ValueAnimator animator) {
        return new AnimationTiming(animator.getStartDelay(), animator.getDuration());
    }

    public long getDelay() {
        return this.delay;
    }

    public long getDuration() {
        return this.duration;
    }
}
