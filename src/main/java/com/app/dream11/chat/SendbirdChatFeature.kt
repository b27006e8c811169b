/*
 * Implements the app's chat interface by turning Sendbird's callback calls into RxJava
 * Observables: one-shot requests wrap a single SDK call in Observable.create and end with one
 * value and completion, or with an error passed through sendBirdDataExtractor. Channel, message,
 * reaction and typing streams each register their own SDK channel handler per subscription and
 * remove it on dispose. Connection state flows through one shared subject fed by connectChat and
 * the reconnect handler. Ban state and push registration live in fields set by the calls that
 * learn them, and image helpers write and delete JPEGs in one cache folder.
 */
package com.app.dream11.chat

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.widget.Toast
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatType
import com.app.dream11.chat.sendbird.Dream11GroupChatChannel
import com.app.dream11.chat.sendbird.Dream11OneToOneChatChannel
import com.app.dream11.chat.sendbird.SendbirdDataExtractor
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.GroupChannelListQuery
import com.sendbird.android.ReactionEvent
import com.sendbird.android.SendBird
import com.sendbird.android.User
import common.ChatTrackingEvent
import common.SocialFeature
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import o.ImageCompressor
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * The chat engine: IChatFeature over the Sendbird SDK (connection, channels, events, push) and the
 * app's GraphQL backend (bans, report reasons, reports, contest chats).
 */
class SendbirdChatFeature(
    private val context: Context,
    private val apolloClient: ApolloClient,
    override val feature: SocialFeature,
    private val currentUserId: () -> String,
    override val communityGuidelinesUrl: String,
    override val groupLeaderboardUrl: String,
    override val isReportMessageEnableInDM: Boolean,
) : IChatFeature {

    /**
     * Builds contest chat cards by querying the backend with the card's match, tour and contest
     * ids; requireNotNull turns a response without data into an IllegalArgumentException on the
     * stream.
     */
    override val sendBirdDataExtractor: SendbirdDataExtractor = SendbirdDataExtractor { card ->
        Rx2Apollo.from(apolloClient.query(DynamicContestChatCardQuery(card.match.wlsSlug, card.match.tour.tourId,
            card.match.matchId, card.match.contestCardMetaInfo.contestId))).map { requireNotNull(it.data) }
    }

    /**
     * A hot subject: subscribers get only events emitted after they subscribe, so a screen that
     * subscribes late misses an earlier CONNECTION_SUCCESS.
     */
    private val connectionEvents = PublishSubject.create<ConnectionEvent>()

    init {
        // The SDK makes a connection lost with the network again by itself; its subscribers hear of it.
        SendBird.addConnectionHandler(CONNECTION_HANDLER_ID, object : SendBird.ConnectionHandler {
            // Only reconnect start and success are forwarded; other handler callbacks send nothing
            // to connectionEvents.
            override fun onReconnectStarted() = connectionEvents.onNext(ConnectionEvent.RECONNECTION_STARTED)

            override fun onReconnectSucceeded() = connectionEvents.onNext(ConnectionEvent.RECONNECTION_SUCCESS)
        })
    }

    /**
     * Epoch milliseconds until which the current user is banned; 0 when not banned or not yet
     * checked. Set only by isUserBannedFromChat and read through userBanTime.
     */
    private var bannedUntil = 0L

    /**
     * True only after a push registration answered SUCCESS; cleared by logout and by a disconnect
     * for a user switch.
     */
    override var isNotificationTokenRegistered: Boolean = false
        private set

    override val resourceNotFoundErrorCode: Int get() = 400201

    override val requestFailedErrorCode: Int get() = 800220

    override val floodProtectionErrorCode: Int get() = 900200

    override val ackTimeoutErrorCode: Int get() = 800180

    override val userBanTime: Long get() = bannedUntil

    /**
     * Reads the SDK's live state on each access, independent of what connectionEvents last
     * emitted.
     */
    override val isConnected: Boolean get() = SendBird.getConnectionState() == SendBird.ConnectionState.OPEN

    /**
     * Built anew on every access; it lists only DM channels where the user's membership is still
     * an invitation, that is, chat requests.
     */
    override val chatRequestListQuery: GroupChannelListQuery
        get() = GroupChannel.createMyGroupChannelListQuery().apply {
            setMemberStateFilter(GroupChannelListQuery.MemberStateFilter.INVITED)
            setCustomTypesFilter(listOf(ChatType.DM.name))
        }

    /**
     * Joined channels of every custom type, DMs included, at most GROUP_LIST_LIMIT per page.
     */
    override val groupListQuery: GroupChannelListQuery
        get() = GroupChannel.createMyGroupChannelListQuery().apply {
            setMemberStateFilter(GroupChannelListQuery.MemberStateFilter.JOINED)
            setLimit(GROUP_LIST_LIMIT)
        }

    /**
     * Unlike groupListQuery it keeps channels with no messages and applies no member-state or type
     * filter.
     */
    override fun getChatListQuery(limit: Int): GroupChannelListQuery? =
        GroupChannel.createMyGroupChannelListQuery().apply {
            setLimit(limit)
            setIncludeEmpty(true)
        }

    /**
     * The user id is parsed with toInt when the property is read, so a non-numeric id throws
     * NumberFormatException there, before any query is sent.
     */
    override val isUserBannedFromChat: Observable<IsUserBannedFromChatQuery.Data>
        get() = Rx2Apollo.from(apolloClient.query(IsUserBannedFromChatQuery(currentUserId().toInt())))
            .map { response ->
                val data = response.data ?: throw IllegalStateException(response.errors.toString())
                // Worked: banTime 120 at a clock of 1,000,000 ms gives bannedUntil 1,120,000, so
                // banTime is taken as seconds; a ban with no banTime ends now, and a not-banned
                // answer resets the field to 0.
                bannedUntil = if (data.isUserBannedFromChat == true) {
                    System.currentTimeMillis() + (data.banTime ?: 0) * 1000L
                } else 0L
                data
            }

    override val reportProfileReasonListing: Observable<Response<GetReportAbuseReasonsQuery.Data>>
        get() = getMessageReportReasonListing(EntityType.PROFILE)

    /**
     * Returns raw Apollo responses, so GraphQL errors stay inside the Response for the caller
     * instead of failing the stream as in the other queries here.
     */
    override fun getMessageReportReasonListing(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> =
        Rx2Apollo.from(apolloClient.query(GetReportAbuseReasonsQuery(entityType)))

    /**
     * Arguments are reordered for the mutation's constructor, which takes blockUser and text
     * before entityType and entityId; a change to either side must keep them matched.
     */
    override fun reportAbuseMessage(
        appReportReasonId: Int,
        chatReportReasonId: Int,
        entityId: String,
        text: String,
        entityType: String,
        blockUser: String,
    ): Observable<Response<ReportMessageMutation.Data>> =
        Rx2Apollo.from(
            apolloClient.mutate(
                ReportMessageMutation(
                    appReportReasonId,
                    chatReportReasonId,
                    Input.fromNullable(blockUser),
                    Input.fromNullable(text),
                    entityType,
                    entityId,
                )
            )
        )

    /**
     * A response without data becomes an IllegalStateException carrying the GraphQL errors.
     */
    override fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> =
        Rx2Apollo.from(apolloClient.query(GetMappedChatOfContestQuery(contestId)))
            .map { it.data ?: throw IllegalStateException(it.errors.toString()) }

    /**
     * Cold: nothing connects until subscribed, and each subscription emits CONNECTION_STARTED and
     * calls connect again.
     */
    override fun connectChat(): Observable<IChatUser> = Observable.create { emitter ->
        connectionEvents.onNext(ConnectionEvent.CONNECTION_STARTED)
        SendBird.connect(currentUserId()) { user: User?, e ->
            if (e != null || user == null) {
                connectionEvents.onNext(ConnectionEvent.CONNECTION_ERROR)
                // tryOnError drops the error when the subscriber has already disposed, instead of
                // sending it to RxJava's global error handler.
                emitter.tryOnError(sendBirdDataExtractor.mapErrorFromSendbird(e ?: IllegalStateException()))
            } else {
                connectionEvents.onNext(ConnectionEvent.CONNECTION_SUCCESS)
                emitter.onNext(sendBirdDataExtractor.getChatUser(user))
                emitter.onComplete()
            }
        }
    }

    /**
     * Only a user switch forgets the push registration; a plain disconnect keeps the flag for the
     * same user, and the disconnect's result is ignored.
     */
    override fun disconnectChat(isUserSwitching: Boolean) {
        if (isUserSwitching) isNotificationTokenRegistered = false
        SendBird.disconnect {}
    }

    /**
     * Unregisters all of this user's push tokens, then disconnects; the flag is cleared whatever
     * the unregister result, the emitted Boolean reports only whether unregistering succeeded, and
     * the stream never errors.
     */
    override fun logoutFromChat(): Observable<Boolean> = Observable.create { emitter ->
        SendBird.unregisterPushTokenAllForCurrentUser { e ->
            isNotificationTokenRegistered = false
            SendBird.disconnect {
                emitter.onNext(e == null)
                emitter.onComplete()
            }
        }
    }

    /**
     * A successful call whose status is anything other than SUCCESS emits false rather than an
     * error.
     */
    override fun registerForPush(token: String): Observable<Boolean> = Observable.create { emitter ->
        SendBird.registerPushTokenForCurrentUser(token, true) { status, e ->
            if (e != null) {
                emitter.tryOnError(sendBirdDataExtractor.mapErrorFromSendbird(e))
            } else {
                isNotificationTokenRegistered = status == SendBird.PushTokenRegistrationStatus.SUCCESS
                emitter.onNext(isNotificationTokenRegistered)
                emitter.onComplete()
            }
        }
    }

    /**
     * Shared by the lookups below, which differ only in the wrapper they map the GroupChannel to.
     */
    private fun channel(channelUrl: String): Observable<GroupChannel> = Observable.create { emitter ->
        GroupChannel.getChannel(channelUrl) { channel, e ->
            if (e != null || channel == null) {
                emitter.tryOnError(sendBirdDataExtractor.mapErrorFromSendbird(e ?: IllegalStateException()))
            } else {
                emitter.onNext(channel)
                emitter.onComplete()
            }
        }
    }

    override fun getGroupChannelById(groupId: String): Observable<IGroupChatChannel> =
        channel(groupId).map { Dream11GroupChatChannel(it, sendBirdDataExtractor) }

    override fun getOneOnChannelById(channelId: String): Observable<IOneToOneChatChannel> =
        channel(channelId).map { Dream11OneToOneChatChannel(it, sendBirdDataExtractor) }

    override fun getGroupById(groupId: String): Observable<IChatChannel> =
        channel(groupId).map { ChatFeatureContants.getChannelFromGroupChannel(it, sendBirdDataExtractor) }

    /**
     * blockingFirst holds the calling thread until the lookup answers and rethrows its error if it
     * fails.
     */
    override fun getGroupInviteLink(groupId: String): String =
        getGroupById(groupId).blockingFirst().invitationUrl

    override fun getUnreadCountOfAGroup(groupId: String): Observable<Int> =
        channel(groupId).map { it.unreadMessageCount }

    /**
     * Worked: shareUrl s and token t give channel data {"shareUrl":"s","token":"t"};
     * requestGroupUpdate later rewrites only shareUrl.
     */
    override fun requestGroupCreate(
        groupName: String,
        groupImageUrl: String,
        shareUrl: String,
        token: String,
    ): Observable<IChatChannel> = Observable.create { emitter ->
        val data = JSONObject().put(SHARE_URL_KEY, shareUrl).put(TOKEN_KEY, token).toString()
        // With an empty user list and distinct set to false, each call creates a new channel
        // instead of reusing one; its custom type GROUP makes isGroupChat true for it.
        GroupChannel.createChannelWithUserIds(emptyList(), false, groupName, groupImageUrl, data, ChatType.GROUP.name) { channel, e ->
            if (e != null || channel == null) {
                emitter.tryOnError(sendBirdDataExtractor.mapErrorFromSendbird(e ?: IllegalStateException()))
            } else {
                emitter.onNext(Dream11GroupChatChannel(channel, sendBirdDataExtractor))
                emitter.onComplete()
            }
        }
    }

    /**
     * Fetches the channel first so existing data keys such as token survive and only shareUrl is
     * overwritten; empty data starts from an empty object, while data that is not JSON makes
     * JSONObject throw inside flatMap and fails the stream.
     */
    override fun requestGroupUpdate(
        groupId: String,
        groupName: String,
        shareUrl: String,
        groupImageUrl: String,
    ): Observable<Boolean> = channel(groupId).flatMap { channel ->
        val data = (if (channel.data.isEmpty()) JSONObject() else JSONObject(channel.data))
            .put(SHARE_URL_KEY, shareUrl).toString()
        Observable.create<Boolean> { emitter ->
            channel.updateChannel(groupName, groupImageUrl, data) { _, e ->
                if (e != null) {
                    emitter.tryOnError(sendBirdDataExtractor.mapErrorFromSendbird(e))
                } else {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Each subscription registers its own handler under a random id and removes it on dispose, so
     * several subscribers never replace one another's handler; these streams never complete on
     * their own.
     */
    private fun <T : Any> channelEvents(build: (emit: (T) -> Unit) -> SendBird.ChannelHandler): Observable<T> =
        Observable.create { emitter ->
            val id = "chat-feature-" + UUID.randomUUID()
            SendBird.addChannelHandler(id, build { emitter.onNext(it) })
            emitter.setCancellable { SendBird.removeChannelHandler(id) }
        }

    /**
     * A channel that is not a GroupChannel yields an empty list, so its events still emit
     * ChannelData but with no channel in it.
     */
    private fun wrap(channel: BaseChannel): List<IChatChannel> =
        if (channel is GroupChannel) listOf(ChatFeatureContants.getChannelFromGroupChannel(channel, sendBirdDataExtractor))
        else emptyList()

    override fun subscribeChannelEvents(): Observable<ChannelData> = channelEvents { emit ->
        object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) =
                emit(ChannelData(wrap(channel), ChannelEvent.ON_NEW_MESSAGE))

            override fun onChannelChanged(channel: BaseChannel) =
                emit(ChannelData(wrap(channel), ChannelEvent.UPDATE))

            override fun onChannelFrozen(channel: BaseChannel) =
                emit(ChannelData(wrap(channel), ChannelEvent.UPDATE))

            override fun onChannelUnfrozen(channel: BaseChannel) =
                emit(ChannelData(wrap(channel), ChannelEvent.UPDATE))

            override fun onUserMuted(channel: BaseChannel, user: User) =
                emit(ChannelData(wrap(channel), ChannelEvent.MUTE))

            override fun onUserUnmuted(channel: BaseChannel, user: User) =
                emit(ChannelData(wrap(channel), ChannelEvent.MUTE))

            // Heard when any other member reads the channel: only a channel the user has nothing unread in is read.
            override fun onReadReceiptUpdated(channel: GroupChannel) {
                if (channel.unreadMessageCount == 0) emit(ChannelData(wrap(channel), ChannelEvent.MESSAGES_READ))
            }

            // isMe picks the event: the user joining inserts the channel into their list while
            // another member joining only updates it; leaving and being banned likewise remove it
            // only for the user.
            override fun onUserJoined(channel: GroupChannel, user: User) =
                emit(ChannelData(wrap(channel), if (isMe(user)) ChannelEvent.INSERT else ChannelEvent.UPDATE))

            override fun onUserLeft(channel: GroupChannel, user: User) =
                emit(ChannelData(wrap(channel), if (isMe(user)) ChannelEvent.REMOVE else ChannelEvent.UPDATE))

            override fun onUserBanned(channel: BaseChannel, user: User) =
                emit(ChannelData(wrap(channel), if (isMe(user)) ChannelEvent.REMOVE else ChannelEvent.UPDATE))
        }
    }

    /**
     * False for every user when nobody is connected, since getCurrentUser then gives null.
     */
    private fun isMe(user: User) = user.userId == SendBird.getCurrentUser()?.userId

    override fun subscribeMessageEvents(): Observable<GroupMessageEvent> = channelEvents { emit ->
        object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) =
                emit(GroupMessageEvent(sendBirdDataExtractor.getMessage(message), channel.url))
        }
    }

    override fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent> = channelEvents { emit ->
        object : SendBird.ChannelHandler() {
            // ChannelHandler requires onMessageReceived, so streams that want only reactions or
            // typing override it with Unit.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = Unit

            override fun onReactionUpdated(channel: BaseChannel, event: ReactionEvent) =
                emit(MessageReactionEvent(channel.url, event))
        }
    }

    override fun subscribeTypingEvent(): Observable<GroupTypingEvent> = channelEvents { emit ->
        object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = Unit

            // Emits the whole current list of typing members each time, so an empty list means
            // everyone stopped.
            override fun onTypingStatusUpdated(channel: GroupChannel) =
                emit(GroupTypingEvent(channel.typingMembers.map(sendBirdDataExtractor::getChatUser), channel.url))
        }
    }

    /**
     * Returns the shared subject itself, so all subscribers see the same events and disposing one
     * subscription never ends the stream for others.
     */
    override fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent> = connectionEvents

    override fun compressImage(path: String, maxWidth: Int, maxHeight: Int): Observable<File> = Observable.fromCallable {
        // The app's compressor decodes it downsampled and turned upright by its EXIF orientation (a non-image throws).
        val bitmap = ImageCompressor.decodeFile(File(path), maxWidth, maxHeight)
        // Worked: a 4000x3000 decode with bounds 1280x1280 gives min(1, 0.32, 0.4267) = 0.32 and a
        // 1280x960 result; an image already inside the bounds keeps scale 1 and is written as
        // decoded.
        val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        // mkdirs creates the cache folder on first use; the file stays there until
        // deleteCompressedFile removes it or the system clears the cache.
        val out = File(compressedDir().apply { mkdirs() }, "chat_${System.currentTimeMillis()}.jpg")
        // use closes the stream even when compress throws; quality is on JPEG's 0 to 100 scale.
        FileOutputStream(out).use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        out
    }

    private fun compressedDir() = File(context.cacheDir, COMPRESSED_DIR)

    /**
     * Deletes only files whose direct parent is the compression folder, compared by canonical path
     * so ".." segments cannot make an outside file match; any other path returns false and leaves
     * the file alone.
     */
    override fun deleteCompressedFile(path: String): Boolean {
        val file = File(path)
        return file.parentFile?.canonicalPath == compressedDir().canonicalPath && file.delete()
    }

    override fun requestStoragePermission(): Observable<PermissionEnum> = Observable.fromCallable {
        // From Android Q on this reports SUCCESS without any permission; before that it only
        // reports the current grant and never shows a prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) PermissionEnum.SUCCESS else PermissionEnum.DENIED
    }

    override fun copyGroupInfo(groupInfo: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(groupInfo, groupInfo))
    }

    private fun shareIntent(text: String) = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * NEW_TASK is set on both the share intent and the chooser because context may not be an
     * Activity, and starting an activity from such a context needs it.
     */
    override fun shareGroupInfo(groupInfo: String) {
        context.startActivity(Intent.createChooser(shareIntent(groupInfo), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Emits false without starting anything when no activity in the WhatsApp package resolves the
     * share intent, for example when WhatsApp is not installed.
     */
    override fun shareGroupOnWhatsApp(channelUrl: String): Observable<Boolean> =
        getGroupById(channelUrl).map { channel ->
            val intent = shareIntent(channel.invitationUrl).setPackage(WHATSAPP_PACKAGE)
            val canShare = intent.resolveActivity(context.packageManager) != null
            if (canShare) context.startActivity(intent)
            canShare
        }

    override fun showToastAtCenterOfScreen(toastMsg: String) {
        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    override fun trackChatEvents(chatTracking: ChatTrackingEvent) = feature.trackEvent(chatTracking)

    override fun trackChatEvents(newEvents: NewEvents) = feature.trackEvent(newEvents)

    override fun trackChatListLoadedEvent(chatType: String, chatCount: Int) =
        feature.trackEvent(
            NewEvents(CHAT_LIST_LOADED)
                .addProperty("chatType", chatType)
                .addProperty("chatCount", chatCount)
        )

    /**
     * GROUP_LIST_LIMIT is groupListQuery's page size; SHARE_URL_KEY and TOKEN_KEY name the keys
     * inside channel data, written on create and read back on update.
     */
    private companion object {
        const val GROUP_LIST_LIMIT = 100
        const val CONNECTION_HANDLER_ID = "chat_feature_connection"
        const val SHARE_URL_KEY = "shareUrl"
        const val TOKEN_KEY = "token"
        const val COMPRESSED_DIR = "chat_images"
        const val JPEG_QUALITY = 80
        const val WHATSAPP_PACKAGE = "com.whatsapp"
        const val CHAT_LIST_LOADED = "Chat List Loaded"
    }
}
