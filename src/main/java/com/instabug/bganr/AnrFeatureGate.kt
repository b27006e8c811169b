package com.instabug.bganr

/**
 * The background-ANR switch: available as the features response says, enabled only when it is
 * available and reporting is on.
 */
interface AnrFeatureGate {
    var isAvailable: Boolean
    val isEnabled: Boolean
}
