package com.app.dream11.chat.dynamiccard.teamshare

import android.view.MotionEvent
import com.app.dream11.chat.dynamiccard.DynamicChatCardVm
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.disposables.Disposable
import o.PreviewPlayerInfoUtil.getPreviewPlayerInfo
import common.ResourceProvider
import o.formatCaption
import common.DateParser.parseToMillis
import java.util.Date
import java.util.LinkedHashMap

/**
 * Every display field below begins with the value from teamShareCardModel and then follows
 * matchData, using the fetched match where it and the wanted value are non-null.
 */
data class TeamShareCardVm(
    val message: String?,
    val teamShareCardModel: TeamShareCardModel,
    val onTeamCardClicked: (teamShareCardModel: TeamShareCardModel) -> Unit,
    val onGetTeamClicked: (teamShareCardModel: TeamShareCardModel) -> Unit,
    val fetchDataOp: (dynamicChatCardVm: DynamicChatCardVm) -> Unit,
    val resourceProvider: ResourceProvider,
    val isTeamShareInChatEnabled: Boolean,
    val onCardLongClicked: (MotionEvent) -> Unit,
    val onCardDoubleTapped: (MotionEvent) -> Unit
) : DynamicChatCardVm(fetchDataOp) {


    /**
     * The caption prefix is the card's uniCode followed by " | ", and formatCaption applies it to
     * the message.
     */
    private val messagePrefixPattern = "${teamShareCardModel.uniCode} | "
    /**
     * This starts as null. The derived fields read their values from this field's observable, so
     * until a query result is set they show only their startWith values.
     */
    val matchData = RxObservableField<DynamicTeamShareChatCardQuery.Data>(null)
    var disposable: Disposable? = null

    val timeUntilRoundLock = RxObservableField(
        matchData.asObservable().map {
            // A fetched startTime wins. Otherwise the model's start time string is parsed with the
            // same UTC pattern that the starting value uses.
            it.match?.startTime ?: Date(
                parseToMillis(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    teamShareCardModel.match.startTime
                )
            )
        }
            .startWith(
                parseToMillis(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    teamShareCardModel.match.startTime
                ).run {
                    Date(this)
                }
            )
    )

    // Built lazily from the card's roles, keyed by role id
    var specialPlayerListMap: LinkedHashMap<Int, PreviewPlayerInfo> = LinkedHashMap()
        get() {
            // Emptiness is the cache test, so a card with no roles builds a new empty map on every
            // read.
            if (field.isEmpty()) {
                val innerList = LinkedHashMap<Int, PreviewPlayerInfo>()
                teamShareCardModel.role.forEach {
                    innerList[it.roleId] =
                        getPreviewPlayerInfo(it, teamShareCardModel.match.squad[0].id)
                }
                field = innerList
            }
            return field
        }

    /**
     * This is computed once at construction. A null message gives a null caption.
     */
    val teamShareCaptionMessage = message?.formatCaption(messagePrefixPattern)


    val sharedTeamPoints = RxObservableField(
        matchData.asObservable().map {
            // This starts empty. A null points value stays empty.
            it.match?.sharedTeam?.points?.toString() ?: ""
        }
            .startWith("")
    )
    /**
     * The lambda captures the model, so the view can fire it without arguments.
     */
    val onGetTeamClickedListener = { onGetTeamClicked(teamShareCardModel) }

    val firstTeamShortName = RxObservableField(
        matchData.asObservable()
            .map { it.match?.squads?.get(0)?.shortName ?: teamShareCardModel.match.squad[0].shortName }
            .startWith(teamShareCardModel.match.squad[0].shortName)
    )

    val secondTeamShortName = RxObservableField(
        matchData.asObservable()
            .map { it.match?.squads?.get(1)?.shortName ?: teamShareCardModel.match.squad[1].shortName }
            .startWith(teamShareCardModel.match.squad[1].shortName)
    )

    val tourName = RxObservableField(
        matchData.asObservable()
            .map { it.match?.tour?.name ?: teamShareCardModel.match.tour.name }
            .startWith(teamShareCardModel.match.tour.name)
    )
    val matchStatusInText = RxObservableField(
        matchData.asObservable()
            .map {
                // A missing fetched match or status passes null, not the default, so the when
                // below falls to its else branch and gives an empty string.
                getMatchStatusInText(it.match?.status)
            }
            .startWith(getMatchStatusInText(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
    )

    val matchStatusTextColor = RxObservableField(
        matchData.asObservable()
            .map {
                getMatchStatusTextColor(it.match?.status)
            }
            .startWith(getMatchStatusTextColor(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
    )

    val isPreRoundLock = RxObservableField(
        matchData.asObservable()
            .map {
                // A null fetched status is passed explicitly, so it matches none of the three
                // statuses and gives false, not true.
                getIsPreRLFromStatus(it.match?.status)
            }
            .startWith(getIsPreRLFromStatus(MatchStatus.safeValueOf(teamShareCardModel.match.matchStatus ?: "UNKNOWN__")))
    )

    // A match counts as before round lock until it has started
    private fun getIsPreRLFromStatus(status: MatchStatus? = MatchStatus.UNKNOWN__): Boolean {
        return status == MatchStatus.UP_COMING || status == MatchStatus.NOT_STARTED || status == MatchStatus.UNKNOWN__
    }

    // Abandoned matches get their own text colour
    private fun getMatchStatusTextColor(status: MatchStatus? = MatchStatus.UNKNOWN__): Int {
        return when (status) {
            // Every other status, null included, takes the second colour.
            MatchStatus.ABANDONED -> resourceProvider.getColor(2131099891)
            else -> resourceProvider.getColor(2131099904)
        }
    }

    private fun getMatchStatusInText(status: MatchStatus? = MatchStatus.UNKNOWN__): String {
        // Only these four statuses have text. All others, including UP_COMING, NOT_STARTED and
        // null, show an empty string.
        return when (status) {
            MatchStatus.ABANDONED -> resourceProvider.getString(2131886542)
            MatchStatus.IN_PROGRESS -> resourceProvider.getString(2131886540)
            MatchStatus.WAITING_FOR_REVIEW -> resourceProvider.getString(2131886541)
            MatchStatus.COMPLETED -> resourceProvider.getString(2131886543)
            else -> ""
        }
    }

    /**
     * A single tap opens the team card with the model. A long press or a double tap forwards the
     * raw MotionEvent to the callbacks that the card was built with.
     */
    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            onCardLongClicked(event)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            onCardDoubleTapped(event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            onTeamCardClicked(teamShareCardModel)
        }
    }

}
