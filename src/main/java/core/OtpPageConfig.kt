package core

import com.alralin.graphql.api.GetNetBankingConfigQuery
import com.alralin.graphql.api.GetOTPReadConfigQuery

/**
 * The OTP sheet's view of a bank OTP page: the page's OTP input, submit button and resend link
 * (script expressions), how long to wait for the SMS, how often it may be resent, and whether the
 * page offers a resend when the wait runs out.
 */
data class OtpPageConfig(
    val value: String,
    val format: String,
    val text: String,
    val timerValue: Int,
    val resendLimit: Int,
    val isTimedOut: Boolean,
)

fun GetOTPReadConfigQuery.PaymentPage.toConfig() = OtpPageConfig(
    value = otpInput,
    format = submitButton,
    text = resendLink,
    timerValue = timer,
    resendLimit = resendLimit,
    isTimedOut = showResendButton,
)

fun GetNetBankingConfigQuery.NetBankingPaymentPage.toConfig() = OtpPageConfig(
    value = otpInputField.orEmpty(),
    format = otpSubmitButton.orEmpty(),
    text = otpResendLink.orEmpty(),
    timerValue = timer ?: 0,
    resendLimit = resendLimit ?: 0,
    isTimedOut = showResendButton,
)
