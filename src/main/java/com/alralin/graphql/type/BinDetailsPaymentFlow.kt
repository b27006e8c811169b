package com.alralin.graphql.type

import kotlin.String

/**
 * The flow a BIN lookup is made for. Values this client does not know come back as UNKNOWN__.
 */
enum class BinDetailsPaymentFlow(
  val rawValue: String
) {
  NORMAL("NORMAL"),

  MANAGE_PAYMENTS("MANAGE_PAYMENTS"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): BinDetailsPaymentFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
