/*
 * fromAnimator captures a ValueAnimator's start delay, duration, interpolator, repeat count and
 * repeat mode into a snapshot that cannot change. applyTo later writes that snapshot onto any
 * Animator, and the two getters expose the captured delay and duration.
 */
package o;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * When one property's animation starts, how long it runs and how it eases and repeats, read from
 * its animator and applied to another (AnimatorSpec).
 */
public final class AnimationTiming {
    private final long delay;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final int repeatCount;
    private final int repeatMode;

    /**
     * The constructor is private, so instances are only made through fromAnimator.
     */
    private AnimationTiming(long delay, long duration, TimeInterpolator interpolator, int repeatCount, int repeatMode) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
    }

    static AnimationTiming fromAnimator(ValueAnimator animator) {
        return new AnimationTiming(animator.getStartDelay(), animator.getDuration(), animator.getInterpolator(),
                animator.getRepeatCount(), animator.getRepeatMode());
    }

    public void applyTo(Animator animator) {
        animator.setStartDelay(this.delay);
        animator.setDuration(this.duration);
        animator.setInterpolator(this.interpolator);
        // A plain Animator has no repeat count or mode, so those two captured values are dropped
        // when the target is not a ValueAnimator; delay, duration and interpolator are always
        // written.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(this.repeatCount);
            ((ValueAnimator) animator).setRepeatMode(this.repeatMode);
        }
    }

    public long getDelay() {
        return this.delay;
    }

    public long getDuration() {
        return this.duration;
    }
}
