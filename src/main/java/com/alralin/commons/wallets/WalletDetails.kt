package com.alralin.commons.wallets

import java.io.Serializable

/**
 * A wallet's link state and balance, as the SDK reports it after a fetch, link or OTP check.
 */
data class WalletDetails(
    val wallet: Wallet,
    val isLinked: Boolean,
    val balance: Double?,
    val displayMessage: String? = null,
    val showOptions: Boolean = false,
    val isSignupCompleted: Boolean? = null,
    val creditLimitAvailable: Double? = null,
    val debitLimitAvailable: Double? = null,
    val walletMetaMapDetails: WalletMetaMapDetails? = null
) : Serializable
