package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

import common.AnalyticsFeature
import common.ChannelMemberCount
import common.ChannelType
import common.ChannelUrl
import common.ChatImageModeratedEvent
import common.ChatImageOpenedEvent
import common.ChatImageUploadFailedEvent
import common.ChatImageUploadedTracker
import common.ContestChannelUrl
import common.ContestType
import common.CreateContestTypeSelectedEvent
import common.ErrorMessage
import common.EventSource
import common.HttpCode
import common.IdParser
import common.IsChannelOperator
import common.JumpToBottomClickedEvent
import common.MessageSendingFailedEvent
import common.OtherUserId
import common.SenderId
import common.TrackingExecutor

class ChatEventHelper(var chatChannel: IChatChannel?, val feature: AnalyticsFeature) {

    fun trackChatImageUploadedEvent(source: String, hasCaption: Boolean) {
        TrackingExecutor.execute {
            ChatImageUploadedTracker.track(
                feature,
                chatChannel?.getChannelUrl() ?: "",
                hasCaption,
                source,
                chatChannel?.getChannelType() ?: "",
                chatChannel?.getMemberCount() ?: -1,
                (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { IdParser.parseId(it) }?.toLong() ?: -1L,
                chatChannel?.isUserOperator() ?: false
            )
        }
    }

    fun trackChatImageModeratedEvent(source: String) {
        TrackingExecutor.execute {
            // Parsed strictly: a non-numeric opponent id throws here
            val receiverId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
            feature.trackEvent(ChatImageModeratedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    ChannelMemberCount(chatChannel?.getMemberCount() ?: 0),
                    IsChannelOperator(chatChannel?.isUserOperator() ?: false),
                    OtherUserId(receiverId?.toLong() ?: -1L),
                    EventSource(source)
            ))
        }
    }

    fun sendImageOpenedEvent(senderId: String?) {
        TrackingExecutor.execute {
            feature.trackEvent(ChatImageOpenedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    ChannelMemberCount(chatChannel?.getMemberCount() ?: -1),
                    IsChannelOperator(chatChannel?.isUserOperator() ?: false),
                    SenderId(senderId?.let { IdParser.parseId(it)?.toLong() } ?: -1L)
            ))
        }
    }

    fun trackChatImageUploadFailedEvent(source: String) {
        TrackingExecutor.execute {
            val receiverId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
            feature.trackEvent(ChatImageUploadFailedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    ChannelMemberCount(chatChannel?.getMemberCount() ?: -1),
                    IsChannelOperator(chatChannel?.isUserOperator() ?: false),
                    OtherUserId(receiverId ?: -1L),
                    EventSource(source)
            ))
        }
    }

    fun trackReactionIxtelinEvent() {
        TrackingExecutor.execute {
            feature.trackEvent(
                    NewEvents("ChatReactionIxtelinTagSet"),
                    EventTracker.IXTELIN)
        }
    }

    fun trackCreateContestTypeSelected(channelUrl: String?, type: String, source: String) {
        TrackingExecutor.execute {
            feature.trackEvent(CreateContestTypeSelectedEvent(
                    ContestChannelUrl(channelUrl ?: ""),
                    EventSource(source),
                    ContestType(type)
            ))
        }
    }

    fun trackParentMessageClickedEvent(messageType: String, replyMessage: ReplyMessage) {
        TrackingExecutor.execute {
            val newEvents = NewEvents("ParentMessageClicked", EventCategory.`$UNKNOWN`)
            newEvents.apply {
                addCommonProperties(newEvents)
                addProperty("messageType", messageType)
                addProperty("parentMessageType", replyMessage.customType)
                addProperty("parentMessageSenderId", replyMessage.senderReply.id)
            }
            feature.trackEvent(newEvents)
        }
    }

    fun trackJumpToBottomClickedEvent() {
        TrackingExecutor.execute {
            feature.trackEvent(JumpToBottomClickedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    ChannelMemberCount(chatChannel?.getMemberCount() ?: -1),
                    IsChannelOperator(chatChannel?.isUserOperator() ?: false),
                    OtherUserId((chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { IdParser.parseId(it) }?.toLong() ?: -1L)
            ))
        }
    }

    fun sendMessageSendingFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?,
    ) {
        TrackingExecutor.execute {
            feature.trackEvent(
                MessageSendingFailedEvent(
                    ChannelUrl(channelUrl ?: ""),
                    ChannelType(channelType ?: ""),
                    ChannelMemberCount(channelMemberCount ?: -1),
                    HttpCode(errorModel.error.httpCode),
                    ErrorMessage(errorModel.error.message),
                    IsChannelOperator(isChannelAdmin ?: false),
                    OtherUserId(getOtherUserId() ?: -1L)
                )
            )
        }
    }

}
