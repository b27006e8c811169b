package com.alralin.commons.paylater

/**
 * A pay-later payment was started and an OTP sent; txnRefNo goes back with the OTP.
 */
data class PayLaterInitiatePaymentResult(val dueDate: String?, val txnRefNo: String?)
