package o

import android.app.Activity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/**
 * A wallet's charge from a screen: WalletActivity hands it the activity and gets the payment
 * result (WalletActivity calls it chargeOperations; the handlers also call it ChildrenHandler).
 */
interface ActivityPaymentHandler {
    fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>)

    fun release()
}
