package com.alralin.commons.upi

import java.io.Serializable

/**
 * Whether paying by UPI ID (collect) is offered, and its health. By default it is offered.
 */
data class UpiCollectAvailability(
    val isInstrumentEnabled: Boolean = true,
    val health: UpiAppHealth? = null
) : Serializable
