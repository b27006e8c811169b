package o

import com.alralin.commons.asAuthModel

/**
 * The Google Pay UPI payment's steps for the SDK's analytics (availability, order, app result,
 * verification), each with the request's merchant parameters.
 */
object UpiTracker {
    private fun track(base64Request: String, event: String, extras: Map<String, Any?>) {
        val authModel = base64Request.asAuthModel()
        val params: MutableMap<String, Any?> = AlraLinAnalytics.Companion.buildMerchantParams(authModel.merchantKey,
                authModel.accountKey, authModel.customer.id, authModel.orderNumber, authModel.amount)
        params["upi"] = "GPAY"
        params.putAll(extras)
        AlraLinAnalytics.Companion.trackEvent(event, params)
    }

    fun trackAvailability(base64Request: String, isAvailable: Boolean) =
        track(base64Request, "UpiAvailability", mapOf("isAvailable" to isAvailable))

    fun trackCompleted(base64Request: String) = track(base64Request, "UpiOrderRequested", emptyMap())

    fun trackOrderCreated(base64Request: String, isSuccess: Boolean, transactionRef: String = "") =
        track(base64Request, "UpiOrderCreated", mapOf("isSuccess" to isSuccess, "txnRefNo" to transactionRef))

    fun trackOrderRequested(base64Request: String) = track(base64Request, "UpiAppLaunched", emptyMap())

    fun trackResult(base64Request: String, responseData: String, resultCodeString: String) =
        track(base64Request, "UpiAppResult", mapOf("responseData" to responseData, "resultCode" to resultCodeString))

    fun trackVerified(base64Request: String, isSuccess: Boolean) =
        track(base64Request, "UpiTxnVerified", mapOf("isSuccess" to isSuccess))
}
