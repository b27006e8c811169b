package upi

import o.PaymentTracker

/**
 * The PhonePe UPI payment's steps for the SDK's analytics, as the first commit's PhonePe events of
 * o.PaymentTracker: availability (PpeIsAvailable, PpeShouldShow), the order asked for and created
 * (PpePaymentInit, PpePaymentInitStatus), the app launched (PpePaymentStart), its result
 * (PpePaymentEnd) and the verification (PpePaymentStatus).
 */
object UpiLogger {
    fun logRequest(base64Request: String) = PaymentTracker.ppePaymentInit(base64Request)
    fun logComplete(base64Request: String) = PaymentTracker.ppePaymentStart(base64Request)
    fun setStatus(base64Request: String, isSuccess: Boolean) = PaymentTracker.ppePaymentInitStatus(base64Request, isSuccess)
    fun setLoading(base64Request: String, isSuccess: Boolean) = PaymentTracker.ppePaymentStatus(base64Request, isSuccess)
    fun logAvailability(base64Request: String, isAvailable: Boolean) = PaymentTracker.ppeShouldShow(base64Request, isAvailable)
    fun logResponse(base64Request: String, isAvailable: Boolean, responseCode: String) =
        PaymentTracker.ppeIsAvailable(base64Request, isAvailable, responseCode)
    fun logResponse(base64Request: String, responseData: String, resultCodeString: String) =
        PaymentTracker.ppePaymentEnd(base64Request, responseData, resultCodeString)
}
