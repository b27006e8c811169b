package com.alralin.commons.paylater

/**
 * The OTP of a pay-later payment was sent again; attemptsRemaining resends are left.
 */
data class PayLaterInitiatePaymentResendResult(val status: Boolean?, val attemptsRemaining: Int?)
