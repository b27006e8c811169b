/*
 * Finds a UPI app row's views by id and keeps them. bind looks up the icon, the name, the status
 * container and the health layout, in that order. It stops at the first view that is missing and
 * throws with that view's resource name. On success it wraps the health layout in its own
 * CardHealthBinding.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.CardHealthBinding;

/** View binding for upi_list_item, a UPI app row of UpiAppListAdapter. */
public final class UpiAppItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final TextView appName;
    public final View statusContainer;
    public final CardHealthBinding healthLayout;

    private UpiAppItemBinding(LinearLayout rootView, ImageView appIcon, TextView appName, View statusContainer, CardHealthBinding healthLayout) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.statusContainer = statusContainer;
        this.healthLayout = healthLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UpiAppItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's id for the error message at the end.
        int id = com.lib.dreampay.R.id.app_icon;
        ImageView appIcon = rootView.findViewById(id);
        if (appIcon != null) {
            id = com.lib.dreampay.R.id.app_name;
            TextView appName = rootView.findViewById(id);
            if (appName != null) {
                id = com.lib.dreampay.R.id.status_container;
                View statusContainer = rootView.findViewById(id);
                if (statusContainer != null) {
                    id = com.lib.dreampay.R.id.health_layout;
                    View healthLayout = rootView.findViewById(id);
                    if (healthLayout != null) {
                        // The cast assumes the root is a LinearLayout, and any other root throws
                        // ClassCastException here.
                        return new UpiAppItemBinding((LinearLayout) rootView, appIcon, appName, statusContainer, CardHealthBinding.bind(healthLayout));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
