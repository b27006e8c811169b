/*
 * A zero-argument action that sends a MessageReportedEvent for one chat message, wrapping each
 * value in its typed field. The message type is derived from the message's class and content; the
 * sender id becomes a number, with -1L when it is missing or not numeric, and the reporting source
 * is always "report".
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import shared.AdminFlag
import shared.ChannelType
import shared.ChannelUrl
import shared.MessageReportedEvent
import shared.MessageType
import shared.ReportReason
import shared.ReportingSource
import shared.SenderUserId

internal class MessageReportedEventAction(
    private val chatMessage: IMessage,
    private val helper: ChatEventHelper,
    private val isCurrentUserAdmin: Boolean,
    private val reason: String,
) : () -> Unit {
    /**
     * Channel URL and type come straight from the helper and become empty strings when null.
     */
    override fun invoke() = helper.feature.trackEvent(
        MessageReportedEvent(
            messageContent = ReportReason(reason),
            channelId = ChannelUrl(helper.channelUrl.orEmpty()),
            channelType = ChannelType(helper.channelType.orEmpty()),
            isAdminUser = AdminFlag(isCurrentUserAdmin),
            messageType = MessageType(
                when {
                    // Branch order matters: the url case must be tested before the plain text
                    // case. A TextMessage with a link preview counts as "url" only if its text
                    // lacks "****"; a null text makes contains return null, so it falls through to
                    // "text".
                    chatMessage is FileMessage -> "image"
                    (chatMessage is TextMessage) && (chatMessage.linkPreview != null) && ((chatMessage.message?.contains("****") == false)) -> "url"
                    chatMessage is TextMessage -> "text"
                    else -> ""
                }
            ),
            messageReportingSource = ReportingSource("report"),
            userIdViewed = SenderUserId(
                chatMessage.senderId?.toLongOrNull() ?: -1L
            )
        )
    )
}
