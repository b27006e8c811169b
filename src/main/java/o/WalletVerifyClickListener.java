/*
 * Forwards a click to the static WalletVerifyInputFragment.handleClick with the fragment captured
 * at construction; the clicked View is not used.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class WalletVerifyClickListener implements View.OnClickListener {
    public final WalletVerifyInputFragment fragment;

    public WalletVerifyClickListener(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WalletVerifyInputFragment.handleClick(this.fragment);
    }
}
