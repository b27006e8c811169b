/*
 * Forwards a click to the static WalletCredentialInputFragment.handleClick with the fragment
 * captured at construction; the clicked View argument is not used.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletCredentialInputFragment;

public final class WalletCredentialClickListener implements View.OnClickListener {
    public final WalletCredentialInputFragment fragment;

    public WalletCredentialClickListener(WalletCredentialInputFragment walletCredentialInputFragment) {
        this.fragment = walletCredentialInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WalletCredentialInputFragment.handleClick(this.fragment);
    }
}
