package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum RedirectionTypes: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class RedirectionTypes(
  override val rawValue: String
) : EnumValue {
  INTERNAL_BROWSER("INTERNAL_BROWSER"),
  EXTERNAL_BROWSER("EXTERNAL_BROWSER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RedirectionTypes = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
