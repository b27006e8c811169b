package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum MyConnectionStatus: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class MyConnectionStatus(
  override val rawValue: String
) : EnumValue {
  FOLLOW("FOLLOW"),
  FOLLOWING("FOLLOWING"),
  NOT_CONNECTED("NOT_CONNECTED"),
  BOTH("BOTH"),
  BLOCK("BLOCK"),
  BLOCKED_BY("BLOCKED_BY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MyConnectionStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
