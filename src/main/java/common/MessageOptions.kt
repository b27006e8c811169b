package common

import com.app.dream11.chat.models.ReplyMessage

/**
 * How a message goes out: its custom type on the chat service, the message it replies to, and
 * whether it should reach the other members without a push.
 */
data class MessageOptions(
    val customType: String = "TEXT",
    val replyMessage: ReplyMessage? = null,
    val isSilent: Boolean = false,
)
