/*
 * Builds display values for one rank row: a rank label and tour name from a nullable rank, arrow
 * drawable, visibility and rotation from a RankChange, and a background that alternates by
 * position. Click lambdas pass the row's data and constructor position to Handler. The caller
 * assigns data, rank and tourName after construction; the lambdas read data only when clicked.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import common.NumberFormatter
import common.ResourceProvider

class UserGlRankVm(
  val handler: Handler,
  val resourceProvider: ResourceProvider,
  var type: TYPE,
  val totalItems: Int,
  val maxVisibleItems: Int,
  position: Int
) {

  /**
   * Reading either lateinit field before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var rank: String
  lateinit var tourName: String
  var rankArrow: Drawable? = null
  var backgroundShape: Drawable? = null
  var rankArrowVisibility: Boolean = false
  var rankArrowColor: Int = 0
  var data: GlRanksQuery.GlRank? = null
  var sportIcon: String? = null

  init {
    // Colour is resolved once at construction; getArrowColor returns a sign rather than a colour.
    rankArrowColor = resourceProvider.getColor(R.color.cm_grey_3_opaque_50)
  }

  /**
   * A null rank wraps tourName in the winner-tag string; a ranked entry shows the plain name.
   */
  fun getTourName(rank: Int?, tourName: String): String {
    return if (rank != null) {
      tourName
    } else {
      resourceProvider.getString(R.string.gl_winner_tag, tourName)
    }
  }

  /**
   * A null rank yields an empty label, not the prefix alone.
   */
  fun getRank(rank: Int?): String {
    return if (rank != null) {
      resourceProvider.getString(R.string.dm_league_ranking_label) + NumberFormatter.formatNumber(rank)
    } else {
      ""
    }
  }

  fun getRankArrowVisibility(rankChange: RankChange?): Boolean {
    return rankChange != null && rankChange != RankChange.NONE
  }

  fun getRankArrowAngle(rankChange: RankChange?): Int {
    // Only INC keeps 0 degrees; DEC, NONE and null all rotate 180.
    return if (rankChange == RankChange.INC) 0 else 180
  }

  fun getRankArrow(rankChange: RankChange?): Drawable {
    // Null and NONE both fall through to the rectangle drawable.
    return when (rankChange) {
      RankChange.INC -> resourceProvider.getDrawable(R.drawable.ic_vector_up)
      RankChange.DEC -> resourceProvider.getDrawable(R.drawable.ic_vector_down)
      else -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
    }
  }

  fun getBackgroundResource(position: Int): Drawable {
    // Positions 0, 2, 4 get the odd-item drawable, and 1, 3 get the even-item one.
    return if (position % 2 == 0) {
      resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
    } else {
      resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
    }
  }

  /**
   * Reads data when invoked, so a later assignment of data is still used.
   */
  val onEntryPointBandClicked = {
    handler.onGroupLeaderboardRequested(
      source = "chat_window_band",
      rank = data?.rank,
      tourStatus = "active",
      tourId = data?.tourId,
      rankChange = data?.rankChange,
      position = position
    )
  }

  val onViewAllClicked = {
    handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
  }

  val onEmptyStateClicked = {
    handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
  }

  // 1 when the rank went up, -1 when it went down, 0 otherwise
  fun getArrowColor(): Int {
    return when (data?.rankChange) {
      RankChange.INC -> 1
      RankChange.DEC -> -1
      else -> 0
    }
  }

  fun getViewAllText(): String {
    // totalItems is passed as the string's format argument.
    return resourceProvider.getString(R.string.view_all_gl_tours_cta, totalItems)
  }

  enum class TYPE {
    TYPE_ITEM, TYPE_VIEW_ALL, TYPE_EMPTY,
    TYPE_SINGLE_ITEM
  }

  interface Handler {
    enum class ViewALLSource {
      PODIUM, VIEW_ALL, EMPTY_STATE
    }

    fun onGroupLeaderboardRequested(
      source: String,
      rank: Int?,
      tourStatus: String,
      tourId: Int?,
      rankChange: RankChange?,
      position: Int
    )

    fun startMultiTour(viewAllSource: ViewALLSource)
  }
}
