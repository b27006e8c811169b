package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum UserType: rawValue is the schema name; a value the app does not know reads as UNKNOWN.
 */
enum class UserType(
  override val rawValue: String
) : EnumValue {
  NORMAL("NORMAL"),
  CELEBRITY("CELEBRITY"),
  PAGE("PAGE"),
  SPORTAN("SPORTAN"),
  DELETED("DELETED"),
  UNKNOWN("UNKNOWN");

  companion object {
    fun safeValueOf(rawValue: String): UserType = values().find { it.rawValue == rawValue } ?: UNKNOWN
  }
}
