package com.alralin.commons.upi

/**
 * The UPI routes the SDK can pay by.
 */
enum class UPI {
    GPAY,
    PHONEPE,
    UPI_INTENT,
    UPI_COLLECT,
    UPI_ERROR
}
