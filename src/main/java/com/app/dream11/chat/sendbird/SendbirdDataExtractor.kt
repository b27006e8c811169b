/*
 * Turns chat-service users, messages and errors into the app's own types. getMessage parses a
 * message's data string once into a JSON object (or null) and picks a branch by the message's
 * class. Each branch builds the sender through getChatUser and reads any quoted reply through
 * replyOf, so the current-user flag and reply parsing work the same for every kind.
 * mapErrorFromSendbird converts the service's exceptions separately for callers.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.model.ErrorModel
import com.google.gson.Gson
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.Member
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserMessage
import io.reactivex.Observable
import org.json.JSONObject

/**
 * Builds the app's users and messages from the chat service's. A message's kind follows the
 * service's message class, for files whether the data holds GIF/sticker media, and for admin
 * messages whether the data holds a template (title, subtitle, icon, cta); a contest card
 * (sent by BaseChatChannel.sendContestToGroup) fetches its live data through contestCardQuery.
 */
class SendbirdDataExtractor(
    private val contestCardQuery: ((ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data>)? = null,
) : ISendbirdDataExtractor {

    /**
     * Compares ids with the signed-in user's; when no one is signed in the right side is null, so
     * any user with an id counts as not current.
     */
    private fun isCurrentUser(user: User) = user.userId == SendBird.getCurrentUser()?.userId

    override fun getChatUser(user: User): IChatUser = ChatUser(user, null, null, isCurrentUser(user))

    override fun getGroupUser(member: Member): IGroupUser = GroupUser(member, null, null, isCurrentUser(member))

    private fun dataJson(data: String): JSONObject? = try {
        JSONObject(data)
    } catch (e: Exception) {
        null
    }

    /**
     * A missing or empty reply key gives no reply, since optString falls back to "" and the empty
     * string is filtered out before deserializing.
     */
    private fun replyOf(data: JSONObject?): ReplyMessage? =
        data?.optString(GroupChatMessageContractConstant.REPLY_MESSAGE_KEY, "")
            ?.takeIf { it.isNotEmpty() }
            ?.let { ChatFeatureContants.deserializeReplyMessageObject(it) }

    override fun getMessage(baseMessage: BaseMessage): IMessage {
        // Data that does not parse as a JSON object becomes null here, and every later lookup on
        // data goes through a null-safe call.
        val data = dataJson(baseMessage.data)
        // A message whose class matches no branch throws rather than being shown.
        return when (baseMessage) {
            is UserMessage -> contestCardOf(baseMessage)?.let { card ->
                ChatContestCardMessage(baseMessage, getChatUser(baseMessage.sender), replyOf(data), card, contestCardQuery!!)
            } ?: TextMessage(baseMessage, getChatUser(baseMessage.sender), null, replyOf(data))
            is com.sendbird.android.FileMessage -> {
                val media = data?.optJSONObject(GroupChatMessageContractConstant.GIF_STICKER_KEY)
                // A caption that cannot be extracted becomes "" so the file message still shows.
                val caption = try {
                    ChatFeatureContants.extractFileMessageCaption(baseMessage.data, baseMessage.customType)
                } catch (e: Exception) {
                    ""
                }
                if (media != null) {
                    // The URL falls back to the message's own url when the media object lacks one;
                    // height and width default to 0 through optInt.
                    GifStickerMediaMessage(
                        baseMessage, caption, getChatUser(baseMessage.sender), replyOf(data),
                        media.optString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY, ""),
                        media.optString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY, ""),
                        media.optString(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY, baseMessage.url),
                        media.optInt(GroupChatMessageContractConstant.GIF_STICKER_HEIGHT_KEY),
                        media.optInt(GroupChatMessageContractConstant.GIF_STICKER_WIDTH_KEY),
                    )
                } else {
                    FileMessage(baseMessage, caption, getChatUser(baseMessage.sender), replyOf(data))
                }
            }
            is AdminMessage -> templateOf(data)?.let {
                // data!! holds, because templateOf returns non-null only for non-null data; a
                // missing "shouldShowPush" reads as false.
                ChatTemplateAdminMessage(baseMessage, it, data!!.optBoolean("shouldShowPush"), false)
            } ?: ChatAdminMessage(baseMessage)
            else -> throw IllegalArgumentException("Unknown message kind ${baseMessage.javaClass.name}")
        }
    }

    /** An admin message whose data holds a title or subtitle is a template message: a card row. */
    private fun templateOf(data: JSONObject?): AdminMessageTemplate? =
        data?.takeIf { it.has("title") || it.has("subtitle") }?.let { Gson().fromJson(it.toString(), AdminMessageTemplate::class.java) }

    /**
     * Returns null, and so a plain text message, when no query was given, the custom type differs,
     * or the data fails to parse as a card.
     */
    private fun contestCardOf(message: UserMessage): ChatContestCard? =
        if (contestCardQuery == null || message.customType != BaseChatChannel.CONTEST_CARD_TYPE) null else try {
            Gson().fromJson(message.data, ChatContestCard::class.java)
        } catch (e: Exception) {
            null
        }

    /**
     * A service exception becomes an ErrorModel with its numeric code as text and keeps the
     * original as the inner exception; any other throwable passes through unchanged.
     */
    override fun mapErrorFromSendbird(e: Throwable): Throwable =
        if (e is SendBirdException) {
            ErrorModel(e.code.toString(), e.message).apply { error.innerException = e }
        } else {
            e
        }
}
