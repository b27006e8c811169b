package com.alralin.graphql.type

import kotlin.String

/**
 * The kind of a netbanking bank. Values this client does not know come back as UNKNOWN__.
 */
enum class BankType(
  val rawValue: String
) {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BankType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
