package com.alralin.commons.cards

import java.io.Serializable

/**
 * The result of a BIN lookup.
 */
data class BinInfo(
    val bin: String,
    val binMetaData: BinMetaData,
    val issuer: String?,
    val health: InstrumentHealth?,
    val supportsSubscription: Boolean?,
    val shouldBlockOnDownHealth: Boolean,
    val consentData: ConsentData
) : Serializable
