package com.alneren.payment.type

import com.apollographql.apollo.api.EnumValue

/** The app a pass listing is requested from. */
enum class PaymentSources(override val rawValue: String) : EnumValue {
    D11("D11"),
    UNKNOWN__("UNKNOWN__")
}
