package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import java.io.Serializable
import o.AnalyticsFeature
import o.ChannelTypeParam
import o.ChannelUrlParam
import o.ChannelUrlText
import o.ChatMessageLoadFailedEvent
import o.ErrorMessageParam
import o.EventDispatcher
import o.ExitGroupPopUpClickedEvent
import o.ExitGroupPopupCanceledEvent
import o.GroupExitBlockConfirmedEvent
import o.GroupMuteFailedEvent
import o.GroupOpenFailedEvent
import o.HttpCodeParam
import o.MemberCountParam
import o.MemberCountText
import o.OperatorFlagParam
import o.OperatorText
import o.OtherUserIdParam
import o.ParticipantEventTracker
import o.SelectedValueParam

/**
 * Builds chat analytics events from chatChannel and sends them through the given AnalyticsFeature
 * inside EventDispatcher.dispatch blocks.
 */
@Suppress("LargeClass")
class ChatEventHelper(val feature: AnalyticsFeature) {
    /**
     * Null until a caller assigns it. Every event reads it inside the dispatched block, so the
     * channel set when that block runs is the one reported.
     */
    var chatChannel: IChatChannel? = null


    // Adds the contest card's match and contest details to the event's properties.
    private fun addContestInfo(
            card: ChatContestCard,
            events: NewEvents) {
        // The card's match and its contestCardMetaInfo are read without null checks. The
        // onboarding flag is always false, and the page and join source are fixed to
        // "group_contest_card".
        events.addProperty("tourId", card.match.tour.tourId as Serializable)
                .addProperty("roundId", card.match.matchId as Serializable)
                .addProperty("contestId", card.match.contestCardMetaInfo.id as Serializable)
                .addProperty("prizeAmount", card.match.contestCardMetaInfo.prizeAmount as Serializable)
                .addProperty("entryFee", card.match.contestCardMetaInfo.entryFee as Serializable)
                .addProperty("contestSize", card.match.contestCardMetaInfo.contestSize as Serializable)
                .addProperty("contestCategory", card.match.contestCardMetaInfo.category as Serializable)
                .addProperty("contestType", card.match.contestCardMetaInfo.type as Serializable)
                .addProperty("isMultiEntry", card.match.contestCardMetaInfo.isMultiEntry as Serializable)
                .addProperty("isConfirmed", card.match.contestCardMetaInfo.isConfirmed as Serializable)
                .addProperty("onboardingFlag", false as Serializable)
                .addProperty("contestPage", "group_contest_card" as Serializable)
                .addProperty("leagueJoinSource", "group_contest_card" as Serializable)
    }

    fun sendExitGroupPopupCanceledEvent() {
        EventDispatcher.dispatch {
            // -1 stands in when the channel is not one-to-one, has no opponent, or the opponent's
            // user id is not numeric.
            val opponentId: Long =
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
            // Missing fields fall back to "", -1 and false, so the event is sent even without a
            // channel.
            feature.trackEvent(
                    ExitGroupPopupCanceledEvent(
                            ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                            ChannelTypeParam(chatChannel?.channelType
                                    ?: ""), MemberCountParam(
                            (chatChannel?.memberCount)
                                    ?: -1
                    ),
                            OperatorFlagParam(chatChannel?.isUserOperator ?: false),
                            OtherUserIdParam(opponentId)
                    )
            )
        }
    }

    fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
        EventDispatcher.dispatch {
            feature.trackEvent(
                    GroupExitBlockConfirmedEvent(
                            ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                            ChannelTypeParam(chatChannel?.channelType ?: ""),
                            MemberCountParam(chatChannel?.memberCount ?: -1),
                            OperatorFlagParam(
                                    (chatChannel?.isUserOperator)
                                            ?: false
                            ),
                            OtherUserIdParam(invitorId.toLong())
                    )
            )
        }
    }

    fun sendGroupParticipantLeftEvent() {
        EventDispatcher.dispatch {
            // With no channel set, this sends "" for url and type, -1 for member count, false for
            // operator and a null opponent id.
            ParticipantEventTracker.trackParticipantLeft(
                    feature,
                    (chatChannel?.channelUrl) ?: "",
                    chatChannel?.channelType ?: "",
                    chatChannel?.isUserOperator ?: false,
                    "chat_window",
                    chatChannel?.memberCount ?: -1,
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    fun sendGroupParticipantLeaveInitiatedEvent() {
        EventDispatcher.dispatch {
            // Unlike the "left" event, a missing url and type are passed as null rather than "",
            // and a missing member count falls back to 0 rather than -1.
            ParticipantEventTracker.trackParticipantLeaveInitiated(
                    feature,
                    chatChannel?.channelUrl,
                    chatChannel?.channelType,
                    chatChannel?.isUserOperator ?: false,
                    "chat_window",
                    (chatChannel?.memberCount) ?: 0,
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    fun sendExitGroupPopUpClickedEvent(selectedValue: String) {
        EventDispatcher.dispatch {
            // Each channel field is sent as null when no channel is set. Member count and operator
            // flag are sent as text, e.g. 12 becomes "12" and true becomes "true".
            feature.trackEvent(
                    ExitGroupPopUpClickedEvent(
                            chatChannel?.let { ChannelTypeParam(it.channelType) },
                            chatChannel?.let {
                                MemberCountText(it.memberCount.toString())
                            },
                            chatChannel?.let { ChannelUrlText(it.channelUrl) },
                            chatChannel?.let { OperatorText(it.isUserOperator.toString()) },
                            SelectedValueParam(selectedValue)
                    )
            )
        }
    }

    fun sendGroupMuteFailed(errorModel: ErrorModel, channelUrl: String?) {
        EventDispatcher.dispatch {
            feature.trackEvent(
                    GroupMuteFailedEvent(
                            channelUrl?.let { ChannelUrlParam(it) },
                            chatChannel?.channelType?.let { ChannelTypeParam(it) },
                            chatChannel?.let { MemberCountParam(it.memberCount) },
                            HttpCodeParam(errorModel.error.httpCode.toString()),
                            ErrorMessageParam(errorModel.error.message),
                            chatChannel?.let {
                                OperatorFlagParam(it.isUserOperator)
                            }
                    )
            )
        }
    }

    fun sendGroupOpenFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        EventDispatcher.dispatch {
            feature.trackEvent(
                    GroupOpenFailedEvent(
                            ChannelUrlParam(channelUrl ?: ""),
                            chatChannel?.channelType?.let { ChannelTypeParam(it) },
                            chatChannel?.let { MemberCountParam(it.memberCount) },
                            HttpCodeParam(errorModel.error.httpCode.toString()),
                            ErrorMessageParam(errorModel.error.message),
                            chatChannel?.let {
                                OperatorFlagParam(it.isUserOperator)
                            }
                    )
            )
        }
    }

    fun sendMessageLoadFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        EventDispatcher.dispatch {
            feature.trackEvent(
                    ChatMessageLoadFailedEvent(
                            ChannelUrlParam(channelUrl ?: ""),
                            ChannelTypeParam(channelType ?: ""),
                            MemberCountParam(channelMemberCount ?: -1),
                            HttpCodeParam(errorModel.error.httpCode.toString()),
                            ErrorMessageParam(errorModel.error.message),
                            OperatorFlagParam(isChannelAdmin ?: false),
                            OtherUserIdParam(otherUserId?.toLong() ?: -1)
                    )
            )
        }
    }


}
