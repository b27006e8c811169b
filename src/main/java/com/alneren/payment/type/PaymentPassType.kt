package com.alneren.payment.type

import com.apollographql.apollo.api.EnumValue

/** Kind of a pass: bought once, or a subscription (plain or as a product). */
enum class PaymentPassType(override val rawValue: String) : EnumValue {
    ONE_TIME("ONE_TIME"),
    SUBSCRIPTION("SUBSCRIPTION"),
    SUBSCRIPTION_PRODUCT("SUBSCRIPTION_PRODUCT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): PaymentPassType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
