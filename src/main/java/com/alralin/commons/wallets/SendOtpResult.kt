package com.alralin.commons.wallets

/**
 * An OTP was sent to mobileNumber; validateToken goes back with the OTP to verify it.
 */
data class SendOtpResult(val mobileNumber: String, val validateToken: String?)
