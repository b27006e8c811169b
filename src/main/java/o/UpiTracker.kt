package o

/**
 * The Google Pay UPI payment's steps for the SDK's analytics, as the first commit's GPay events of
 * o.PaymentTracker: availability (GPayShouldShow), the order asked for and created
 * (GPayPaymentInit, GpayPaymentInitStatus), the app launched (GPayPaymentStart), its result
 * (GPayPaymentEnd) and the verification (GPayPaymentStatus).
 */
object UpiTracker {
    fun trackAvailability(base64Request: String, isAvailable: Boolean) =
        PaymentTracker.gPayShouldShow(base64Request, isAvailable)
    fun trackCompleted(base64Request: String) = PaymentTracker.gPayPaymentInit(base64Request)
    fun trackOrderCreated(base64Request: String, isSuccess: Boolean, transactionRef: String? = null) =
        PaymentTracker.gPayPaymentInitStatus(base64Request, isSuccess, transactionRef)
    fun trackOrderRequested(base64Request: String) = PaymentTracker.gPayPaymentStart(base64Request)
    fun trackResult(base64Request: String, responseData: String, resultCodeString: String) =
        PaymentTracker.gPayPaymentEnd(base64Request, responseData, resultCodeString)
    fun trackVerified(base64Request: String, isSuccess: Boolean) =
        PaymentTracker.gPayPaymentStatus(base64Request, isSuccess)
}
