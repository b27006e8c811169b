/*
 * Holds a head-to-head banner's team names and scores as observable fields. From the two scores it
 * derives win flags, a background drawable and a font colour for each side, all for data binding.
 * Each derived field combines the latest opponent and self score streams, so writing either score
 * recomputes all of them. A click passes the current names and scores to the H2HInteraction
 * callback. refreshData re-notifies the bindings and then applies the configured banner
 * visibility.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.ResourceProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

data class H2hBannerVm(
  val resourceProvider: ResourceProvider,
  private val h2HInteraction: H2HInteraction,
  val shouldShowH2HBannerConfig: Boolean
) : BaseObservable() {

  var opponentTeamName = ObservableField("")
  var selfTeamName = ObservableField("")
  var opponentScore = RxObservableField(0)
  val selfScore = RxObservableField(0)
  val shouldShowH2HBanner = RxObservableField(false)

  /**
   * True only when the opponent's score is strictly higher; on a tie both this and isSelfWinning
   * are false.
   */
  @Bindable
  val isOpponentWinning =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable(), BiFunction { p: Int, r: Int -> p > r }))
  @Bindable
  val isSelfWinning =
    RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable(), BiFunction { p: Int, r: Int -> p < r }))
  /**
   * Picks one of three backgrounds: opponent 3 and self 5 gives the self-win background, while 4
   * to 4 gives the tie one.
   */
  @Bindable
  val background = RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable(), BiFunction { p: Int, r: Int ->
    when {
      p > r -> R.drawable.h2h_score_other_win_bg
      r > p -> R.drawable.h2h_score_self_win_bg
      else -> R.drawable.h2h_score_tie_bg
    }
  }))

  /**
   * The trailing side gets the subtitle colour, and on a tie both sides keep the title colour.
   */
  @Bindable
  val selfScoreFontColor = RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable(), BiFunction { p: Int, r: Int ->
    when {
      p > r -> resourceProvider.getColor(R.color.h2h_score_subtitle_font_color)
      r > p -> resourceProvider.getColor(R.color.h2h_score_title_font_color)
      else -> resourceProvider.getColor(R.color.h2h_score_title_font_color)
    }
  }))

  @Bindable
  val opponentScoreFontColor = RxObservableField(Observable.combineLatest(opponentScore.asObservable(), selfScore.asObservable(), BiFunction { p: Int, r: Int ->
    when {
      p > r -> resourceProvider.getColor(R.color.h2h_score_title_font_color)
      r > p -> resourceProvider.getColor(R.color.h2h_score_subtitle_font_color)
      else -> resourceProvider.getColor(R.color.h2h_score_title_font_color)
    }
  }))

  /**
   * Unset fields fall back to 0 and empty strings, so the callback always receives non-null
   * values.
   */
  val onH2HClicked: () -> Unit = {
    h2HInteraction.onH2HClicked(
      selfScore = selfScore.get() ?: 0,
      opponentScore = opponentScore.get() ?: 0,
      selfTeamName = selfTeamName.get() ?: "",
      opponentTeamName = opponentTeamName.get() ?: ""
    )

  }

  /**
   * Bindings are refreshed first, then the banner visibility is set from the constructor flag.
   */
  fun refreshData() {
    notifyChange()
    shouldShowH2HBanner.set(shouldShowH2HBannerConfig)
  }


  interface H2HInteraction {
    fun onH2HClicked(selfScore: Int, opponentScore: Int, selfTeamName: String, opponentTeamName: String)
  }
}
