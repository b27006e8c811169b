/*
 * Payment handler contract that adds placing a wallet order, with the results delivered to a
 * listener as PaymentResult responses.
 */
package o;

import com.alralin.commons.PaymentResult;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletOrderType;

public interface WalletDetailsService extends PaymentHandler {
    void placeOrder(WalletOrderType walletOrderType, ResponseListener<PaymentResult> responseListener);
}
