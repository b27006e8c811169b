/*
 * Ties a layer's presence to an animation: the layer's values() is called when the animation
 * starts, and the layer is removed from the host's container when it ends.
 */
package common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.o1;

public final class LayerAnimatorListener extends AnimatorListenerAdapter {
    public final o1 layer;
    public final StoryLayerHost host;

    public LayerAnimatorListener(o1 layer, StoryLayerHost host) {
        this.layer = layer;
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Checks.checkParameter(animation, "animation");
        this.host.container.removeView(this.layer);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.layer.values();
    }
}
