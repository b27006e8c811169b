/*
 * Binds the player-control layout. bind looks up eight child views of a root by resource ID and,
 * only when all of them are found, returns an object that exposes them as final fields next to the
 * root. The private constructor means bind is the only way to get an instance.
 */
package o;

import com.app.dream11Pro.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * Returned by getRoot to meet the ViewBinding contract.
     */
    private final View rootView;

    public final ImageButton captionsButton;

    public final androidx.constraintlayout.widget.ConstraintLayout controls;

    public final LottieAnimationView forwardIcon;

    public final DefaultTimeBar progressBar;

    public final LottieAnimationView rewindIcon;

    public final View seekOverlay;

    public final ImageButton soundButton;

    public final ImageButton soundButtonOff;

    private PlayerControlsBinding(View view, ImageButton imageButton, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, DefaultTimeBar defaultTimeBar, LottieAnimationView lottieAnimationView2, View view2, ImageButton imageButton2, ImageButton imageButton3) {
        this.rootView = view;
        this.captionsButton = imageButton;
        this.controls = constraintLayout;
        this.forwardIcon = lottieAnimationView;
        this.progressBar = defaultTimeBar;
        this.rewindIcon = lottieAnimationView2;
        this.seekOverlay = view2;
        this.soundButton = imageButton2;
        this.soundButtonOff = imageButton3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first view not found. i always holds the ID
     * being looked up, so the exception names the view that was absent. Example: if controls is
     * absent, i is R.id.controls and the message ends with that resource's name.
     */
    public static PlayerControlsBinding bind(View view) {
        int i = R.id.captionsButton;
        ImageButton imageButton = view.findViewById(i);
        if (imageButton != null) {
            i = R.id.controls;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = view.findViewById(i);
            if (constraintLayout != null) {
                i = R.id.forwardIcon;
                LottieAnimationView lottieAnimationView = view.findViewById(i);
                if (lottieAnimationView != null) {
                    i = R.id.progressBar;
                    DefaultTimeBar defaultTimeBar = view.findViewById(i);
                    if (defaultTimeBar != null) {
                        i = R.id.rewindIcon;
                        LottieAnimationView lottieAnimationView2 = view.findViewById(i);
                        if (lottieAnimationView2 != null) {
                            i = R.id.seekOverlay;
                            View viewById = view.findViewById(i);
                            if (viewById != null) {
                                i = R.id.soundButton;
                                ImageButton imageButton2 = view.findViewById(i);
                                if (imageButton2 != null) {
                                    i = R.id.soundButtonOff;
                                    ImageButton imageButton3 = view.findViewById(i);
                                    if (imageButton3 != null) {
                                        return new PlayerControlsBinding(view, imageButton, constraintLayout, lottieAnimationView, defaultTimeBar, lottieAnimationView2, viewById, imageButton2, imageButton3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
