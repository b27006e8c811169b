package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletOrderType

/**
 * A wallet's order: money is moved into or out of the linked wallet (the order type) and the
 * listener gets the payment result. WalletRequests reaches it through the wallet's handler (the
 * pieces also call it OrderProcessor).
 */
interface AutoOrderBehavior {
    fun autoOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult>)

    fun dispose()
}
