package upi

import com.alralin.commons.asAuthModel
import o.AlraLinAnalytics

/**
 * The PhonePe UPI payment's steps for the SDK's analytics (availability, order, app result), each
 * with the request's merchant parameters.
 */
object UpiLogger {
    private const val UPI = "PHONEPE"

    private fun track(base64Request: String, event: String, extras: Map<String, Any?>) {
        val authModel = base64Request.asAuthModel()
        val params: MutableMap<String, Any?> = AlraLinAnalytics.Companion.buildMerchantParams(authModel.merchantKey,
                authModel.accountKey, authModel.customer.id, authModel.orderNumber, authModel.amount)
        params["upi"] = UPI
        params.putAll(extras)
        AlraLinAnalytics.Companion.trackEvent(event, params)
    }

    fun logRequest(base64Request: String) = track(base64Request, "UpiOrderRequested", emptyMap())

    fun logComplete(base64Request: String) = track(base64Request, "UpiAppLaunched", emptyMap())

    fun setStatus(base64Request: String, isSuccess: Boolean) =
        track(base64Request, "UpiOrderCreated", mapOf("isSuccess" to isSuccess))

    fun setLoading(base64Request: String, isSuccess: Boolean) =
        track(base64Request, "UpiTxnVerified", mapOf("isSuccess" to isSuccess))

    fun logAvailability(base64Request: String, isAvailable: Boolean) =
        track(base64Request, "UpiAvailability", mapOf("isAvailable" to isAvailable))

    fun logResponse(base64Request: String, isAvailable: Boolean, responseCode: String) =
        track(base64Request, "UpiAvailabilityResponse", mapOf("isAvailable" to isAvailable, "responseCode" to responseCode))

    fun logResponse(base64Request: String, responseData: String, resultCodeString: String) =
        track(base64Request, "UpiAppResult", mapOf("responseData" to responseData, "resultCode" to resultCodeString))
}
