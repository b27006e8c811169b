/*
 * Inflates the fragment_upi_intent layout and binds its views into typed fields. inflate creates
 * the view tree and bind checks each required child by id, so callers reach the UPI options list,
 * the collect group and the nested collect section without further lookups. The two unnamed views,
 * the dashes image and the "or" label, are checked but not kept.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentUpiIntentBinding implements ViewBinding {
    /**
     * Group toggling the collect section's visibility as a unit.
     */
    public final Group groupUpiCollect;
    private final ConstraintLayout rootView;
    public final RecyclerView rvUpiOptions;
    /**
     * Binding for the included collect layout, built from the view found under upi_collect.
     */
    public final UpiCollectBinding upiCollect;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }

    private FragmentUpiIntentBinding(ConstraintLayout rootView, Group groupUpiCollect, RecyclerView rvUpiOptions, UpiCollectBinding upiCollect) {
        this.rootView = rootView;
        this.groupUpiCollect = groupUpiCollect;
        this.rvUpiOptions = rvUpiOptions;
        this.upiCollect = upiCollect;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so the returned view is the layout root, which bind needs; parent
     * must be non-null when attachToParent is true.
     */
    public static FragmentUpiIntentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in a fixed order and fails on the first absent one, so the id in the message
     * names the first missing view. rootView must be the layout's ConstraintLayout root, or the
     * cast throws.
     */
    public static FragmentUpiIntentBinding bind(View rootView) {
        // id always holds the view being looked up, so a failure reports the missing one
        int id = R.id.groupUpiCollect;
        Group group = (Group) rootView.findViewById(id);
        if (group != null) {
            id = R.id.iv_dashes;
            // Checked for presence only; the result is not stored in the binding.
            AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(id);
            if (appCompatImageView != null) {
                id = R.id.rvUpiOptions;
                RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tv_label_or;
                    TextView textView = (TextView) rootView.findViewById(id);
                    if (textView != null) {
                        id = R.id.upi_collect;
                        View upiCollectView = rootView.findViewById(id);
                        if (upiCollectView != null) {
                            return new FragmentUpiIntentBinding((ConstraintLayout) rootView, group, recyclerView, UpiCollectBinding.bind(upiCollectView));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; it reports the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
