/*
 * Chains two animations: when the animation this listener is attached to ends, the stored
 * animation starts on the stored view. Start and repeat events are ignored.
 */
package o;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class AnimationChainListener implements Animation.AnimationListener {
    /**
     * Typed as Animation, though the constructor only accepts an AlphaAnimation.
     */
    public final Animation animation;
    public final View view;

    public AnimationChainListener(View view, AlphaAnimation alphaAnimation) {
        this.view = view;
        this.animation = alphaAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.view.startAnimation(this.animation);
    }
}
