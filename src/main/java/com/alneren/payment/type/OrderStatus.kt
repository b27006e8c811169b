package com.alneren.payment.type

/**
 * Status of an order in the passes list, as the server's orderStatus enum sends it. A value this
 * client does not know becomes UNKNOWN__.
 */
enum class OrderStatus(val rawValue: String) {
    SUCCESS("SUCCESS"),
    PENDING("PENDING"),
    FAILED("FAILED"),
    REFUND_INITIATED("REFUND_INITIATED"),
    REFUNDED("REFUNDED"),
    REFUND_FAILED("REFUND_FAILED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): OrderStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
