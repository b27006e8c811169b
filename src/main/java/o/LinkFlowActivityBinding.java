/*
 * View binding for a layout whose root is a RelativeLayout holding a fragment container and an
 * included toolbar. inflate builds the view tree and hands it to bind, which checks that both
 * child views exist and wraps the toolbar in its own binding. A missing child stops binding with a
 * NullPointerException naming its resource.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class LinkFlowActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ToolbarLayoutBinding toolbar;

    @Override
    public View getRoot() {
        return rootView();
    }

    private LinkFlowActivityBinding(RelativeLayout rootView, ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public RelativeLayout rootView() {
        return this.rootView;
    }

    public static LinkFlowActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinkFlowActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added to parent afterwards only when asked,
        // so the binding's root is the inflated view itself.
        View view = inflater.inflate(R.layout.activity_paytm_link_flow, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LinkFlowActivityBinding bind(View view) {
        // id is set before each lookup so the error message names whichever child was missing
        // first.
        int id = R.id.fragment_container;
        // The fragment container is only checked for presence; the binding does not keep it.
        if (((FragmentContainerView) view.findViewById(id)) != null) {
            id = R.id.toolbarLayout;
            View toolbarView = view.findViewById(id);
            if (toolbarView != null) {
                // The cast requires the root to be a RelativeLayout, else a ClassCastException is
                // thrown.
                return new LinkFlowActivityBinding((RelativeLayout) view, ToolbarLayoutBinding.bind(toolbarView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
