/*
 * Binds activity_paytm_link_flow, a LinearLayout root with an included toolbar and a fragment
 * container, into typed fields. inflate creates the tree, and bind checks each required child in
 * turn, raising NullPointerException for the first one absent.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

import o.ToolbarLayoutBinding;

/** View binding for activity_paytm_link_flow: the toolbar and the container the steps replace. */
public final class ActivityPaytmLinkFlowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;
    public final FrameLayout fragmentContainer;

    private ActivityPaytmLinkFlowBinding(LinearLayout rootView, ToolbarLayoutBinding toolbarLayout, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params of the XML root are not applied, and the returned
        // tree is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_paytm_link_flow, null, false));
    }

    public static ActivityPaytmLinkFlowBinding bind(View rootView) {
        // The toolbar is checked before the container, so when both are missing the message names
        // toolbar_layout.
        int id = R.id.toolbar_layout;
        View toolbarLayout = rootView.findViewById(id);
        if (toolbarLayout != null) {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new ActivityPaytmLinkFlowBinding((LinearLayout) rootView, ToolbarLayoutBinding.bind(toolbarLayout), fragmentContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
