package com.alralin.commons.wallets

/**
 * The direction of a wallet order: money into the wallet (CREDIT) or out of it (DEBIT).
 */
enum class WalletOrderType {
    CREDIT,
    DEBIT
}
