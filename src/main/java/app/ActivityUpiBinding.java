/*
 * View binding for the activity_upi layout. `inflate` builds the tree from R.layout.activity_upi
 * and passes the root to `bind`. `bind` checks that each required child ID is present, then wraps
 * the root and the progress bar in an immutable instance. A missing child aborts binding with a
 * NullPointerException naming the absent resource.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUpiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout();
    }

    private ActivityUpiBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @NonNull
    public ConstraintLayout rootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parentView,
                                             boolean attachToParent) {
        // Passing `parentView` lets the inflater derive layout parameters from it, while `false`
        // defers attaching to the `addView` call below. That call needs a non-null `parentView`
        // whenever `attachToParent` is true, or it throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_upi, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpiBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // `fragment_container` must exist for binding to succeed, but it is only checked and
            // never stored in a field.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityUpiBinding((ConstraintLayout) rootView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
