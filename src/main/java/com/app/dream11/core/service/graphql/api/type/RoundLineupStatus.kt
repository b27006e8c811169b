package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum RoundLineupStatus: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class RoundLineupStatus(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RoundLineupStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
