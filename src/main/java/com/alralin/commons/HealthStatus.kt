package com.alralin.commons

/**
 * Health of a payment instrument as the server reports it. Lists sort by rank, healthiest first.
 */
enum class HealthStatus(val rank: Int) {
    UP(0),
    DEGRADED(1),
    DOWN(2);

    companion object {
        /**
         * A disabled instrument is down; one that stays enabled but carries a warning message is
         * degraded; otherwise it is up.
         */
        @JvmStatic
        fun getObject(disablePayment: Boolean, message: String?): HealthStatus = when {
            disablePayment -> DOWN
            !message.isNullOrBlank() -> DEGRADED
            else -> UP
        }
    }
}
