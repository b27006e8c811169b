/*
 * View binding for the fragment_add_card layout. It exposes the add-card button, the card number,
 * CVV and validity inputs with their TextInputLayout wrappers, a consent view and a nested
 * CardHealthBinding. `inflate` inflates R.layout.fragment_add_card without attaching, optionally
 * adds it to the parent, and hands the root to `bind`. `bind` looks up each required ID in a fixed
 * order and constructs the instance only once every lookup succeeds. The first absent view stops
 * the chain and is reported by resource name in a NullPointerException.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alralin.ui.commons.SecureEditText;
import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddCardBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by both `getRoot` and `rootLayout`.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addCardButton;

    @NonNull
    public final DPayEditText cardNumber;

    @NonNull
    public final TextInputLayout cardNumberLayout;

    /**
     * Built by CardHealthBinding.bind from the view found under R.id.viewCardHealth, rather than
     * looked up and cast as a single widget.
     */
    @NonNull
    public final CardHealthBinding cardHealth;

    @NonNull
    public final TextInputLayout cvvLayout;

    @NonNull
    public final SecureEditText cvvNumber;

    @NonNull
    public final CardConsentView saveCardConsent;

    @NonNull
    public final TextInputLayout validityLayout;

    @NonNull
    public final SecureEditText validityNumber;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout();
    }

    /**
     * Parameter order differs from field declaration order: `cardHealth` and `saveCardConsent`
     * come last. The single call in `bind` must match this order.
     */
    private FragmentAddCardBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialButton addCardButton,
                                   @NonNull DPayEditText cardNumber,
                                   @NonNull TextInputLayout cardNumberLayout,
                                   @NonNull TextInputLayout cvvLayout,
                                   @NonNull SecureEditText cvvNumber,
                                   @NonNull TextInputLayout validityLayout,
                                   @NonNull SecureEditText validityNumber,
                                   @NonNull CardHealthBinding cardHealth,
                                   @NonNull CardConsentView saveCardConsent) {
        this.rootView = rootView;
        this.addCardButton = addCardButton;
        this.cardNumber = cardNumber;
        this.cardNumberLayout = cardNumberLayout;
        this.cvvLayout = cvvLayout;
        this.cvvNumber = cvvNumber;
        this.validityLayout = validityLayout;
        this.validityNumber = validityNumber;
        this.cardHealth = cardHealth;
        this.saveCardConsent = saveCardConsent;
    }

    @NonNull
    public ConstraintLayout rootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parentView,
                                                 boolean attachToParent) {
        // Passing `parentView` only supplies layout parameters; attaching is done by `addView`
        // below. That call requires a non-null `parentView` when `attachToParent` is true.
        View root = inflater.inflate(R.layout.fragment_add_card, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in this order: addCard, barrierConsents, barrierCvv, cardNumber,
     * cardNumberLayout, cvAddCard, cvvLayout, cvvNumber, layout_logo, scrollView, validityLayout,
     * validityNumber, viewCardHealth, viewSaveCardConsent.
     */
    @NonNull
    public static FragmentAddCardBinding bind(@NonNull View rootView) {
        // Holds the viewCardHealth root only long enough to build the nested binding from it.
        View view;
        // `id` is reassigned before each lookup, so when a check fails it still names the view
        // that was not found. The code after the nesting turns that ID into the error message.
        int id;
        id = R.id.addCard;
        MaterialButton addCardButton = (MaterialButton) rootView.findViewById(id);
        if (addCardButton != null) {
            // The two barriers, cvAddCard, layout_logo and scrollView must be present, but none of
            // them is kept in a field.
            id = R.id.barrierConsents;
            Barrier barrierConsents = (Barrier) rootView.findViewById(id);
            if (barrierConsents != null) {
                id = R.id.barrierCvv;
                Barrier barrierCvv = (Barrier) rootView.findViewById(id);
                if (barrierCvv != null) {
                    id = R.id.cardNumber;
                    DPayEditText cardNumber = (DPayEditText) rootView.findViewById(id);
                    if (cardNumber != null) {
                        id = R.id.cardNumberLayout;
                        TextInputLayout cardNumberLayout = (TextInputLayout) rootView.findViewById(id);
                        if (cardNumberLayout != null) {
                            id = R.id.cvAddCard;
                            CardView cvAddCard = (CardView) rootView.findViewById(id);
                            if (cvAddCard != null) {
                                id = R.id.cvvLayout;
                                TextInputLayout cvvLayout = (TextInputLayout) rootView.findViewById(id);
                                if (cvvLayout != null) {
                                    id = R.id.cvvNumber;
                                    SecureEditText cvvNumber = (SecureEditText) rootView.findViewById(id);
                                    if (cvvNumber != null) {
                                        id = R.id.layout_logo;
                                        View layoutLogo = rootView.findViewById(id);
                                        if (layoutLogo != null) {
                                            id = R.id.scrollView;
                                            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
                                            if (scrollView != null) {
                                                id = R.id.validityLayout;
                                                TextInputLayout validityLayout = (TextInputLayout) rootView.findViewById(id);
                                                if (validityLayout != null) {
                                                    id = R.id.validityNumber;
                                                    SecureEditText validityNumber = (SecureEditText) rootView.findViewById(id);
                                                    if (validityNumber != null) {
                                                        id = R.id.viewCardHealth;
                                                        // This lookup is left untyped because the view is
                                                        // passed to CardHealthBinding.bind instead of being
                                                        // cast.
                                                        view = rootView.findViewById(id);
                                                        if (view != null) {
                                                            // The nested binding is built before the consent
                                                            // view is checked, so it runs even when binding
                                                            // later fails on viewSaveCardConsent.
                                                            CardHealthBinding cardHealth = CardHealthBinding.bind(view);
                                                            id = R.id.viewSaveCardConsent;
                                                            CardConsentView saveCardConsent = (CardConsentView) rootView.findViewById(id);
                                                            if (saveCardConsent != null) {
                                                                // The root must be a ConstraintLayout; any other
                                                                // root type makes this cast throw a
                                                                // ClassCastException.
                                                                return new FragmentAddCardBinding((ConstraintLayout) rootView, addCardButton,
                                                                        cardNumber, cardNumberLayout, cvvLayout, cvvNumber,
                                                                        validityLayout, validityNumber, cardHealth,
                                                                        saveCardConsent);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if every view except
        // viewSaveCardConsent exists, `id` is R.id.viewSaveCardConsent and the exception names
        // that resource.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
