/*
 * Forwards a click to the static CreateWalletSuccessFragment.handleActionClick with the stored
 * fragment, ignoring the View, whereas WalletSuccessClickListener calls handleClick on the same
 * fragment type.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class WalletSuccessActionListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public WalletSuccessActionListener(CreateWalletSuccessFragment createWalletSuccessFragment) {
        this.fragment = createWalletSuccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateWalletSuccessFragment.handleActionClick(this.fragment);
    }
}
