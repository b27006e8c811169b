/*
 * Backs one contest card in a chat list. It starts from the static ChatContestCard metadata and
 * enriches it with a per-card query result. The result is pushed into contestData, and
 * contestDataObservable combines it with the loading flag. Each RxObservableField below maps that
 * (loading, data) pair into a visibility, text, colour or drawable. The hosting list calls
 * onAttached/onDetached and fetchDynamicData, and fetchData runs queryObservable, then feeds
 * updateData. matchStatus is a plain field that updateData sets before emitting, so every mapper
 * reads the status of the data it is handed.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import common.CountdownListener
import common.DateParser
import common.Disposer
import common.Optional
import common.ResourceProvider
import common.SquadPicker
import common.StringUtils
import common.StyledText
import java.util.Date
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.IoSchedulers
import o.UiSchedulers

class DynamicChatContestCardVM(
   val chatContestCard: ChatContestCard,
   private val onJoinRequest: (ChatContestCard) -> Unit,
   val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit,
   currentServerTime: Date,
   val resourceProvider: ResourceProvider,
   val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>,
   val onLeagueCardLongClicked: (MotionEvent) -> Unit,
   val onLeagueCardDoubleTapped: (MotionEvent) -> Unit
) : IDynamicChatCell {

   /**
    * Starts with an empty Optional, so subscribers get an immediate "no data yet" value. Mappers
    * check `isEmpty` and fall back to chatContestCard fields.
    */
   var contestData: BehaviorSubject<Optional<DynamicContestChatCardQuery.Data>> =
      BehaviorSubject.createDefault(Optional(null as DynamicContestChatCardQuery.Data?))
   /**
    * Tri-state: null means no fetch has finished yet, true means the last fetch succeeded, and
    * false means it failed or markDataAsStale was called. fetchDynamicData only skips fetching on
    * true.
    */
   var isDataLoaded = RxObservableField<Boolean?>(null)
   /**
    * True while a query subscription is in flight. It is the `first` element of every pair in
    * contestDataObservable.
    */
   var dynamicDataLoading = RxObservableField(false)
   /**
    * Flipped only by onAttached/onDetached. markDataAsStale reads it to decide whether to refetch
    * immediately.
    */
   private var isViewAttached = false
   /**
    * Written as a side effect of winningAmountText's mapper, so it only changes once a COMPLETED
    * result is mapped.
    */
   var hasUserWon = RxObservableField(false)
   /**
    * Assigned in the init block, which runs before the property initializers below it. Every
    * mapped field can therefore subscribe to it.
    */
   val contestDataObservable: Observable<Pair<Boolean, Optional<DynamicContestChatCardQuery.Data>>>
   /**
    * Holds the current query subscription so that a new fetchData can dispose it before starting
    * another.
    */
   private var disposable: Disposable? = null
   /**
    * Stays UNKNOWN__ until updateData receives server data. The click listener forwards this value
    * as it stands.
    */
   var matchStatus: MatchStatus = MatchStatus.UNKNOWN__

   init {
      // combineLatest re-emits when either the loading flag or the data changes. It emits nothing
      // until both sources have a value, which contestData's default supplies.
      contestDataObservable = Observable.combineLatest(
         dynamicDataLoading.asObservable(),
         contestData
      ) { loading, contestData ->
         Pair(loading, contestData)
      }
   }

   /**
    * The order matters. The loading flag is cleared, matchStatus is updated, and only then is the
    * data emitted. Mappers that read the matchStatus field therefore see the new status alongside
    * the new data.
    */
   fun updateData(data: DynamicContestChatCardQuery.Data) {
      dynamicDataLoading.set(false)
      matchStatus = data.contest.match.status
      contestData.onNext(Optional(data))
   }

   /**
    * Join is possible only before the match starts (UP_COMING or NOT_STARTED). A user who has not
    * joined is blocked only by a full contest. A joined user also needs multi-entry and room for
    * another team. For example, hasJoined, multi-entry, maxAllowedTeams 3, 2 teams, 90 of 100
    * spots gives true.
    */
   fun isJoinEnabled(data: DynamicContestChatCardQuery.Contest): Boolean {
      return when (data.match.status) {
         MatchStatus.UP_COMING, MatchStatus.NOT_STARTED -> {
            if (data.hasJoined) {
               if (!data.isMultipleEntry || isContestFull(data) || !isMultipleJoinAllowed(data)) {
                  return false
               }
            } else {
               if (isContestFull(data)) {
                  return false
               }
            }
            return true
         }
         else -> false
      }
   }

   fun isContestFull(data: DynamicContestChatCardQuery.Contest): Boolean {
      return data.currentSize >= data.contestSize
   }

   /**
    * A null maxAllowedTeams counts as 1 and a null myTeams as 0. A user with no teams is therefore
    * allowed, while 1 team against a null limit gives 1 > 1, which is false.
    */
   fun isMultipleJoinAllowed(data: DynamicContestChatCardQuery.Contest): Boolean {
      return (data.maxAllowedTeams?.toInt() ?: 1) > (data.myTeams?.size ?: 0)
   }

   /**
    * Shown only after a fetch has finished (isDataLoaded not null) and nothing is loading, and
    * only while the match is not COMPLETED, WAITING_FOR_REVIEW or IN_PROGRESS. It starts hidden.
    */
   val joinButtonVisibility = RxObservableField(
      contestDataObservable.map {
         // isDataLoaded is read at mapping time, not observed. A change to it alone does not
         // re-run this mapper.
         if (!it.first && isDataLoaded.get() != null) {
            if (!it.first && matchStatus == MatchStatus.UNKNOWN__) {
               true
            } else if (!it.first && matchStatus != MatchStatus.COMPLETED &&
               matchStatus != MatchStatus.WAITING_FOR_REVIEW &&
               matchStatus != MatchStatus.IN_PROGRESS
            ) {
               true
            } else {
               false
            }
         } else {
            false
         }
      }
         .startWith(false)
   )

   /**
    * True only for a started or finished match whose fetched data lists no teams for the user.
    * Before data arrives it stays false.
    */
   val notJoinedLayoutVisibility = RxObservableField(
      contestDataObservable.map {
         if ((matchStatus != MatchStatus.COMPLETED && matchStatus != MatchStatus.IN_PROGRESS &&
               matchStatus != MatchStatus.WAITING_FOR_REVIEW) || it.second.isEmpty
         ) {
            false
         } else {
            val myTeams = it.second.get().contest.myTeams
            myTeams == null || myTeams.isEmpty()
         }
      }
         .startWith(false)
   )

   /**
    * Completed match with at least one user team. joinedLayoutVisibility covers the live and
    * review statuses with the same team check.
    */
   val winningLayoutVisibility = RxObservableField(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            false
         } else {
            val myTeams = it.second.get().contest.myTeams
            matchStatus == MatchStatus.COMPLETED && !(myTeams == null || myTeams.isEmpty())
         }
      }
         .startWith(false)
   )

   /**
    * Covers IN_PROGRESS and WAITING_FOR_REVIEW with teams, the counterpart of
    * winningLayoutVisibility for unfinished matches.
    */
   val joinedLayoutVisibility = RxObservableField(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            false
         } else {
            val myTeams = it.second.get().contest.myTeams
            (matchStatus == MatchStatus.WAITING_FOR_REVIEW || matchStatus == MatchStatus.IN_PROGRESS) &&
               !(myTeams == null || myTeams.isEmpty())
         }
      }
         .startWith(false)
   )

   /**
    * A promotion exists when the effective fee is below the listed fee. For example, an effective
    * 40 against an entry fee of 49 gives true.
    */
   private fun isPromotionAvailable(contest: DynamicContestChatCardQuery.Contest): Boolean {
      return (contest.effectiveEntryFee != null
         && contest.effectiveEntryFee.amount < contest.entryFee.amount)
   }

   /**
    * Without data the button is treated as enabled, so the full white colour is used. Otherwise
    * isJoinEnabled picks white or the 50% white.
    */
   val joinButtonTextColor = RxObservableField<Int>(
      contestDataObservable.map {
         val enabled = (it.second.isEmpty || isJoinEnabled(it.second.get().contest))
         if (!enabled) resourceProvider.getColor(R.color.color_white_50)
         else resourceProvider.getColor(R.color.color_white)
      }
   )

   /**
    * Uses the same enabled rule as joinButtonTextColor, so the background and text colour stay in
    * step.
    */
   val joinButtonBackgroundResource = RxObservableField(
      contestDataObservable.map {
         if ((it.second.isEmpty || isJoinEnabled(it.second.get().contest))) R.drawable.app_green_button_background
         else R.drawable.app_secondary_button_disabled_background
      }
   )

   private fun hasUserJoinedContest(contest: DynamicContestChatCardQuery.Contest) =
      (contest.myTeams?.size ?: 0) > 0

   /**
    * Multi-entry with room for another team. joinButtonText additionally checks the contest is not
    * full.
    */
   private fun isMoreTeamAllowedToJoin(contest: DynamicContestChatCardQuery.Contest) =
      (contest.isMultipleEntry
         && isMultipleJoinAllowed(contest))

   /**
    * Prefers the fetched match start time. Without data it parses the card's roundStartTime as an
    * ISO-8601 UTC timestamp, the same way roundLocktime does.
    */
   val roundLockTimerDate = RxObservableField(
      contestDataObservable.map {
         (if (it.second.isEmpty) null else it.second.get())?.contest?.match?.startTime ?: Date(
            DateParser.parseToMillis(
               "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
               chatContestCard.match.roundStartTime
            )
         )
      }
   )
   /**
    * Hidden while loading. With data it is shown only for UP_COMING or NOT_STARTED. Without data
    * it depends on isDeadlinePassed, which the countdown listener flips to true.
    */
   val countDownTimerVisibility: RxObservableField<Boolean> =
      RxObservableField<Boolean>(contestDataObservable.map {
            if (it.first) false
            else {
               when (val status = (if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status) {
                  // isDeadlinePassed is read when this runs, not observed. The countdown listener
                  // re-emits contestData to force this branch to be re-evaluated.
                  null -> isDeadlinePassed.get() == false
                  else -> status == MatchStatus.UP_COMING || status == MatchStatus.NOT_STARTED
               }
            }
         }
      )

   /**
    * Only four statuses get a label. Upcoming and unknown statuses, and the no-data case, give an
    * empty string.
    */
   val matchStatusText = RxObservableField(
      contestDataObservable.map {
         when ((if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status) {
            MatchStatus.IN_PROGRESS -> resourceProvider.getString(R.string.contest_in_progress_card_label)
            MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(R.string.waiting_for_review)
            MatchStatus.COMPLETED -> resourceProvider.getString(R.string.status_completed)
            MatchStatus.ABANDONED -> resourceProvider.getString(R.string.contest_abandoned_label)
            else -> ""
         }
      }
   )
   val matchStatusColor = RxObservableField(
      contestDataObservable.map {
         val colorId = when ((if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status) {
            // The no-data case (null status) shares the red colour with live and upcoming matches.
            MatchStatus.IN_PROGRESS,
            MatchStatus.UP_COMING,
            MatchStatus.NOT_STARTED,
            null -> R.color.red_error
            MatchStatus.WAITING_FOR_REVIEW -> R.color.color_orange_0
            MatchStatus.COMPLETED -> R.color.color_green_3
            MatchStatus.ABANDONED -> R.color.button_errorOrange
            else -> R.color.color_white
         }
         resourceProvider.getColor(colorId)
      }
   )

   /**
    * Falls back from the fetched prize text to the card's prize text, then to an empty string.
    * startWith shows the card value before the combined stream emits.
    */
   val prizePoolText = RxObservableField(
      contestDataObservable.map {
         (if (it.second.isEmpty) null else it.second.get())?.contest?.prizeDisplayText
            ?: chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""
      }.startWith(chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: "")
   )
   val prizePoolTextVisibility = RxObservableField(
      contestDataObservable.map {
         if (it.first) false else true
      }
   )

   /**
    * Shows the loading placeholder while a fetch is in flight, except for public free contests,
    * which show no prize pool (see shouldShowPrizePool).
    */
   val prizePoolShellLoadingVisibility = RxObservableField(
      contestDataObservable.map {
         if (isPublicFreeContest()) false
         else it.first
      }
   )

   /**
    * Join requests are only forwarded for cards that carry an invite code. Otherwise the click
    * does nothing.
    */
   val onDynamicJoinButtonClicked: () -> Unit = {
      if (chatContestCard.match.contestCardMetaInfo.inviteCode != null) {
         onJoinRequest.invoke(chatContestCard)
      }
   }

   /**
    * Uses the fetched tour name when it is non-empty, otherwise the card's tourName or an empty
    * string.
    */
   val tourName = RxObservableField(
      contestDataObservable.map {
         if (!it.second.isEmpty && it.second.get().contest.tour.name.isNotEmpty())
            it.second.get().contest.tour.name
         else {
            chatContestCard.match.tour.tourName ?: ""
         }
      }
   )
   val countDowntimerListener = object : CountdownListener {
      override fun onTimerCompleted(date: java.util.Date?) {
         // Updates the flag and re-emits the current data so countDownTimerVisibility
         // recomputes.
         isDeadlinePassed.set(true)
         contestData.value?.let { contestData.onNext(it) }
      }
   }

   fun getJoinAmt(data: DynamicContestChatCardQuery.Data) =
      data.contest.entryFee.amount

   /**
    * Combines the fetched category (FREE) with the card metadata type check from isPublicContest.
    */
   fun isPracticeContest(data: DynamicContestChatCardQuery.Data) =
      data.contest.contestCategory == ContestCategory.FREE && isPublicContest()

   /**
    * Chooses the button label from the match status and the user's teams. Without data it asks the
    * user to create a team. For example, an UP_COMING, multi-entry contest with a limit of 2, 1
    * user team and free spots goes to the create-new-team label, with a discounted amount if a
    * promotion applies.
    */
   val joinButtonText = RxObservableField<CharSequence>(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            resourceProvider.getString(R.string.create_team_and_proceed)
         } else {
            val contest = it.second.get().contest
            val hasUserJoinedContest = hasUserJoinedContest(contest)
            // A joined user can add a team only if multi-entry allows it and the contest still has
            // spots.
            val isMoreTeamAllowedToJoin = isMoreTeamAllowedToJoin(contest) && !isContestFull(contest)

            // Branches on the matchStatus field rather than the emitted data's status. updateData
            // keeps the two equal.
            when (matchStatus) {
               MatchStatus.IN_PROGRESS,
               MatchStatus.WAITING_FOR_REVIEW,
               MatchStatus.COMPLETED -> {
                  if (hasUserJoinedContest) {
                     getJoinButtonName(
                        contest,
                        contest.effectiveEntryFee,
                        resourceProvider.getString(R.string.label_my_teams)
                     )
                  } else {
                     resourceProvider.getString(R.string.label_view_result)
                  }
               }
               MatchStatus.ABANDONED -> {
                  if (hasUserJoinedContest) {
                     getJoinButtonName(
                        contest,
                        contest.effectiveEntryFee,
                        resourceProvider.getString(R.string.label_my_teams)
                     )
                  } else {
                     getJoinButtonName(contest, contest.effectiveEntryFee)
                  }
               }
               MatchStatus.UP_COMING,
               MatchStatus.NOT_STARTED,
               MatchStatus.UNKNOWN__ -> {
                  when {
                     // Joined with no room for more teams: the plain entry fee followed by the
                     // my-teams label, with no discount styling.
                     hasUserJoinedContest && !isMoreTeamAllowedToJoin -> {
                        "${getEntryFee()} (${resourceProvider.getString(R.string.label_my_teams)})"
                     }
                     hasUserJoinedContest && isMoreTeamAllowedToJoin -> {
                        getJoinButtonName(
                           contest,
                           contest.effectiveEntryFee,
                           resourceProvider.getString(R.string.create_new_team_and_proceed)
                        )
                     }
                     // Reached only by users who have not joined, so a full contest shows the fee
                     // with the all-spots-filled label.
                     isContestFull(contest) -> {
                        "${getEntryFee()} (${resourceProvider.getString(R.string.all_spots_filled)})"
                     }
                     else -> {
                        getJoinButtonName(contest, contest.effectiveEntryFee)
                     }
                  }
               }
            }
         }
      }
   )

   /**
    * Shown only for a completed match where the user has more than one team, matching the
    * "(T<id>)" suffix in winningRank.
    */
   val showHighestRankLabel = RxObservableField<Boolean>(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            false
         } else {
            val contest = it.second.get().contest
            when (matchStatus) {
               MatchStatus.COMPLETED -> {
                  contest.myTeams != null && !contest.myTeams.isEmpty() && contest.myTeams.size > 1
               }
               else -> {
                  false
               }
            }
         }
      }
   )

   /**
    * Uses the first entry of myTeams. For example, rank 3 and team id 12 give "#3 (T12)" with
    * several teams, or "#3" with one. A null rank leaves just "#".
    */
   val winningRank = RxObservableField<CharSequence>(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            ""
         } else {
            val contest = it.second.get().contest
            when (matchStatus) {
               MatchStatus.COMPLETED -> {
                  if (!(contest.myTeams == null || contest.myTeams.isEmpty())) {
                     // A null rank becomes an empty string, so the label reads "#" alone.
                     val rank = contest.myTeams[0].fragments.contestTeams.rank?.toString() ?: ""
                     val teamNo = contest.myTeams[0].fragments.contestTeams.id
                     if (contest.myTeams.size > 1) {
                        "#$rank (T$teamNo)"
                     } else {
                        "#$rank"
                     }
                  } else {
                     ""
                  }
               }
               else -> {
                  ""
               }
            }
         }
      }
   )

   /**
    * For completed matches it sums the winnings of all of the user's teams. It shows the won
    * amount if the sum is positive, otherwise the winner text if any team ranks 1, otherwise the
    * well-tried text. It also sets hasUserWon to match.
    */
   val winningAmountText = RxObservableField<CharSequence>(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            ""
         } else {
            val contest = it.second.get().contest
            when (matchStatus) {
               MatchStatus.COMPLETED -> {
                  if (contest.myTeams.isNullOrEmpty()) {
                     ""
                  } else {
                     // Null amounts count as 0.0. For example, teams winning 50.0 and null give
                     // 50.0, which selects youWonText.
                     var winningAmount = 0.0
                     var isTeam1Highest = false
                     contest.myTeams.forEach {
                        winningAmount += it.fragments.contestTeams.winningAmount?.amount ?: 0.0
                        if ((it.fragments.contestTeams.rank?.toInt() ?: 0) == 1) {
                           isTeam1Highest = true
                        }
                     }
                     val extras = ArrayList<StyledText>()
                     // Winnings take priority over rank. A rank-1 team with zero winnings only
                     // reaches the winner text when the sum is not positive.
                     if (winningAmount > 0) {
                        hasUserWon.set(true)
                        youWonText(winningAmount, extras)
                     } else if (isTeam1Highest) {
                        hasUserWon.set(true)
                        youWinnerText(extras)
                     } else {
                        hasUserWon.set(false)
                        wellTriedText(extras)
                     }
                  }
               }
               else -> {
                  ""
               }
            }
         }
      }
   )

   /**
    * Compares the parsed round start with the server time given at construction. After that only
    * the countdown listener changes it, setting it to true.
    */
   val isDeadlinePassed = RxObservableField(roundLocktime.before(currentServerTime))

   val prizePoolDisplayText: String
      get() = chatContestCard.match.contestCardMetaInfo.prizePoolDisplayText ?: ""

   /**
    * The centre label appears only once the match has started or finished. Before that it is empty
    * and the end label carries the text instead.
    */
   val tvLabelCentre = RxObservableField(
      contestDataObservable.map {
         val status = (if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status
         if (status == MatchStatus.COMPLETED
            || status == MatchStatus.IN_PROGRESS
            || status == MatchStatus.WAITING_FOR_REVIEW
         ) {
            resourceProvider.getString(R.string.my_revised_text)
         } else {
            ""
         }
      }.startWith("")
   )
   /**
    * The end label swaps to the entry label for started or finished matches. Otherwise it shows
    * the text the centre label uses after the start.
    */
   val tvLabelEnd = RxObservableField(
      contestDataObservable.map {
         val status = (if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status
         if (status == MatchStatus.COMPLETED
            || status == MatchStatus.IN_PROGRESS
            || status == MatchStatus.WAITING_FOR_REVIEW
         ) {
            resourceProvider.getString(R.string.my_entry_text)
         } else {
            resourceProvider.getString(R.string.my_revised_text)
         }
      }.startWith(
         resourceProvider.getString(R.string.my_revised_text)
      )
   )
   /**
    * For started or finished matches it shows the card's contest size in the centre. Before that
    * it is empty, because tvEndTextValue shows the size.
    */
   val tvCentreTextValue = RxObservableField(
      contestDataObservable.map {
         val status = (if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status
         if (status == MatchStatus.COMPLETED
            || status == MatchStatus.IN_PROGRESS
            || status == MatchStatus.WAITING_FOR_REVIEW
         ) {
            StringUtils.format(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
         } else {
            ""
         }
      }.startWith("")
   )

   /**
    * Shows the rupee-prefixed card entry fee for started or finished matches, otherwise the
    * contest size. It starts with the size.
    */
   val tvEndTextValue = RxObservableField(
      contestDataObservable.map {
         val status = (if (it.second.isEmpty) null else it.second.get())?.contest?.match?.status
         if (status == MatchStatus.COMPLETED
            || status == MatchStatus.IN_PROGRESS
            || status == MatchStatus.WAITING_FOR_REVIEW
         ) {
            "\u20b9${StringUtils.format(chatContestCard.match.contestCardMetaInfo.entryFee.toString())}"
         } else {
            StringUtils.format(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
         }
      }.startWith(
         StringUtils.format(chatContestCard.match.contestCardMetaInfo.contestSize.toString())
      )
   )

   /**
    * With data, multi-entry selects the multi-entry icon. Without data the single-entry icon is
    * used.
    */
   val contestEntrySizeIcon = RxObservableField(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
               R.drawable.ic_single_entry_icon
            } else {
               R.drawable.ic_single_entry_icon
            }
         } else {
            val contest = it.second.get()?.contest
            when {
               contest?.isMultipleEntry == true -> {
                  R.drawable.ic_multi_entry
               }
               else -> {
                  R.drawable.ic_single_entry_icon
               }
            }
         }
      }
   )

   /**
    * Without data the card's isFlexible flag picks the wording. With data the fetched
    * isMultipleEntry flag does.
    */
   val contestEntryText = RxObservableField(
      contestDataObservable.map {
         if (it.second.isEmpty) {
            if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
               resourceProvider.getString(R.string.upto)
            } else {
               resourceProvider.getString(R.string.single_entry_label)
            }
         } else {
            val contest = it.second.get()?.contest
            when {
               contest?.isMultipleEntry == true -> {
                  resourceProvider.getString(R.string.upto)
               }
               else -> {
                  resourceProvider.getString(R.string.single_entry_label)
               }
            }
         }
      }
   )

   /**
    * With a promotion and a non-null fee it builds the discounted string, coloured to match the
    * enabled state. Otherwise it returns the card's fee, adding the label in parentheses when str
    * is non-empty.
    */
   private fun getJoinButtonName(
      contest: DynamicContestChatCardQuery.Contest,
      fee: DynamicContestChatCardQuery.EffectiveEntryFee?,
      str: String = ""
   ): CharSequence {
      return when {
         isPromotionAvailable(contest) && fee != null -> {
            getDiscountedJoinString(
               str = str,
               discountedAmount = fee.amount,
               textColorId = if (isJoinEnabled(contest)) R.color.color_white else R.color.color_white_50,
               withIcon = false,
               resourceProvider = resourceProvider,
               originalAmount = contest.entryFee.amount
            )
         }
         else -> {
            // For example, a fee text of 49 and str "My Teams" give the Rs string, then 49, then "
            // (My Teams)".
            if (str.isNotEmpty()) "${getEntryFee()} ($str)" else getEntryFee()
         }
      }
   }

   /**
    * The amount comes from the card metadata's display text, not from the fetched entry fee.
    */
   private fun getEntryFee(): String {
      return resourceProvider.getString(R.string.Rs) + StringUtils.format(
         chatContestCard.match.contestCardMetaInfo.entryFeeDisplayText
      )
   }

   /**
    * Each of these text builders appends one StyledText to the caller's list.
    * resourceProvider.formatText then applies it to the result.
    */
   private fun wellTriedText(extras: ArrayList<StyledText>): CharSequence {
      val wellTriedText = resourceProvider.getString(R.string.well_tried)
      val result: CharSequence = wellTriedText
      extras.add(
         StyledText(
            result, wellTriedText, null,
            style = R.style.AppTextStyle_Regular_14, 2131099906,
            withBackGround = false,
            shouldUnderline = false
         )
      )
      return resourceProvider.formatText(result, extras)
   }

   /**
    * Styles only the team-1 substring of the winner message in green.
    */
   private fun youWinnerText(extras: ArrayList<StyledText>): CharSequence {
      val result: CharSequence = resourceProvider.getString(R.string.label_team_1_is_the_winner)
      val wonColorText = resourceProvider.getString(R.string.team_1)
      extras.add(
         StyledText(
            result, wonColorText, null,
            style = R.style.AppTextStyle_Regular_13, R.color.color_green_3,
            withBackGround = false,
            shouldUnderline = false
         )
      )
      return resourceProvider.formatText(result, extras)
   }

   /**
    * Formats the summed winnings once and reuses that string both in the message and as the
    * highlighted span, so the span text matches the text inside the message.
    */
   private fun youWonText(
      winningAmount: Double,
      extras: ArrayList<StyledText>
   ): CharSequence {
      val wonAmount = StringUtils.formatAmount(winningAmount)
      val result: CharSequence = resourceProvider.getString(R.string.you_won, wonAmount)
      val wonColorText = wonAmount
      extras.add(
         StyledText(
            result, wonColorText, null,
            style = R.style.AppTextStyle_Regular_13, R.color.color_green_3,
            withBackGround = false,
            shouldUnderline = false
         )
      )
      return resourceProvider.formatText(result, extras)
   }

   /**
    * Parsed from the card on every access. It feeds isDeadlinePassed at construction.
    */
   val roundLocktime: Date
      get() = Date(
         DateParser.parseToMillis(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            chatContestCard.match.roundStartTime
         )
      )

   /**
    * Plain string comparisons against card metadata. A different case or a null value gives false.
    */
   fun isPublicContest() = chatContestCard.match.contestCardMetaInfo.type == "public"

   fun isFreeContest() = chatContestCard.match.contestCardMetaInfo.category == "FREE"

   fun isPublicFreeContest() = isPublicContest() && isFreeContest()


   /**
    * Skips the fetch while a request is in flight or after a successful load. A null (never
    * loaded) or false (failed or stale) isDataLoaded lets it through.
    */
   override fun fetchDynamicData() {
      if (dynamicDataLoading.get() != true && isDataLoaded.get() != true) {
         fetchData()
      }
   }

   private fun fetchData() {
      // Disposing the previous subscription first stops an older response from overwriting newer
      // data.
      disposable?.let {
         Disposer.dispose(it)
      }
      // The loading flag is set on subscription. Results are delivered on the main thread, where
      // updateData pushes them into the mapped fields.
      disposable = queryObservable.invoke(chatContestCard)
         .doOnSubscribe {
            dynamicDataLoading.set(true)
         }
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .subscribe(
            {
               // updateData also clears the loading flag. The flag is cleared again here after
               // isDataLoaded becomes true.
               updateData(it)
               isDataLoaded.set(true)
               dynamicDataLoading.set(false)
            },
            {
               // On failure isDataLoaded becomes false and the previous data is kept. The next
               // fetchDynamicData call will retry.
               isDataLoaded.set(false)
               dynamicDataLoading.set(false)
            }
         )
   }

   /**
    * Marks the data stale so the next fetchDynamicData refetches. While the view is attached it
    * refetches immediately, bypassing the loading check.
    */
   fun markDataAsStale() {
      isDataLoaded.set(false)
      if (isViewAttached) {
         fetchData()
      }
   }

   override fun isAttached(): Boolean {
      return isViewAttached
   }

   /**
    * Only records attachment. Fetching is left to fetchDynamicData and markDataAsStale.
    */
   override fun onAttached() {
      isViewAttached = true
   }

   override fun onDetached() {
      isViewAttached = false
   }

   /**
    * Forwards long-press and double-tap events unchanged to the constructor callbacks.
    */
   val viewLongPressListener =
      object : IMessageViewTouchListener {
         override fun onMessageLongPressed(event: MotionEvent) {
            onLeagueCardLongClicked.invoke(event)
         }

         override fun onMessageDoubleTapped(event: MotionEvent) {
            onLeagueCardDoubleTapped.invoke(event)
         }

         override fun onMessageSingleClicked(event: MotionEvent) {
            // A single click passes the card together with the latest known matchStatus, which is
            // UNKNOWN__ until data loads.
            onLeagueCardClicked.invoke(chatContestCard, matchStatus)
         }
      }

   /**
    * Builds the discounted label and, when str is given, a variant that includes it. The original
    * amount is marked for underlining with the chosen colour, and withIcon selects the 13 or 14
    * text style.
    */
   private fun getDiscountedJoinString(
      str: String? = null,
      discountedAmount: Double,
      textColorId: Int,
      withIcon: Boolean,
      resourceProvider: ResourceProvider,
      originalAmount: Double
   ): CharSequence {
      val amountText = StringUtils.formatAmount(discountedAmount)
      val originalAmountText = StringUtils.formatAmount(originalAmount)
      var result: CharSequence
      // A null or empty str selects the two-argument discount title. Otherwise a three-argument
      // string that takes str is used.
      result = if (str == null || str.isEmpty()) {
         resourceProvider.getString(
            R.string.join_contest_discount_title,
            amountText, originalAmountText
         )
      } else {
         resourceProvider.getString(
            2131887704,
            amountText, originalAmountText, str
         )
      }
      val extras = ArrayList<StyledText>()
      extras.add(
         StyledText(
            result,
            originalAmountText,
            null,
            style = if (withIcon) R.style.AppTextStyle_Regular_13 else R.style.AppTextStyle_Regular_14,
            color = textColorId,
            withBackGround = false, shouldUnderline = true
         )
      )
      return resourceProvider.formatText(result, extras)
   }

   val slugName
      get() = chatContestCard.match.sportDisplayName

   /**
    * SquadPicker picks each side from the squad list. A missing squad or name gives an empty
    * string, and the flags below work the same way.
    */
   val team1Name: String
      get() = SquadPicker.teamOne(chatContestCard.match.squadList)?.shortTeamName
         .orEmpty()

   val team2Name: String
      get() = SquadPicker.teamTwo(chatContestCard.match.squadList)?.shortTeamName
         .orEmpty()

   val team1Flag: String
      get() = SquadPicker.teamOne(chatContestCard.match.squadList)?.flag
         .orEmpty()

   val team2Flag: String
      get() = SquadPicker.teamTwo(chatContestCard.match.squadList)?.flag
         .orEmpty()

   /**
    * Public free contests get a fixed title. A blank or missing name gets a default string.
    * Otherwise the card's own contest name is shown.
    */
   val contestName
      get() = if (isPublicFreeContest()) {
         resourceProvider.getString(2131887473)
      } else if (chatContestCard.match.contestCardMetaInfo.contestName.isNullOrBlank()) {
         resourceProvider.getString(2131887478)
      } else {
         chatContestCard.match.contestCardMetaInfo.contestName
      }

   val shouldShowPrizePool: Boolean
      get() = !isPublicFreeContest()

   /**
    * The card's isFlexible flag selects which of two prize-pool labels is used.
    */
   val prizePoolLabel: String
      get() = if (chatContestCard.match.contestCardMetaInfo.isFlexible) {
         resourceProvider.getString(2131887264)
      } else {
         resourceProvider.getString(2131887479)
      }
}
