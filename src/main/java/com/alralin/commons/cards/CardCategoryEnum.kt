package com.alralin.commons.cards

/**
 * The category of a card; values the server sends that are not listed here are UNKNOWN.
 */
enum class CardCategoryEnum {
    CREDIT,
    DEBIT,
    PREPAID,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun getObject(rawValue: String?): CardCategoryEnum =
            values().firstOrNull { it.name.equals(rawValue, ignoreCase = true) } ?: UNKNOWN
    }
}
