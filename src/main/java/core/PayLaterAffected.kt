package core

import com.alralin.commons.PaymentResult

/**
 * The pay-later screen, as its steps see it: the number step asks for the OTP step (or reports the
 * OTP could not be sent), the OTP step ends the screen with the payment or its error.
 */
interface PayLaterAffected {
    fun onOtpRequested(transactionRefNo: String, dueDate: String)

    fun showOtpFailed()

    fun finishWithResult(paymentResult: PaymentResult)

    fun showError(throwable: Throwable)
}
