package common;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletDetails;

/**
 * Wallet module whose detail fetch needs an Activity. The result arrives through the listener.
 */
public interface ActivityWalletProvider extends WalletModule {
    void fetchWalletDetails(Activity activity, ResponseListener<WalletDetails> responseListener);
}
