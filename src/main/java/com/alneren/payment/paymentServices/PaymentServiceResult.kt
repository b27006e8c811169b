/*
 * Payment outcome data: title, subtitle, an Amount and an order-details string.
 */
package com.alneren.payment.paymentServices

data class PaymentServiceResult(
    val title: String,
    val subTitle: String,
    val amount: Amount,
    val orderDetails: String
)
