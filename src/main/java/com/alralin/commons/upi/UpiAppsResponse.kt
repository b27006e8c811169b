package com.alralin.commons.upi

/**
 * The UPI apps that can be offered, healthiest first.
 */
data class UpiAppsResponse(val upiApps: List<UpiApp>)
