/*
 * Connects a layout whose only required child is a SmartGridRecyclerView to typed access. inflate
 * adds the layout to the given parent and then binds against that parent, while bind finds the
 * child by id or fails with a NullPointerException naming the missing resource.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;

public final class GphGridViewBinding implements ViewBinding {
    private final View rootView;

    public final SmartGridRecyclerView gifsRecycler;

    private GphGridViewBinding(View rootView, SmartGridRecyclerView gifsRecycler) {
        this.rootView = rootView;
        this.gifsRecycler = gifsRecycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GphGridViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the inflated views to the parent.
        // So the parent itself becomes the binding's root, and the recycler is searched for inside
        // it.
        inflater.inflate(R.layout.gph_grid_view, parent);
        return bind(parent);
    }

    /**
     * Works with any view whose subtree contains the recycler id. findViewById also checks the
     * view itself, so the recycler may be the root.
     */
    public static GphGridViewBinding bind(View rootView) {
        // Look up the required view; if it is missing, its resource name goes into the exception below.
        int id;
        missingId: {
            id = R.id.gifsRecycler;
            SmartGridRecyclerView gifsRecycler = rootView.findViewById(id);
            if (gifsRecycler == null) {
                break missingId;
            }

            return new GphGridViewBinding((View) rootView, gifsRecycler);
        }
        // Only reached through the break, when the lookup above returned null. The exception then
        // carries the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
