/*
 * Supplies Glide with drawable transitions: results from the memory cache get none, and every
 * other source gets one shared cross-fade. The cross-fade is built on first use from the duration
 * and cross-fade flag fixed at construction, then reused for later requests. Builder is the public
 * way to create an instance.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class FadeTransitionFactory implements TransitionFactory<Drawable> {
    private final boolean crossFadeEnabled;
    private final int duration;
    private DrawableCrossFadeTransition transition;

    public static class Builder {
        private boolean crossFadeEnabled;
        private final int duration;

        public Builder() {
            // With no argument the duration defaults to 300, which Glide's cross-fade reads as
            // milliseconds.
            this(300);
        }

        public Builder(int i) {
            this.duration = i;
        }

        public FadeTransitionFactory build() {
            return new FadeTransitionFactory(this.duration, this.crossFadeEnabled);
        }
    }

    protected FadeTransitionFactory(int i, boolean z) {
        this.duration = i;
        this.crossFadeEnabled = z;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Images served from the memory cache are shown without a transition, first resource or not
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.get();
        }
        return getTransition();
    }

    private Transition<Drawable> getTransition() {
        // Created once and cached, so every load that does not come from the memory cache returns
        // the same instance.
        if (this.transition == null) {
            this.transition = new DrawableCrossFadeTransition(this.duration, this.crossFadeEnabled);
        }
        return this.transition;
    }
}
