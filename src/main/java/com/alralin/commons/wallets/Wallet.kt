package com.alralin.commons.wallets

/**
 * The wallets the SDK can link and charge.
 */
enum class Wallet {
    PAYTM,
    MOBIKWIK,
    AMAZONPAY,
    PHONEPE,
    ALRALIN;

    /**
     * A PhonePe wallet can take a payment when the server says it can debit or top up; the other
     * wallets always can.
     */
    fun isTransactionPossible(debitPossible: Boolean, topupPossible: Boolean): Boolean =
        if (this == PHONEPE) debitPossible || topupPossible else true
}
