package com.alralin.commons.cards

import java.io.Serializable

/**
 * Tokenisation consent for a card: its type and the texts and colours the consent view shows.
 */
data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropMessage: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
) : Serializable
