/*
 * A zero-argument action that sends a ReportCategorySelectedEvent for a chat message, carrying the
 * chosen reason, the current channel's URL and type (empty when absent), a message type derived
 * from the message and its sender id as text.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import shared.ChannelType
import shared.ChannelUrl
import shared.MessageSender
import shared.MessageType
import shared.ReportCategorySelectedEvent
import shared.ReportReason

internal class ReportCategorySelectedEventAction(
    private val chatMessage: IMessage,
    private val helper: ChatEventHelper,
    private val reason: String
) : () -> Unit {
    /**
     * Unlike the message-reported action, the sender id is sent as a string, empty when null, with
     * no numeric conversion.
     */
    override fun invoke() = helper.feature.trackEvent(
        ReportCategorySelectedEvent(
            messageContent = ReportReason(reason),
            channelId = ChannelUrl(helper.chatChannel?.channelUrl.orEmpty()),
            channelType = ChannelType(helper.chatChannel?.channelType.orEmpty()),
            messageType = MessageType(
                when {
                    // Same type rules as the reported event: file is "image", a previewed text
                    // without "****" is "url", other text is "text", anything else is empty.
                    chatMessage is FileMessage -> "image"
                    (chatMessage is TextMessage) && (chatMessage.linkPreview != null) && ((chatMessage.message?.contains("****") == false)) -> "url"
                    chatMessage is TextMessage -> "text"
                    else -> ""
                }
            ),
            messageSender = MessageSender(chatMessage.senderId.orEmpty())
        )
    )
}
