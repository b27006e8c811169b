package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum DepositChannel: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class DepositChannel(
  override val rawValue: String
) : EnumValue {
  GOOGLEPAY("GOOGLEPAY"),
  GPAY("GPAY"),
  LAZYPAY("LAZYPAY"),
  PHONEPE("PHONEPE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DepositChannel = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
