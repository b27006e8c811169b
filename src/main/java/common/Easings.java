package common;

import android.animation.TimeInterpolator;

/**
 * Easing curves for the chart's phase animations (PhaseAnimator hands one to its animators).
 */
public final class Easings {
    private Easings() {
    }

    public interface Curve extends TimeInterpolator {
    }
}
