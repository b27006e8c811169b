/*
 * View binding for the activity_wallet layout, following the same inflate-then-bind path. The root
 * is inflated without attaching, optionally added to the parent, and then `bind` looks up the
 * single required progress bar and wraps it with the root. Binding fails with a
 * NullPointerException naming the resource when that view is absent.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout();
    }

    private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public ConstraintLayout rootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parentView,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallet, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The layout root must itself be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new ActivityWalletBinding((ConstraintLayout) rootView, progressBar);
        }
        // This line is reached only through the `break`, so `id` is R.id.progressBar here, and its
        // full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
