package com.alralin.graphql.type

import kotlin.String

/**
 * The pay-later providers the payments server knows. Values this client does not know come back as UNKNOWN__.
 */
enum class BNPL(
  val rawValue: String
) {
  LAZYPAY("LAZYPAY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BNPL = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
