package com.alralin.commons.wallets

/**
 * The server's message after a wallet is unlinked.
 */
data class UnlinkResult(val message: String?)
