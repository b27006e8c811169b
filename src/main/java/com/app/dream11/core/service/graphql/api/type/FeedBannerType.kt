package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * GraphQL enum FeedBannerType: rawValue is the schema name; a value the app does not know reads as UNKNOWN__.
 */
enum class FeedBannerType(
  override val rawValue: String
) : EnumValue {
  CHAT_BANNER("CHAT_BANNER"),
  DS_ADS("DS_ADS"),
  LEAGUE_BANNER("LEAGUE_BANNER"),
  ONBOARDING_BANNER("ONBOARDING_BANNER"),
  WEEKLY_LEADERBOARD_BANNER("WEEKLY_LEADERBOARD_BANNER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): FeedBannerType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
