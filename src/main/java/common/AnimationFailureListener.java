package common;

import com.airbnb.lottie.LottieListener;
import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

/** Hands a Lottie composition failure back to the view it was set on. */
public final class AnimationFailureListener implements LottieListener<Throwable> {
    private final Dream11LottieAnimationView view;

    public AnimationFailureListener(Dream11LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public void onResult(Throwable error) {
        Dream11LottieAnimationView.onAnimationFailed(view);
    }
}
