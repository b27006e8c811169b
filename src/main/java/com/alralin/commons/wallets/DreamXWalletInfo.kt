package com.alralin.commons.wallets

import java.io.Serializable

/**
 * What the in-house wallet onboarding starts from: the user's KYC, whether the winnings move in
 * "just in time" (withJit) and the winnings amount.
 */
data class DreamXWalletInfo(
    val kycInfo: KycInfo,
    val withJit: Boolean,
    val d11Winnings: Double?
) : Serializable
