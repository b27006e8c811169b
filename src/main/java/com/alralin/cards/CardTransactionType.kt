package com.alralin.cards

/** Which card page CardWebViewActivity opens: a saved card with its CVV, or a new card saved and paid. */
enum class CardTransactionType {
    ACS, SAVE_CARD_AND_PAY
}
