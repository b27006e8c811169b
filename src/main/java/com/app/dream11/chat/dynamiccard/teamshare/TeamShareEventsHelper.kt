/*
 * Sends analytics events for team-share chat cards through the injected SocialFeature's
 * trackEvent, each one inside execute. The methods that take a message first copy values from that
 * message and its team-share card into shared lateinit properties. They then build the event from
 * those properties. The last overload skips that state and builds its event straight from its
 * arguments. The properties are overwritten on every message-based call, so they always describe
 * the most recently tracked message.
 */
package com.app.dream11.chat.dynamiccard.teamshare

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import o.UseThisTeamButtonStates as ButtonState
import common.ChannelType
import common.ChannelUrl
import common.CreationFlow
import common.IsCaption
import o.MessageId
import common.RoundId
import o.RoundStatus
import common.SenderId
import common.SnapshotId
import common.SocialFeature
import common.SportsName
import common.Selection
import o.TeamCardClicked as TeamCardClickedEvent
import o.TeamCardLoadedEvent
import common.ThisButtonClickedEvent
import common.TourId
import common.execute
import common.toIntValue
import common.toNumber

class TeamShareEventsHelper(
    val socialFeature: SocialFeature,
    val chatChannel: IChatChannel? = null
) {

    /**
     * These are assigned only in setTeamShareMessageProperties, so reading them before a
     * message-based tracking call throws UninitializedPropertyAccessException.
     */
    private lateinit var messageId: MessageId
    private lateinit var senderId: SenderId
    private lateinit var creationFlow: CreationFlow
    private lateinit var sportsName: SportsName
    private lateinit var tourId: TourId
    private lateinit var roundId: RoundId
    private lateinit var roundStatus: RoundStatus
    private lateinit var snapshotId: SnapshotId
    private lateinit var buttonState: ButtonState
    private lateinit var isCaption: IsCaption

    /**
     * Fixed at construction; with no channel, every event carries an empty channel URL.
     */
    private val channelUrl: ChannelUrl = ChannelUrl(chatChannel?.channelUrl ?: "")
    /**
     * Read once, so later changes to the feature flag do not affect button states computed by this
     * helper.
     */
    private val isGetTeamButtonFeatureEnabled: Boolean = socialFeature.isTeamShareEnabled

    private fun setTeamShareMessageProperties(message: IMessage, shouldDisableButton: Boolean) {
        messageId = MessageId(message.messageId)
        // Falls back to -1 when the conversion yields null.
        senderId = SenderId(message.senderId.toNumber(-1L)?.toLong() ?: -1L)
        // Requires a TeamShareCardMessage with a non-null card; any other IMessage fails the cast,
        // and a null card fails at the !! on the next line.
        val teamShareCard = (message as TeamShareCardMessage).teamShareCard
        buttonState = getButtonState(teamShareCard!!, shouldDisableButton)
        setTeamShareCardProperties(message.teamShareCard!!)
    }

    private fun setTeamShareCardProperties(teamShareCard: TeamShareCardModel) {
        // True for any non-empty caption, whatever its content.
        isCaption = IsCaption(teamShareCard.caption.isNotEmpty())
        roundId = RoundId(teamShareCard.match.id)
        // Converted with -1 as the fallback value.
        tourId = TourId(teamShareCard.match.tour.id.toIntValue(-1))
        sportsName = SportsName(teamShareCard.match.site)
        snapshotId = SnapshotId(teamShareCard.id)
        creationFlow = CreationFlow(teamShareCard.creationFlow.orEmpty())
        // A missing match status is recorded as the UNKNOWN__ raw value rather than null.
        roundStatus =
            RoundStatus(
                teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue
            )
    }

    private fun getButtonState(
        teamShareCard: TeamShareCardModel,
        shouldDisableButton: Boolean
    ): ButtonState {
        // A null status is parsed as UNKNOWN__, so it falls into the active branch below.
        val matchStatus = MatchStatus
            .safeValueOf(
                teamShareCard.match.matchStatus ?: MatchStatus.UNKNOWN__.rawValue
            )

        // Either condition yields an empty state regardless of match status. Otherwise, UP_COMING
        // gives "active" and any status outside the three listed gives "disabled".
        return if (shouldDisableButton || !isGetTeamButtonFeatureEnabled) {
            ButtonState("")
        } else {
            // Rounds that have not started yet (or whose status is unknown) keep the button active
            when (matchStatus) {
                MatchStatus.UP_COMING, MatchStatus.NOT_STARTED, MatchStatus.UNKNOWN__ ->
                    ButtonState("active")
                else -> ButtonState("disabled")
            }
        }
    }

    /**
     * Same field set and order as the clicked event below; only the event type differs.
     */
    fun trackTeamCardLoadedEvent(message: IMessage, shouldDisableButton: Boolean) {
        setTeamShareMessageProperties(message, shouldDisableButton)
        execute {
            socialFeature.trackEvent(
                TeamCardLoadedEvent(
                    channelUrl,
                    creationFlow,
                    isCaption,
                    messageId,
                    roundId,
                    roundStatus,
                    senderId,
                    snapshotId,
                    sportsName,
                    tourId,
                    buttonState
                )
            )
        }
    }

    fun trackTeamCardClickedEvent(message: IMessage, shouldDisableButton: Boolean) {
        setTeamShareMessageProperties(message, shouldDisableButton)
        execute {
            socialFeature.trackEvent(
                TeamCardClickedEvent(
                    channelUrl,
                    creationFlow,
                    isCaption,
                    messageId,
                    roundId,
                    roundStatus,
                    senderId,
                    snapshotId,
                    sportsName,
                    tourId,
                    buttonState
                )
            )
        }
    }

    /**
     * Always builds the button state as if the button were enabled.
     */
    fun useThisButtonClickedEvent(
        message: IMessage,
        selection: String
    ) {
        // A null channel counts as a one-to-one chat window.
        val channelType =
            if (chatChannel?.isGroupChannel == true) "group_chat_window" else "chat_window"

        setTeamShareMessageProperties(message, shouldDisableButton = false)
        execute {
            socialFeature.trackEvent(
                ThisButtonClickedEvent(
                    channelUrl = channelUrl,
                    roundId = roundId,
                    selection = Selection(selection),
                    senderId = senderId,
                    snapshotId = snapshotId,
                    sportsName = sportsName,
                    tourId = tourId,
                    channelType = ChannelType(channelType)
                )
            )
        }
    }

    /**
     * Builds the event only from its arguments, which shadow the same-named fields, so it works
     * before any message has been tracked and leaves the shared state untouched. A null url
     * becomes an empty channel URL, and a null senderId becomes -1.
     */
    fun useThisButtonClickedEvent(
        roundId: Int,
        snapshotIdFromFlow: String,
        url: String?,
        senderId: String?,
        site: String,
        tourId: Int,
        selection: String,
        channelType: String
    ) {
        execute {
            socialFeature.trackEvent(
                ThisButtonClickedEvent(
                    channelUrl = ChannelUrl(url ?: ""),
                    roundId = RoundId(roundId),
                    selection = Selection(selection),
                    senderId = SenderId(senderId?.toNumber(-1L)?.toLong() ?: -1L),
                    snapshotId = SnapshotId(snapshotIdFromFlow),
                    sportsName = SportsName(site),
                    tourId = TourId(tourId),
                    channelType = ChannelType(channelType)
                )
            )
        }
    }
}
