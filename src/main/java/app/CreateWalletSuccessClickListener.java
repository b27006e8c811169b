/*
 * Click listener that sends every click to a static handler on CreateWalletSuccessFragment,
 * passing the fragment and the wallet details captured at construction.
 */
package app;

import android.view.View;

import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class CreateWalletSuccessClickListener implements View.OnClickListener {
    public final WalletDetails walletDetails;
    public final CreateWalletSuccessFragment fragment;

    public CreateWalletSuccessClickListener(CreateWalletSuccessFragment createWalletSuccessFragment, WalletDetails walletDetails) {
        this.fragment = createWalletSuccessFragment;
        this.walletDetails = walletDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is ignored, so the same fragment and details are passed on each click.
        CreateWalletSuccessFragment.onWalletDetailsClicked(this.fragment, this.walletDetails);
    }
}
