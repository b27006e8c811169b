package app

import com.alralin.commons.asAuthModel
import o.AlraLinAnalytics

/**
 * A UPI app payment's steps for the SDK's analytics (order, app result, verification), each with
 * the request's merchant parameters, the payment type and the transaction reference.
 */
object PaymentLogger {
    private fun track(base64Request: String, event: String, extras: Map<String, Any?>) {
        val authModel = base64Request.asAuthModel()
        val params: MutableMap<String, Any?> = AlraLinAnalytics.Companion.buildMerchantParams(authModel.merchantKey,
                authModel.accountKey, authModel.customer.id, authModel.orderNumber, authModel.amount)
        params.putAll(extras)
        AlraLinAnalytics.Companion.trackEvent(event, params)
    }

    fun logIntent(base64Request: String, transactionRef: String?, paymentType: String, status: String) =
        track(base64Request, "UpiIntentOrder", mapOf("txnRefNo" to transactionRef, "paymentType" to paymentType, "status" to status))

    fun logResponse(base64Request: String, transactionRef: String?, paymentType: String, resultCode: String, responseData: String) =
        track(base64Request, "UpiAppResult", mapOf("txnRefNo" to transactionRef, "paymentType" to paymentType,
                "resultCode" to resultCode, "responseData" to responseData))

    fun logVerify(base64Request: String, paymentType: String, status: String, txnStatus: String?) =
        track(base64Request, "UpiTxnVerified", mapOf("paymentType" to paymentType, "status" to status, "txnStatus" to txnStatus))
}
