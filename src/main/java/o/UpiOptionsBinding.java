/*
 * View binding for the activity_upi_options layout: inflate builds the view tree and bind locates
 * the required child views by ID. It keeps the root ConstraintLayout, two groups, the progress bar
 * and a nested toolbar binding. bind checks views in a fixed order and stops at the first missing
 * one, turning its resource name into the exception message. Several views are looked up only to
 * prove they exist and are not kept.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class UpiOptionsBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final Group groupEmptyState;
    public final Group groupFragmentContainer;
    public final ProgressBar progressBar;
    public final ToolbarLayoutBinding toolbarLayout;

    
    @Override
    public View getRoot() {
        return rootLayout;
    }

    private UpiOptionsBinding(ConstraintLayout rootLayout, Group groupEmptyState, Group groupFragmentContainer, ProgressBar progressBar, ToolbarLayoutBinding toolbarLayout) {
        this.rootLayout = rootLayout;
        this.groupEmptyState = groupEmptyState;
        this.groupFragmentContainer = groupFragmentContainer;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static UpiOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * The layout is inflated without attaching so it still gets the parent's layout parameters,
     * then added by hand when attachToParent is true; parent must be non-null in that case.
     */
    public static UpiOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.lib.dreampay.R.layout.activity_upi_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UpiOptionsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view, so the code after the block can name that view.
        missingId: {
            id = com.lib.dreampay.R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = com.lib.dreampay.R.id.groupEmptyState;
            Group groupEmptyState = rootView.findViewById(id);
            if (groupEmptyState == null) {
                break missingId;
            }

            id = com.lib.dreampay.R.id.groupFragmentContainer;
            Group groupFragmentContainer = rootView.findViewById(id);
            if (groupFragmentContainer == null) {
                break missingId;
            }

            id = com.lib.dreampay.R.id.guidelineEmptyState;
            Guideline guidelineEmptyState = rootView.findViewById(id);
            if (guidelineEmptyState == null) {
                break missingId;
            }

            id = com.lib.dreampay.R.id.ivEmptyState;
            ImageView ivEmptyState = rootView.findViewById(id);
            if (ivEmptyState == null) {
                break missingId;
            }

            id = com.lib.dreampay.R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.lib.dreampay.R.id.toolbarLayout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The toolbar's child binding is built here, before the empty-state message view is
            // checked, so a missing text view is reported only after this call has run.
            ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(toolbarLayout);

            id = com.lib.dreampay.R.id.tvEmptyStateMessage;
            TextView tvEmptyStateMessage = rootView.findViewById(id);
            if (tvEmptyStateMessage == null) {
                break missingId;
            }

            // The root view is cast to ConstraintLayout, so a layout with a different root type
            // fails here with a ClassCastException.
            return new UpiOptionsBinding((ConstraintLayout) rootView, groupEmptyState, groupFragmentContainer, progressBar, bind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if progressBar is absent, the message ends with that ID's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
