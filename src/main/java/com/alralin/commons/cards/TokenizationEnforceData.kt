package com.alralin.commons.cards

import java.io.Serializable

/**
 * The sheet shown when tokenisation consent is enforced, with an optional final appeal.
 */
data class TokenizationEnforceData(
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val iconUrl: String?,
    val isFinalAppealEnabled: Boolean,
    val finalAppealTitle: String?,
    val finalAppealMessage: String?
) : Serializable
