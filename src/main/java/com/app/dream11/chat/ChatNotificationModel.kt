package com.app.dream11.chat

import android.text.TextUtils
import com.app.dream11.chat.models.ChatType
import java.io.Serializable

/**
 * One chat message as the notification tray keeps it. A DM shows the sender's name and picture; a
 * group shows its own, with the sender's name in bold before the text. timestamp is when the
 * message reached the device.
 */
data class ChatNotificationModel @JvmOverloads constructor(
    val chatChannelInfo: ChatChannelInfo,
    val chatMessageInfo: ChatMessageInfo,
    val timestamp: Long = System.currentTimeMillis(),
) : Serializable {

    private val isDM: Boolean
        get() = chatChannelInfo.customType == ChatType.DM.name

    val chatId: String
        get() = chatChannelInfo.id

    val chatNotificationTitle: String
        get() = if (isDM) chatMessageInfo.messageSender?.teamName ?: chatChannelInfo.name else chatChannelInfo.name

    val chatNotificationPicUrl: String?
        get() = if (isDM) chatMessageInfo.messageSender?.profilePic else chatChannelInfo.coverUrl

    val finalMessageText: String
        get() {
            // The tray reads this as HTML, so the typed text and name are escaped.
            val text = TextUtils.htmlEncode(chatMessageInfo.messageTextWithIcons)
            val sender = chatMessageInfo.messageSender?.teamName
            return if (isDM || sender.isNullOrBlank()) text else "<b>${TextUtils.htmlEncode(sender)}</b>: $text"
        }

    /** A message with no chat to open or nothing to show is not notified. */
    fun isNotificationDisplayable(): Boolean = chatId.isNotBlank() && chatMessageInfo.messageTextWithIcons.isNotBlank()

    companion object {
        private const val serialVersionUID = 1L
    }
}
