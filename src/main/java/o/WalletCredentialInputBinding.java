/*
 * Holds typed references to the views of the wallet credential input layout, a ConstraintLayout
 * with account text, cancel and proceed buttons, labels, a logo, a progress bar and a mobile
 * number field. inflate creates the view tree without attaching it, optionally adds it to the
 * parent, then passes it to bind. bind looks up each required id in a fixed order and either
 * builds the binding, whose fields are all final, or throws naming the first id it could not find.
 */
package o;

import com.app.dream11Pro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WalletCredentialInputBinding implements ViewBinding {
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
@NonNull
public final TextView accountDesc;
@NonNull
public final Button actionCancel;
@NonNull
public final Button actionProceed;
@NonNull
public final TextView labelLinkWith;
@NonNull
public final TextView labelNoAccount;
@NonNull
public final AppCompatImageView logo;
@NonNull
public final ProgressBar progressBar;
@NonNull
public final TextView mobileNumberText;
/**
 * Satisfies ViewBinding by returning the same root that getRootLayout exposes with its concrete
 * type.
 */
@Override
public View getRoot() {
    return getRootLayout();
}
private WalletCredentialInputBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, 
        @NonNull TextView accountDesc, @NonNull Button actionCancel, 
        @NonNull Button actionProceed, @NonNull TextView labelLinkWith, @NonNull TextView labelNoAccount, 
        @NonNull AppCompatImageView logo, @NonNull ProgressBar progressBar, @NonNull TextView mobileNumberText) {
    this.rootLayout = rootView;
    this.accountDesc = accountDesc;
    this.actionCancel = actionCancel;
    this.actionProceed = actionProceed;
    this.labelLinkWith = labelLinkWith;
    this.labelNoAccount = labelNoAccount;
    this.logo = logo;
    this.progressBar = progressBar;
    this.mobileNumberText = mobileNumberText;
}
@NonNull
public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
    return rootLayout;
}
@NonNull
public static WalletCredentialInputBinding inflate(@NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it provide layout params while inflate
    // returns the layout's own root, which bind needs instead of the parent.
    View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
@NonNull
public static WalletCredentialInputBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a break leaves the block this variable still
    // holds the id that failed.
    int id;
    // Every required view must exist; otherwise the id of the first missing one is reported.
    missingId: {
    id = R.id.account_desc;
    TextView accountDesc = rootView.findViewById(id);
    if (accountDesc == null) {
        break missingId;
    }
    id = R.id.action_cancel;
    Button actionCancel = rootView.findViewById(id);
    if (actionCancel == null) {
        break missingId;
    }
    id = R.id.action_proceed;
    Button actionProceed = rootView.findViewById(id);
    if (actionProceed == null) {
        break missingId;
    }
    // The barrier, link icon and divider are checked for presence only; none of them is passed to
    // the constructor.
    id = R.id.barrier2;
    Barrier barrier2 = rootView.findViewById(id);
    if (barrier2 == null) {
        break missingId;
    }
    id = R.id.label_link_with;
    TextView labelLinkWith = rootView.findViewById(id);
    if (labelLinkWith == null) {
        break missingId;
    }
    id = R.id.label_no_account;
    TextView labelNoAccount = rootView.findViewById(id);
    if (labelNoAccount == null) {
        break missingId;
    }
    id = R.id.link_icon;
    AppCompatImageView linkIcon = rootView.findViewById(id);
    if (linkIcon == null) {
        break missingId;
    }
    id = R.id.logo;
    AppCompatImageView logo = rootView.findViewById(id);
    if (logo == null) {
        break missingId;
    }
    id = R.id.progressBar;
    ProgressBar progressBar = rootView.findViewById(id);
    if (progressBar == null) {
        break missingId;
    }
    id = R.id.small_divider;
    View smallDivider = rootView.findViewById(id);
    if (smallDivider == null) {
        break missingId;
    }
    // This lookup fills the mobileNumberText field.
    id = R.id.tv_mobile_number;
    TextView tvMobileNumber = rootView.findViewById(id);
    if (tvMobileNumber == null) {
        break missingId;
    }
    // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
    // ClassCastException here after every lookup has succeeded.
    return new WalletCredentialInputBinding((ConstraintLayout) rootView, accountDesc, actionCancel,
            actionProceed, labelLinkWith, labelNoAccount, logo, progressBar, tvMobileNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message and
    // throws Resources.NotFoundException if the id has no resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
}
}
