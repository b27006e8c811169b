package com.alralin.commons.cards

/**
 * The card screen a consent is shown on.
 */
enum class CardConsentFlowEnum {
    ADD_CARD,
    ADD_CARD_AND_PAY,
    SAVED_CARD
}
