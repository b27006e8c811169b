/*
 * Declares the app-wide chat service. It connects to and disconnects from chat, looks up channels
 * by id, creates and updates groups, and registers for push. Live connection, channel, message,
 * reaction and typing events arrive as RxJava Observables, imported under the alias AsyncResult.
 * Moderation data comes from GraphQL operations wrapped in Apollo Response objects. It also covers
 * device-side helpers such as image compression, storage permission, sharing and analytics
 * tracking.
 */
package com.app.dream11.chat.interfaces

import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.sendbird.android.GroupChannelListQuery
import java.io.File
import io.reactivex.Observable as AsyncResult
import common.ChatTrackingEvent
import common.SocialFeature as FeatureProvider
import com.apollographql.apollo.api.Response as GraphQlResponse
import org.json.JSONException

interface IChatFeature {
    val chatRequestListQuery: GroupChannelListQuery

    val userBanTime: Long

    val groupListQuery: GroupChannelListQuery

    val isConnected: Boolean

    /**
     * The ban state is an Observable of raw GraphQL query data, not a Boolean, and it is separate
     * from the Long userBanTime.
     */
    val isUserBannedFromChat: AsyncResult<IsUserBannedFromChatQuery.Data>

    val isReportMessageEnableInDM: Boolean

    /**
     * These four Int error codes come from the implementation and are not fixed in this interface.
     */
    val resourceNotFoundErrorCode: Int

    val requestFailedErrorCode: Int

    val floodProtectionErrorCode: Int

    val ackTimeoutErrorCode: Int

    val isNotificationTokenRegistered: Boolean

    val communityGuidelinesUrl: String

    val groupLeaderboardUrl: String

    val sendBirdDataExtractor: ISendbirdDataExtractor

    val reportProfileReasonListing: AsyncResult<GraphQlResponse<GetReportAbuseReasonsQuery.Data>>

    fun compressImage(
        path: String,
        maxWidth: Int,
        maxHeight: Int,
    ): AsyncResult<File>

    /**
     * Three lookups by id differ only in return type: a group channel, a one-to-one channel, or
     * the base IChatChannel.
     */
    fun getGroupChannelById(groupId: String): AsyncResult<IGroupChatChannel>

    fun getOneOnChannelById(channelId: String): AsyncResult<IOneToOneChatChannel>

    fun getGroupById(groupId: String): AsyncResult<IChatChannel>

    fun getGroupInviteLink(groupId: String): String

    fun logoutFromChat(): AsyncResult<Boolean>

    /**
     * isUserSwitching is false when omitted, and no implementation can change that default.
     */
    fun disconnectChat(isUserSwitching: Boolean = false)

    fun deleteCompressedFile(path: String): Boolean

    fun copyGroupInfo(groupInfo: String)

    fun shareGroupInfo(groupInfo: String)

    fun showToastAtCenterOfScreen(toastMsg: String)

    fun getUnreadCountOfAGroup(groupId: String): AsyncResult<Int>

    fun registerForPush(token: String): AsyncResult<Boolean>

    /**
     * Unlike groupListQuery and chatRequestListQuery, this returns a nullable query, so callers
     * must handle null.
     */
    fun getChatListQuery(limit: Int): GroupChannelListQuery?

    fun getMessageReportReasonListing(entityType: EntityType): AsyncResult<GraphQlResponse<GetReportAbuseReasonsQuery.Data>>

    fun getMappedChatForContest(contestId: String): AsyncResult<GetMappedChatOfContestQuery.Data>

    fun requestStoragePermission(): AsyncResult<PermissionEnum>

    /**
     * Here entityType and blockUser are plain Strings, while getMessageReportReasonListing takes
     * the EntityType enum. Two separate reason ids are passed.
     */
    fun reportAbuseMessage(
        appReportReasonId: Int,
        chatReportReasonId: Int,
        entityId: String,
        text: String,
        entityType: String,
        blockUser: String,
    ): AsyncResult<GraphQlResponse<ReportMessageMutation.Data>>

    fun connectChat(): AsyncResult<IChatUser>

    fun subscribeNetworkConnectionEventHandler(): AsyncResult<ConnectionEvent>

    fun subscribeChannelEvents(): AsyncResult<ChannelData>

    @Throws(JSONException::class)
    fun requestGroupCreate(
        groupName: String,
        groupImageUrl: String,
        shareUrl: String,
        token: String,
    ): AsyncResult<IChatChannel>

    /**
     * Group updates also declare JSONException and report only a Boolean result.
     */
    @Throws(JSONException::class)
    fun requestGroupUpdate(
        groupId: String,
        groupName: String,
        shareUrl: String,
        groupImageUrl: String,
    ): AsyncResult<Boolean>

    /**
     * Message, reaction and typing events each have their own stream, so callers subscribe to each
     * one separately.
     */
    fun subscribeMessageEvents(): AsyncResult<GroupMessageEvent>

    fun subscribeMessageReactionEvent(): AsyncResult<MessageReactionEvent>

    fun subscribeTypingEvent(): AsyncResult<GroupTypingEvent>

    fun trackChatEvents(chatTracking: ChatTrackingEvent)

    fun shareGroupOnWhatsApp(channelUrl: String): AsyncResult<Boolean>

    /**
     * trackChatEvents is overloaded, taking either a ChatTrackingEvent or a NewEvents value.
     */
    fun trackChatEvents(newEvents: NewEvents)

    /**
     * This property is declared among the functions, and its type is SocialFeature imported under
     * the alias FeatureProvider.
     */
    val feature: FeatureProvider

    /**
     * Returns nothing; it takes the chat type label and the number of chats loaded.
     */
    fun trackChatListLoadedEvent(
        chatType: String,
        chatCount: Int,
    )
}
