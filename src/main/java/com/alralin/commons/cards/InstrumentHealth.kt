package com.alralin.commons.cards

import com.alralin.commons.HealthStatus
import java.io.Serializable

/**
 * Health of a card instrument, with the banner (message, icon and colours) shown for it.
 */
data class InstrumentHealth(
    val healthStatus: HealthStatus,
    val message: String?,
    val disablePayment: Boolean,
    val iconUrl: String,
    val textColor: String?,
    val backgroundColor: String?,
    val shouldBlockOnDownHealth: Boolean = false
) : Serializable
