/*
 * Extends WalletHandler with a call that fetches WalletDetails for an Activity and delivers them
 * through a ResponseListener.
 */
package common;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletDetails;
import o.WalletHandler;

public interface ActivityWalletProvider extends WalletHandler {
    void fetchWalletDetails(Activity activity, ResponseListener<WalletDetails> responseListener);
}
