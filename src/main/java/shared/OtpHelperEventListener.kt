package shared

/**
 * Told of what happens on OTPHelperView: the user's buttons (enter manually, resend, submit,
 * cancel the auto submit), the timer's submit and the end of the wait for the SMS.
 */
interface OtpHelperEventListener {
    fun onEnterManually()

    fun onManualEntryRequested()

    fun onResend()

    fun onOtpSubmit(otpValue: String, interactionType: String)

    fun onAutoAbort()

    fun onOtpTimeout()
}
