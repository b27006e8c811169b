package com.alralin.commons.cards

/**
 * The flow a BIN lookup is made for: paying, or managing saved payment options.
 */
enum class BinDetailsPaymentFlow {
    NORMAL,
    MANAGE_PAYMENTS
}
