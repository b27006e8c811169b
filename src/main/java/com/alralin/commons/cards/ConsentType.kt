package com.alralin.commons.cards

/**
 * How the user agrees to have a card tokenised: no consent asked, implied by paying, or an explicit tick.
 */
enum class ConsentType {
    NONE,
    IMPLICIT,
    EXPLICIT
}
