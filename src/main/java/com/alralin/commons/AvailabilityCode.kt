package com.alralin.commons

/**
 * Why a payment option can or cannot be used on this device.
 */
enum class AvailabilityCode {
    SUCCESS,
    APP_NOT_INSTALLED,
    UPI_NOT_REGISTERED,
    HEALTH_DOWN,
    REQUEST_FAILED
}
