/*
 * Binds a consent bullet row's marker and text views by id, failing at once with the missing
 * view's resource name when the layout lacks one.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding for view_consent_bullet_pointers: a tokenisation sheet row's marker and text. */
public final class BulletPointBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View marker;
    public final TextView text;

    private BulletPointBinding(LinearLayout rootView, View marker, TextView text) {
        this.rootView = rootView;
        this.marker = marker;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the marker first, then the text. id always holds the id being searched, so the
     * exception names whichever view is missing. The root must be a LinearLayout, or the cast
     * throws ClassCastException.
     */
    public static BulletPointBinding bind(View rootView) {
        int id = com.lib.dreampay.R.id.marker;
        View marker = rootView.findViewById(id);
        if (marker != null) {
            id = com.lib.dreampay.R.id.text;
            TextView text = rootView.findViewById(id);
            if (text != null) {
                return new BulletPointBinding((LinearLayout) rootView, marker, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
