/*
 * View binding for a LinearLayout root that holds four action TextViews. bind looks up each child
 * by ID in a fixed order. It builds the binding only when all four are found; otherwise it throws
 * with the resource name of the first missing ID.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DisableShortcutsBinding implements ViewBinding {
    public final TextView actionMore;
    public final TextView actionRemove;
    public final TextView actionViewGiphy;
    public final TextView copyLink;
    private final LinearLayout rootView;

    @Override
    public View getRoot() {
        // Returns the same LinearLayout as getLayout, typed as a plain View to satisfy the
        // ViewBinding interface.
        return getLayout();
    }

    private DisableShortcutsBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.actionMore = textView;
        this.actionRemove = textView2;
        this.actionViewGiphy = textView3;
        this.copyLink = textView4;
    }

    public LinearLayout getLayout() {
        return this.rootView;
    }

    public static DisableShortcutsBinding bind(View view) {
        // The cast assumes the given view is the layout's root LinearLayout. Any other view type
        // throws ClassCastException before any lookup runs.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = com.app.dream11Pro.R.id.gphActionMore;
        // findViewById searches this view and its descendants, and returns null when the ID is
        // absent, which sends control to the exception below.
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = com.app.dream11Pro.R.id.gphActionRemove;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                i = com.app.dream11Pro.R.id.gphActionViewGiphy;
                TextView textView3 = (TextView) view.findViewById(i);
                if (textView3 != null) {
                    i = com.app.dream11Pro.R.id.gphCopyLink;
                    TextView textView4 = (TextView) view.findViewById(i);
                    if (textView4 != null) {
                        return new DisableShortcutsBinding(linearLayout, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // i holds the ID of the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
