/*
 * Glide transition options for Drawables; every crossFade overload ends in transition and returns
 * this object, so calls can be chained.
 */
package o;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableBuilder extends TransitionOptions<DrawableBuilder, Drawable> {
    /**
     * The int goes to DrawableCrossFadeFactory.Builder, is built, and is set as the transition.
     */
    public static DrawableBuilder withCrossFade(int i) {
        return new DrawableBuilder().crossFade(i);
    }

    public DrawableBuilder crossFade(int i) {
        return crossFade(new DrawableCrossFadeFactory.Builder(i));
    }

    public DrawableBuilder crossFade(DrawableCrossFadeFactory crossFadeFactory) {
        // transition stores the factory on these options and returns them typed as
        // DrawableBuilder.
        return transition(crossFadeFactory);
    }

    public DrawableBuilder crossFade(DrawableCrossFadeFactory.Builder builder) {
        return crossFade(builder.build());
    }
}
