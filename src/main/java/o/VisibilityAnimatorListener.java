/*
 * Makes a layer's view visible as soon as an animation starts. The 0 passed to setVisibility is
 * View.VISIBLE, applied to the view that d2.values returns for the held layer.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.d2;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final d2 layer;

    public VisibilityAnimatorListener(d2 layer) {
        super();
        this.layer = layer;

    }

    @Override
    public void onAnimationStart(Animator animation) {
        d2.values(this.layer).setVisibility(0);

    }
}
