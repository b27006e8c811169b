package com.alralin.graphql.type

import kotlin.String

/**
 * The state of the in-house wallet account. Values this client does not know come back as UNKNOWN__.
 */
enum class AlraLinAccountStatus(
  val rawValue: String
) {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): AlraLinAccountStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
