/*
 * Payment request data; devMode is false unless the caller sets it.
 */
package com.alneren.payment.paymentServices

import java.io.Serializable

data class PaymentServiceInput(
    val matchId: Int,
    val analyticsContextParams: Serializable,
    val devMode: Boolean = false
)
