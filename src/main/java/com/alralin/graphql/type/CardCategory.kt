package com.alralin.graphql.type

import kotlin.String

/**
 * The category of a card. Values this client does not know come back as UNKNOWN__.
 */
enum class CardCategory(
  val rawValue: String
) {
  CREDIT("CREDIT"),

  DEBIT("DEBIT"),

  PREPAID("PREPAID"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CardCategory = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
