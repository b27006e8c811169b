package sdk

import com.alralin.commons.asAuthModel
import o.AlraLinAnalytics

/**
 * A payment's outcome for the SDK's analytics: the event name, its status and whether it
 * succeeded, with the request's merchant parameters.
 */
object PaymentAnalytics {
    fun trackEvent(base64Request: String, eventName: String, status: String, isSuccess: String) {
        val authModel = base64Request.asAuthModel()
        val params: MutableMap<String, Any?> = AlraLinAnalytics.Companion.buildMerchantParams(authModel.merchantKey,
                authModel.accountKey, authModel.customer.id, authModel.orderNumber, authModel.amount)
        params["status"] = status
        params["isSuccess"] = isSuccess
        AlraLinAnalytics.Companion.trackEvent(eventName, params)
    }
}
