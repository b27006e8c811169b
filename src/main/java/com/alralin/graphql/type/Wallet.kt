package com.alralin.graphql.type

import kotlin.String

/**
 * The wallets the payments server knows. Values this client does not know come back as UNKNOWN__.
 */
enum class Wallet(
  val rawValue: String
) {
  PAYTM("PAYTM"),

  MOBIKWIK("MOBIKWIK"),

  AMAZONPAY("AMAZONPAY"),

  PHONEPE_WALLET("PHONEPE_WALLET"),

  ALRALIN_WALLET("ALRALIN_WALLET"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): Wallet = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
