/*
 * Declares the contract for a single chat conversation. Read-only properties expose its current
 * state: name, URLs, member and unread counts, mute, freeze and push flags, draft text and the
 * last message. Methods return RxJava Observables, imported under the alias AsyncResult, for
 * sending, paging history, managing members and moderating. Every history call takes a timestamp
 * and an isUpward direction flag and yields a list of IMessage. Several members use Sendbird SDK
 * types directly, such as BaseMessage, GroupChannelMemberListQuery and ReactionEvent, so any
 * implementation is bound to that SDK.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannelMemberListQuery
import com.sendbird.android.ReactionEvent
import io.reactivex.Observable as AsyncResult
import common.MessageOptions

interface IChatChannel {

    val channelName: String

    val channelProfileUrl: String

    val channelType: String

    val channelUrl: String

    val channelDescription: String

    val isGroupFrozen: Boolean

    val unreadMessageCount: Int

    val memberCount: Int

    val participantCount: Int

    val invitationUrl: String

    val isUserMuted: Boolean

    val isUserOperator: Boolean

    /**
     * Unlike the plain isUserMuted flag, mute details arrive through an Observable, so callers
     * must subscribe to read them.
     */
    val currentUserMuteInfo: AsyncResult<MuteInfo>

    val draftedMessage: String

    val isGroupChannel: Boolean

    val lastMessage: IMessage

    val participantListQuery: GroupChannelMemberListQuery

    val sendBirdDataExtractor: ISendbirdDataExtractor

    val messageResultPageSize: Int

    val prevNextMessagseResultSize: Int

    val isPushEnabled: Boolean

    /**
     * The history methods below all share the (timestamp, isUpward) shape; which messages each one
     * selects relative to the timestamp is left to the implementation.
     */
    fun getPreviousAndNextMessages(
        timestampMid: Long,
        isUpward: Boolean,
    ): AsyncResult<List<IMessage>>

    /**
     * In Kotlin, an override cannot redeclare a default argument, so extraData = null here is the
     * default for every implementation.
     */
    fun sendTextMessage(
        text: String,
        messageOptions: MessageOptions,
        chatSource: String,
        extraData: String? = null,
    ): AsyncResult<ChatChannelMessageEvent>

    fun sendContestToGroup(
        contestCard: ChatContestCard,
        isPinned: Boolean,
        isSilent: Boolean,
    ): AsyncResult<ChatChannelMessageEvent>

    fun sendFileMessage(
        fileUrl: String,
        fileName: String,
        fileType: String,
        data: String,
        extraData: String? = null,
    ): AsyncResult<ChatChannelMessageEvent>

    fun fetchNextMessages(
        timestamp: Long,
        isUpward: Boolean,
    ): AsyncResult<List<IMessage>>

    fun fetchPreviousSucceededMessages(
        timestamp: Long,
        isUpward: Boolean,
    ): AsyncResult<List<IMessage>>

    fun fetchInitialMessages(isUpward: Boolean): AsyncResult<List<IMessage>>

    fun markMessagesAsRead()

    fun setMessageDraft(draftedText: String)

    fun sendTypingEvent(isTyping: Boolean)

    fun destroyChannel()

    fun refresh(): AsyncResult<Boolean>

    fun setPushPreference(isPushEnabled: Boolean): AsyncResult<Boolean>

    /**
     * This is the only member that returns a plain List instead of an Observable, so it must
     * produce its result synchronously; limit is -1 when omitted.
     */
    fun getMembers(limit: Int = -1): List<IGroupUser>

    fun initializeChannel(): AsyncResult<Boolean>

    /**
     * Takes the caller's IChatGroupMemberList, so paging state passes in through that argument and
     * is not held by this method.
     */
    fun getParticipantListPagination(memberList: IChatGroupMemberList): AsyncResult<List<IGroupUser>>

    fun getGroupMemberInfo(userId: String, channelType: String): AsyncResult<IGroupUser>

    fun joinChannel(): AsyncResult<Boolean>

    /**
     * The caller passes a userCount along with the user id and channel type.
     */
    fun removeUser(userId: String, channelType: String, userCount: Int): AsyncResult<Boolean>

    fun getMessagesAfterTime(
        timestamp: Long,
        isUpward: Boolean,
    ): AsyncResult<List<IMessage>>

    fun getMessagesBeforeTime(
        timestamp: Long,
        isUpward: Boolean,
    ): AsyncResult<List<IMessage>>

    fun hasUserJoinedThisGroup(): Boolean

    /**
     * Reactions take the raw Sendbird BaseMessage rather than IMessage, so callers need the SDK
     * message object.
     */
    fun addMessageReaction(
        baseMessage: BaseMessage,
        reactionKey: String,
    ): AsyncResult<ReactionEvent>

    fun removeMessageReaction(
        baseMessage: BaseMessage,
        reactionKey: String,
    ): AsyncResult<ReactionEvent>

    fun sendGiphyGifStickerMediaMessage(
        text: String,
        mediaUrl: String,
        mediaType: String,
        width: Int,
        height: Int,
        chatSource: String,
        mediaId: String,
    ): AsyncResult<ChatChannelMessageEvent>

    fun fetchMessagesChanges(
        timestamp: Long,
        isUpward: Boolean,
    ): AsyncResult<List<IMessage>>

    fun leaveGroup(): AsyncResult<Boolean>

    fun freezeChannel(): AsyncResult<Boolean>

    fun unfreezeChannel(): AsyncResult<Boolean>

    fun createdAt(): Long

    /**
     * The share methods report only a Boolean, whereas the send methods return a
     * ChatChannelMessageEvent.
     */
    fun shareTextMessageToGroup(
        extraData: String,
        variant: MessageOptions,
    ): AsyncResult<Boolean>

    fun shareFileMessageToGroup(
        extraData: String,
        fileUrl: String,
        altMessage: String,
        fileType: String,
    ): AsyncResult<Boolean>
}
