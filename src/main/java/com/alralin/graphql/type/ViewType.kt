package com.alralin.graphql.type

import kotlin.String

/**
 * How the server wants a payment section shown. Values this client does not know come back as UNKNOWN__.
 */
enum class ViewType(
  val rawValue: String
) {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ViewType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
