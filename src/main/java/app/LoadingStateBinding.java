/*
 * Binds a loading-state layout with three required children: an error text, a Lottie animation and
 * a retry button. bind looks them up in a fixed order and requires the root itself to be a
 * ConstraintLayout. It fails on the first child that is absent.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingStateBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView errorMessage;
    public final LottieAnimationView loadingAnimation;
    public final Button retryButton;

    @Override
    public View getRoot() {
        // Delegates to getRootLayout, so both methods return the same ConstraintLayout.
        return getRootLayout();
    }

    private LoadingStateBinding(ConstraintLayout rootLayout, TextView errorMessage, LottieAnimationView loadingAnimation, Button retryButton) {
        this.rootLayout = rootLayout;
        this.errorMessage = errorMessage;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The order of lookups decides which id is reported. Because id is reassigned before each
     * lookup, a missing errorMessage is reported even if the other two views are also absent.
     */
    public static LoadingStateBinding bind(View rootView) {
        // Look up each required view; the first missing one ends up in the exception below.
        int id;
        missingId: {
            id = R.id.errorMessage;
            TextView errorMessage = rootView.findViewById(id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = rootView.findViewById(id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }

            // This cast throws ClassCastException when rootView is not a ConstraintLayout, even
            // though all three children were found.
            return new LoadingStateBinding((ConstraintLayout) rootView, errorMessage,
                    loadingAnimation, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
