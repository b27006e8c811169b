/*
 * Gives typed access to one benefit row's icon and heading. inflate always inflates the row
 * detached and adds it to the parent itself when asked, then passes the row's root to bind. bind
 * looks up both children by id and builds the binding only when it finds both.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.dream11.R;

/**
 * View binding for view_benefits, one wallet benefit row (BenefitsAdapter): its icon and heading.
 * The root must be a LinearLayout.
 */
public final class ItemBenefitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView heading;

    private ItemBenefitBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView heading) {
        this.rootView = rootView;
        this.icon = icon;
        this.heading = heading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the row's own root rather than the
        // parent, so bind gets the right view; with attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.view_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first of icon and heading the view lacks.
     */
    @NonNull
    public static ItemBenefitBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the error message names the child that is
        // missing.
        int id = R.id.icon;
        ImageView icon = rootView.findViewById(id);
        if (icon != null) {
            id = R.id.heading;
            TextView heading = rootView.findViewById(id);
            if (heading != null) {
                // The cast throws ClassCastException when the root is not a LinearLayout.
                return new ItemBenefitBinding((LinearLayout) rootView, icon, heading);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
