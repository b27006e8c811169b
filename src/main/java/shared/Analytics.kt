package shared

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import o.AlraLinAnalytics

/**
 * The payment screens' analytics: the request of the screen on show, and each tap on a payment
 * instrument, sent to the SDK's analytics with the request's merchant parameters.
 */
object Analytics {
    var authModel: AuthModel? = null

    fun logPayment(base64Request: String, paymentMode: String, instrumentName: String, instrumentHealth: String, startsPayment: Boolean) {
        val model = base64Request.asAuthModel()
        val params: MutableMap<String, Any?> = AlraLinAnalytics.Companion.buildMerchantParams(model.merchantKey,
                model.accountKey, model.customer.id, model.orderNumber, model.amount)
        params["paymentMode"] = paymentMode
        params["instrumentName"] = instrumentName
        params["instrumentHealth"] = instrumentHealth
        params["startsPayment"] = startsPayment
        AlraLinAnalytics.Companion.trackEvent("payment_instrument_clicked", params)
    }
}
