package com.alralin.commons.cards

import java.io.Serializable

/**
 * One saved card of the user's vault, as listed.
 */
data class SavedCardModel(
    val cardNumber: String,
    val cardCategory: String,
    val cardToken: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cardIssuer: String?,
    val cardBrand: String,
    val cardLogoUrl: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: InstrumentHealth?
) : Serializable
