/*
 * Callback for wallet results: delivered details, an update signal, or an error with a type and
 * message.
 */
package o;

import com.alralin.commons.wallets.WalletDetails;

public interface WalletCallback {

    void onWalletDetails(WalletDetails wallet);

    void onUpdate();

    void onError(String type, String errorMessage);
}
