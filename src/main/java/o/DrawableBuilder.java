package o;

import android.graphics.drawable.Drawable;

public final class DrawableBuilder extends TransitionOptionsBase<DrawableBuilder, Drawable> {
    /**
     * The int goes to CrossFadeFactory.Builder, is built, and is set as the transition.
     */
    public static DrawableBuilder withCrossFade(int i) {
        return new DrawableBuilder().crossFade(i);
    }

    public DrawableBuilder crossFade(int i) {
        return crossFade(new CrossFadeFactory.Builder(i));
    }

    public DrawableBuilder crossFade(CrossFadeFactory crossFadeFactory) {
        return transition(crossFadeFactory);
    }

    public DrawableBuilder crossFade(CrossFadeFactory.Builder builder) {
        return crossFade(builder.build());
    }
}
