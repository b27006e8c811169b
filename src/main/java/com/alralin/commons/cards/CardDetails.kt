package com.alralin.commons.cards

import java.io.Serializable

/**
 * A card as typed by the user (or rebuilt from a saved card with a fresh CVV).
 */
data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val month: Int,
    val year: Int,
    val nameOnCard: String = "",
    val nickName: String = ""
) : Serializable
