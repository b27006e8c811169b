package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding for view_instrument_health: the health banner of a card or UPI app row. */
public final class CardHealthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout healthContainer;
    public final ImageView healthIcon;
    public final TextView healthMessage;

    private CardHealthBinding(LinearLayout rootView, ImageView healthIcon, TextView healthMessage) {
        this.rootView = rootView;
        this.healthContainer = rootView;
        this.healthIcon = healthIcon;
        this.healthMessage = healthMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CardHealthBinding bind(View rootView) {
        int id = R.id.health_icon;
        ImageView healthIcon = rootView.findViewById(id);
        if (healthIcon != null) {
            id = R.id.health_message;
            TextView healthMessage = rootView.findViewById(id);
            if (healthMessage != null) {
                return new CardHealthBinding((LinearLayout) rootView, healthIcon, healthMessage);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
