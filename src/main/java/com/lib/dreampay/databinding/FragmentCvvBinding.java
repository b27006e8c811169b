/*
 * Binds fragment_cvv into typed fields for a saved-card header, a CVV field, a consent view, a
 * hyperlink text and a pay button. inflate creates the tree under an optional parent and hands it
 * to bind. bind checks the five children in layout order and binds the included card header
 * through SavedCardDetailsBinding, and the first missing child stops it with a
 * NullPointerException naming that ID.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.HyperLinkTextView;
import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.google.android.material.button.MaterialButton;
import com.lib.dreampay.R;

/** View binding for fragment_cvv: the saved card, its CVV field, consent, terms link and pay button. */
public final class FragmentCvvBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final SavedCardDetailsBinding cardDetails;
    public final SecureEditText cvvInput;
    public final CardConsentView consentView;
    public final HyperLinkTextView hyperLinkText;
    public final MaterialButton payButton;

    private FragmentCvvBinding(LinearLayout rootView, SavedCardDetailsBinding cardDetails, SecureEditText cvvInput,
                               CardConsentView consentView, HyperLinkTextView hyperLinkText, MaterialButton payButton) {
        this.rootView = rootView;
        this.cardDetails = cardDetails;
        this.cvvInput = cvvInput;
        this.consentView = consentView;
        this.hyperLinkText = hyperLinkText;
        this.payButton = payButton;
    }

    /**
     * The covariant return type lets callers use LinearLayout methods on the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCvvBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false lets the parent supply layout params,
        // and the addView below attaches only when asked; with attachToParent true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_cvv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCvvBinding bind(View rootView) {
        // id tracks the lookup in progress, so if cvvInput is absent after the card header was
        // found, the message names cvvInput.
        int id = R.id.viewSavedCardDetails;
        View cardDetails = rootView.findViewById(id);
        if (cardDetails != null) {
            id = R.id.cvvInput;
            SecureEditText cvvInput = rootView.findViewById(id);
            if (cvvInput != null) {
                id = R.id.viewCvvConsent;
                CardConsentView consentView = rootView.findViewById(id);
                if (consentView != null) {
                    id = R.id.hyperLinkText;
                    HyperLinkTextView hyperLinkText = rootView.findViewById(id);
                    if (hyperLinkText != null) {
                        id = R.id.payButton;
                        MaterialButton payButton = rootView.findViewById(id);
                        if (payButton != null) {
                            // SavedCardDetailsBinding.bind searches only inside the included
                            // header and can throw its own exception naming one of its children.
                            return new FragmentCvvBinding((LinearLayout) rootView, SavedCardDetailsBinding.bind(cardDetails),
                                    cvvInput, consentView, hyperLinkText, payButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
