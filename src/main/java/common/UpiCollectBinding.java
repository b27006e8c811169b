/*
 * Binds the two child views of a UPI collect section to typed fields, and fails at once when the
 * layout lacks either of them.
 */
package common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.CardHealthBinding;

/** View binding for upi_collect_section: the "pay by UPI ID" option of fragment_upi_intent and its health banner. */
public final class UpiCollectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView inputVpa;
    public final CardHealthBinding healthLayout;

    private UpiCollectBinding(LinearLayout rootView, TextView inputVpa, CardHealthBinding healthLayout) {
        this.rootView = rootView;
        this.inputVpa = inputVpa;
        this.healthLayout = healthLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in order, input_vpa and then upi_collect_health; id always holds the last
     * id tried, so the thrown message names the first view that was missing.
     */
    public static UpiCollectBinding bind(View rootView) {
        int id = R.id.input_vpa;
        TextView inputVpa = rootView.findViewById(id);
        if (inputVpa != null) {
            id = R.id.upi_collect_health;
            View healthLayout = rootView.findViewById(id);
            if (healthLayout != null) {
                // The root must itself be a LinearLayout or this cast throws; the health view gets
                // its own binding through CardHealthBinding.
                return new UpiCollectBinding((LinearLayout) rootView, inputVpa, CardHealthBinding.bind(healthLayout));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
