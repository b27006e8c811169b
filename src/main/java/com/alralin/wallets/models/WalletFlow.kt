package com.alralin.wallets.models

/** What WalletActivity runs for the wallet: a link, a charge, or nothing. */
enum class WalletFlow {
    NONE,
    LINK_ACCOUNT,
    CHARGE
}
