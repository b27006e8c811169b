package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/**
 * A wallet's auto-debit: the order amount is debited from the linked wallet without a screen and
 * the listener gets the payment result. WalletRequests reaches it through the wallet's handler (the
 * pieces also call it AutoDebitHandler).
 */
interface CancelBehavior {
    fun startAutoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    fun dispose()
}
