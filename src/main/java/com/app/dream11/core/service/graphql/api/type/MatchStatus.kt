package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum MatchStatus: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class MatchStatus(
  override val rawValue: String
) : EnumValue {
  NOT_STARTED("NOT_STARTED"),
  UP_COMING("UP_COMING"),
  IN_PROGRESS("IN_PROGRESS"),
  WAITING_FOR_REVIEW("WAITING_FOR_REVIEW"),
  COMPLETED("COMPLETED"),
  ABANDONED("ABANDONED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MatchStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
