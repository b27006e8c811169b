/*
 * Binds the tokenisation bottom sheet's layout to typed fields. inflate creates the layout and
 * passes its root to bind. bind looks up six child views by id and stores them together with the
 * root. Callers then reach the icon, header, bullet list and buttons through the public fields,
 * and the root through getRoot.
 */
package shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding for bottom_sheet_tokenisation: the card tokenisation sheet's header, points and buttons. */
public final class TokenisationBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView headerText;
    public final RecyclerView bulletPointsList;
    public final Button knowMoreButton;
    public final Button ctaButton;
    public final Button okButton;

    private TokenisationBottomSheetBinding(LinearLayout rootView, ImageView iconView, TextView headerText, RecyclerView bulletPointsList,
            Button knowMoreButton, Button ctaButton, Button okButton) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.headerText = headerText;
        this.bulletPointsList = bulletPointsList;
        this.knowMoreButton = knowMoreButton;
        this.ctaButton = ctaButton;
        this.okButton = okButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TokenisationBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the root itself is returned rather than the
        // parent. The root is added to the parent afterwards only when attaching is asked for.
        View root = inflater.inflate(R.layout.bottom_sheet_tokenisation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TokenisationBottomSheetBinding bind(View rootView) {
        // The order of these ids must match the order of the casts below: views[0] is the icon and
        // views[5] the OK button.
        int[] ids = {R.id.icon_view, R.id.header_text, R.id.bullet_points_list, R.id.know_more_button, R.id.cta_button, R.id.ok_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The first missing id stops the lookup, and the exception names that id by its
                // full resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The root itself must be a LinearLayout; any other root type fails this cast with a
        // ClassCastException.
        return new TokenisationBottomSheetBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
                (RecyclerView) views[2], (Button) views[3], (Button) views[4], (Button) views[5]);
    }
}
