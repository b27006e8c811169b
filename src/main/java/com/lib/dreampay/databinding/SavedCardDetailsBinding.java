/*
 * Binds view_saved_card_details, a LinearLayout holding a card logo, a label and a number text. It
 * has no inflate: a parent binding such as FragmentCvvBinding passes in the included view. bind
 * searches only inside that view and throws NullPointerException naming the first child missing.
 */
package com.lib.dreampay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lib.dreampay.R;

/** View binding for view_saved_card_details: a saved card's logo, label and masked number. */
public final class SavedCardDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView cardLogo;
    public final TextView cardLabel;
    public final TextView cardNumber;

    private SavedCardDetailsBinding(LinearLayout rootView, ImageView cardLogo, TextView cardLabel, TextView cardNumber) {
        this.rootView = rootView;
        this.cardLogo = cardLogo;
        this.cardLabel = cardLabel;
        this.cardNumber = cardNumber;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SavedCardDetailsBinding bind(View rootView) {
        // Lookups run logo, label, number, and id holds the one being tried: with the logo and
        // label present but no number, the message names cardNumber.
        int id = R.id.cardLogo;
        ImageView cardLogo = rootView.findViewById(id);
        if (cardLogo != null) {
            id = R.id.cardLabel;
            TextView cardLabel = rootView.findViewById(id);
            if (cardLabel != null) {
                id = R.id.cardNumber;
                TextView cardNumber = rootView.findViewById(id);
                if (cardNumber != null) {
                    return new SavedCardDetailsBinding((LinearLayout) rootView, cardLogo, cardLabel, cardNumber);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
