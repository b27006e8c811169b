package com.alralin.commons.paylater

/**
 * The pay-later providers, with the name shown to the user.
 */
enum class PayLaterEnum(val displayName: String) {
    LAZY_PAY("LazyPay")
}
