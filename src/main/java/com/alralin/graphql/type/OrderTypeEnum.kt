package com.alralin.graphql.type

import kotlin.String

/**
 * The direction of a wallet order. Values this client does not know come back as UNKNOWN__.
 */
enum class OrderTypeEnum(
  val rawValue: String
) {
  CREDIT("CREDIT"),

  DEBIT("DEBIT"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): OrderTypeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
