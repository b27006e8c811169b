package app

import o.PaymentTracker

/**
 * A UPI app payment's steps for the SDK's analytics, as the first commit's UPI events of
 * o.PaymentTracker: the order (UpiPaymentInitStatus), the app's result (UpiPaymentEnd) and the
 * verification (UpiPaymentStatus), each with the payment type.
 */
object PaymentLogger {
    fun logIntent(base64Request: String, transactionRef: String?, paymentType: String, status: String) =
        PaymentTracker.upiPaymentInitStatus(base64Request, transactionRef, paymentType, status)
    fun logResponse(base64Request: String, transactionRef: String?, paymentType: String, resultCode: String, responseData: String) =
        PaymentTracker.upiPaymentEnd(base64Request, transactionRef, paymentType, resultCode, responseData)
    fun logVerify(base64Request: String, paymentType: String, status: String, txnStatus: String?) =
        PaymentTracker.upiPaymentStatus(base64Request, paymentType, status, txnStatus)
}
