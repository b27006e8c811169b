/*
 * Binds the activity_card layout, a LinearLayout root holding a fragment container and an included
 * toolbar, into typed fields. inflate builds the view tree and passes it to bind. bind looks up
 * each required child and wraps the toolbar's include in its own ToolbarLayoutBinding, and a
 * missing child stops binding with a NullPointerException.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

import o.ToolbarLayoutBinding;

/** View binding for activity_card: the toolbar over the card screens' fragment container. */
public final class ActivityCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    public final ToolbarLayoutBinding toolbarLayout;

    private ActivityCardBinding(LinearLayout rootView, FrameLayout fragmentContainer, ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityCardBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_card, null, false));
    }

    public static ActivityCardBinding bind(View rootView) {
        // id always holds the ID last looked up, so the exception below names the first missing
        // view: with the container present but no toolbar, it names toolbarLayout.
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = rootView.findViewById(id);
        if (fragmentContainer != null) {
            id = R.id.toolbarLayout;
            View toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout != null) {
                return new ActivityCardBinding((LinearLayout) rootView, fragmentContainer, ToolbarLayoutBinding.bind(toolbarLayout));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
