package com.alralin.commons.upi

/**
 * Whether an app with the given label is installed.
 */
data class UpiAppStatus(val appName: String, val isAvailable: Boolean)
