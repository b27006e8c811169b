package com.alneren.payment.type

import com.apollographql.apollo.api.EnumValue

/** What a pass listing is for: the entity whose id the listing sends. */
enum class PaymentEntityType(override val rawValue: String) : EnumValue {
    MATCH("MATCH"),
    TOUR("TOUR"),
    UNKNOWN__("UNKNOWN__")
}
