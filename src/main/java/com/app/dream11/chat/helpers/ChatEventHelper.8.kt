package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import common.AnalyticsFeature
import common.ChannelAdmin
import common.ChannelType
import common.ChannelUrl
import common.ChatReactionEditedEvent
import common.ChatReactionFailedEvent
import common.ChatReactionLongPressEvent
import common.ChatReactionRemovedEvent
import common.ErrorCode
import common.ErrorMessage
import common.EventSource
import common.MemberCount
import common.MessageCopiedEvent
import common.MessageId
import common.MessageType
import common.NewReactionId
import common.OtherUserId
import common.PreviousReactionId
import o.ReactionCount
import common.ReactionId
import common.Selection
import common.SenderId
import common.TaskRunner

class ChatEventHelper(val feature: AnalyticsFeature) {

    var chatChannel: IChatChannel? = null

    fun sendChatReactionRemovedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionRemovedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    MessageId(messageId),
                    ReactionCount(reactionCount),
                    ReactionId(reactionId),
                    SenderId(senderId?.toLongOrNull() ?: -1),
                    EventSource(source)
                )
            )
        }
    }

    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        prevReactionId: String?,
        newReactionId: String,
        source: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionEditedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    MessageId(messageId),
                    NewReactionId(newReactionId ?: ""),
                    PreviousReactionId(prevReactionId ?: ""),
                    SenderId(senderId?.toLongOrNull() ?: -1),
                    EventSource(source)
                )
            )
        }
    }

    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionFailedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ErrorCode(
                        errorCode.toIntOrNull()
                            ?: -1
                    ),
                    ErrorMessage(errorMessage),
                    MessageId(messageId),
                    ReactionId(reactionId),
                    Selection(selection),
                    EventSource(source)
                )
            )
        }
    }

    fun sendChatReactionLongPressEvent(messageId: Long, senderId: String?) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionLongPressEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    MessageId(messageId),
                    SenderId(senderId?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    fun sendMesageCopiedEvent(iMessage: IMessage) {
        TaskRunner.execute {
            feature.trackEvent(
                MessageCopiedEvent(
                    ChannelUrl(chatChannel?.getChannelUrl() ?: ""),
                    ChannelType(chatChannel?.getChannelType() ?: ""),
                    MemberCount(chatChannel?.getMemberCount() ?: -1),
                    ChannelAdmin(isChannelAdmin() ?: false),
                    MessageType(
                        when {
                            iMessage is FileMessage -> "image"
                            // A link preview only counts as a url when the text is not masked with "****"
                            iMessage is TextMessage && iMessage.getLinkPreview() != null && iMessage.getMessage()?.contains(
                                "****"
                            ) == false -> "url"
                            iMessage is TextMessage -> "text"
                            else -> ""
                        }
                    ),
                    OtherUserId(
                        if (chatChannel?.isGroupChannel() == false) {
                            (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
                                ?.toLongOrNull() ?: -1
                        } else -1
                    ),
                    SenderId(iMessage.getSenderId()?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    private fun getOtherUserId() =
        if (chatChannel?.isGroupChannel() == false) (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
            ?.toLongOrNull()
        else null

    fun getChannelUrl() = chatChannel?.getChannelUrl()

    fun getChannelMemberCount() = chatChannel?.getMemberCount()

    fun getChannelType() = chatChannel?.getChannelType()

    fun isChannelAdmin() = chatChannel?.isUserOperator()
}
