package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum EntityType: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class EntityType(
  override val rawValue: String
) : EnumValue {
  PROFILE("PROFILE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): EntityType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
