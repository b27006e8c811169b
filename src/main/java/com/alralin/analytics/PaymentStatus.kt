package com.alralin.analytics

/** How a payment ended, sent in lower case as the paymentStatus of the payment events. */
enum class PaymentStatus {
    SUCCESS, FAIL, CANCELLED
}
