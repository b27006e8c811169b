package com.alralin.commons.cards

import java.io.Serializable

/**
 * What the BIN tells about a card: brand, issuer, CVV and number lengths and the brand artwork.
 */
data class BinMetaData(
    val brand: String,
    val issuer: String?,
    val minCvvLength: Int,
    val maxCvvLength: Int,
    val minLength: Int,
    val maxLength: Int,
    val src: String?
) : Serializable
