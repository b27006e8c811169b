package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

/**
 * Whether a UPI route can be offered on this device, and why not.
 */
data class UpiAvailability(
    val upiType: UPI,
    val available: Boolean,
    val errorCode: AvailabilityCode
) {
    /** The route is offered only when it is available. */
    val shouldShow: Boolean
        get() = available
}
