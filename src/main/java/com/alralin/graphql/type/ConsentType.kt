package com.alralin.graphql.type

import kotlin.String

/**
 * How the user agrees to card tokenisation. Values this client does not know come back as UNKNOWN__.
 */
enum class ConsentType(
  val rawValue: String
) {
  NONE("NONE"),

  IMPLICIT("IMPLICIT"),

  EXPLICIT("EXPLICIT"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ConsentType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
