/*
 * Forwards a click to the static CreateWalletSuccessFragment.handleClick with the stored fragment
 * and ignores the View; WalletSuccessActionListener calls handleActionClick instead.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class WalletSuccessClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public WalletSuccessClickListener(CreateWalletSuccessFragment createWalletSuccessFragment) {
        this.fragment = createWalletSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handleClick(this.fragment);
    }
}
