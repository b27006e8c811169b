package com.alralin.graphql.type

/**
 * The UPI app a UPI order is created for. Values this client does not know come back as UNKNOWN__.
 */
enum class PaymentInstrument(
  val rawValue: String
) {
  GPAY("GPAY"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PaymentInstrument = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
