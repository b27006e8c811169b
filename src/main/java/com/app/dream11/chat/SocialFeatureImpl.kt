/*
 * Implements SocialFeature over an Apollo GraphQL client, the device's Settings and the app's
 * analytics. Each network method wraps an Apollo call with Rx2Apollo and maps every response
 * through data(), so a response with errors or without data reaches the subscriber as an
 * ErrorModel in onError, never as a value. Calls that want a single answer end in firstOrError and
 * return a Single. Switches are read from Settings or the remote config on each call. Events are
 * turned into NewEvents and go to the in-house tracker unless another is named. rejectRequest is
 * the one call that goes through SendBird instead of GraphQL. featureUpdates is the state shared
 * between postFeatureUpdate and subscribeFeatureUpdate.
 */
package com.app.dream11.chat

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.NewEvents
import com.apollographql.apollo.api.Input
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import common.Settings
import common.SocialFeature
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import o.AnalyticsEvent
import o.AppConfig
import o.UnblockResult

/**
 * The social feature the chat engine is built with: relationship and message-request calls to the
 * GraphQL backend, the chat switches kept in the device's settings, and the in-house event queue.
 * (o.SocialChatManager is the fuller form of it, on a service layer that doesn't compile yet.)
 */
class SocialFeatureImpl(
    context: Context,
    private val apolloClient: ApolloClient,
    private val settings: Settings,
) : SocialFeature {

    /**
     * A PublishSubject keeps nothing, so a screen sees only the updates posted after it
     * subscribes, and nothing here ever completes or fails the stream.
     */
    private val featureUpdates = PublishSubject.create<FeatureUpdate>()

    /**
     * Built once from the context when this object is created, and the same instance is returned
     * on every read.
     */
    override val appConfig = AppConfig(context)

    // An answer with errors fails, data or not, as the app's GraphQL executor (o.ApolloRequestExecutor) has it.
    private fun <D : Operation.Data> data(response: Response<D>): D =
        response.data?.takeUnless { response.hasErrors() } ?: throw ErrorModel(response.errors?.firstOrNull()?.message ?: "")

    /**
     * Emits the whole mutation data, and only userId goes into the mutation; a failed answer
     * arrives as ErrorModel through data().
     */
    override fun blockUser(userId: Int, guid: String): Observable<BlockMutation.Data> =
        Rx2Apollo.from(apolloClient.mutate(BlockMutation(userId))).map { data(it) }

    /**
     * A null status becomes MyConnectionStatus.UNKNOWN__, so the UnblockResult always carries a
     * status even when the backend gives none.
     */
    override fun unblockUser(userId: Int, guid: String): Observable<UnblockResult> =
        Rx2Apollo.from(apolloClient.mutate(UnblockMutation(userId))).map { data(it).unblock }
            .map { UnblockResult(it.status ?: MyConnectionStatus.UNKNOWN__, it.message) }

    /**
     * Here the status goes through unchanged, and the message comes from responseMessage instead
     * of message.
     */
    override fun unblockAndFollow(guid: String): Observable<UnblockResult> =
        Rx2Apollo.from(apolloClient.mutate(UnblockAndFollowMutation(guid))).map { data(it).unblockAndFollow }
            .map { UnblockResult(it.status, it.responseMessage) }

    /**
     * The mutation takes a list of users, so the single id is wrapped in a one-element list;
     * removeAdminFromGroup below does the same.
     */
    override fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> =
        Rx2Apollo.from(apolloClient.mutate(MakeGroupAdminMutation(channelUrl, listOf(userId)))).map { data(it) }

    override fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> =
        Rx2Apollo.from(apolloClient.mutate(RemoveAdminFromGroupMutation(channelUrl, listOf(userId)))).map { data(it) }

    /**
     * firstOrError keeps only the first response; if the call completes without emitting, the
     * Single fails with NoSuchElementException.
     */
    override fun fetchMessageRequestCount(): Single<MessageRequestCountQuery.Data> =
        Rx2Apollo.from(apolloClient.query(MessageRequestCountQuery())).map { data(it) }.firstOrError()

    override fun getOpponentInfo(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data> =
        Rx2Apollo.from(apolloClient.query(GetOpponentInformationForChatWindowQuery(userId))).map { data(it) }.firstOrError()

    /**
     * Only an explicit true counts as accepted; a null or false field gives false as a success,
     * not as an error.
     */
    override fun acceptRequest(channelUrl: String, userGuid: String): Single<Boolean> =
        Rx2Apollo.from(apolloClient.mutate(AcceptMessageRequestMutation(channelUrl, userGuid)))
            .map { data(it).acceptMessageRequestV2 == true }.firstOrError()

    // The decline mutation hides its text (DeclineMessageRequestMutation stays out), so the request
    // is declined as the chat invitation it is, over a connection as the user when the chat has none (the
    // request centre disconnects after each fetch); a decline the chat service refuses fails with its message.
    override fun rejectRequest(channelUrl: String, userGuid: String): Single<Boolean> = Single.create { emitter ->
        val decline = {
            GroupChannel.getChannel(channelUrl) { channel, e ->
                if (e != null || channel == null) {
                    // tryOnError drops the error quietly if the subscriber has already gone. When
                    // the SendBird exception has no message, the channel URL becomes the error
                    // text.
                    emitter.tryOnError(ErrorModel(e?.message ?: channelUrl))
                } else {
                    // The decline succeeds with true only when SendBird reports no error; a
                    // refusal fails with SendBird's message, or with the channel URL when that is
                    // missing.
                    channel.declineInvitation { error ->
                        if (error != null) emitter.tryOnError(ErrorModel(error.message ?: channelUrl)) else emitter.onSuccess(true)
                    }
                }
            }
        }
        // Only an OPEN connection is used directly. The connect result isn't checked, so decline
        // runs either way, and if connecting failed it is the getChannel error that reaches the
        // subscriber.
        if (onMessageChannelReady()) decline() else SendBird.connect(getUserId()) { _, _ -> decline() }
    }

    /**
     * An ErrorModel passes through as it is; any other throwable is wrapped with its message, or
     * its class name when there is none (a bare NullPointerException becomes
     * "NullPointerException").
     */
    override fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: throwable.javaClass.simpleName)

    /**
     * The one-argument form always sends to EventTracker.IN_HOUSE.
     */
    override fun trackEvent(event: AnalyticsEvent) = trackEvent(event, EventTracker.IN_HOUSE)

    override fun trackEvent(event: AnalyticsEvent, tracker: EventTracker) {
        // A non-NewEvents event is flattened with toMap: its "eventName" entry becomes the event
        // name (or the class name if absent) and is left out, and every other entry is copied as a
        // property.
        val newEvent = event as? NewEvents ?: event.toMap().let { properties ->
            NewEvents(properties["eventName"]?.toString() ?: event.javaClass.simpleName).apply {
                properties.forEach { (key, value) -> if (key != "eventName") addProperty(key, value) }
            }
        }
        // If the application, its analytics or the sender is null, the event is dropped without
        // error.
        DreamApplication.getInstance()?.analytics?.eventSender?.trackEvent(newEvent, tracker)
    }

    override fun trackEvent(event: NewEvents) = trackEvent(event, EventTracker.IN_HOUSE)

    /**
     * logEvent and sendEvent take the same path as trackEvent, so both reach the in-house tracker.
     */
    override fun logEvent(event: NewEvents) = trackEvent(event)

    override fun sendEvent(event: NewEvents) = trackEvent(event)

    /**
     * Each switch is read from Settings on every access; nothing is cached in this class.
     */
    override val isTeamShareEnabled: Boolean get() = settings.isFeatureEnabled("team_share_enabled")

    override fun isHaptikSdkEnabled(): Boolean = settings.isFeatureEnabled("is_haptik_sdk_enabled")

    override fun isH2HEnabled(): Boolean = settings.isFeatureEnabled("show_head_to_head_dm")

    /**
     * An absent key reads as false.
     */
    override fun isLogoutPending(): Boolean = settings.getBoolean("logout_pending", false)

    /**
     * This stays an Observable, so subscribers get every response the call emits, not only the
     * first; getDMCardData below works the same way.
     */
    override fun getGroupCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> =
        Rx2Apollo.from(apolloClient.query(ChannelCardDataQuery(channelUrl))).map { data(it) }

    override fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data> =
        Rx2Apollo.from(apolloClient.query(DMChatCardDataQuery(userId))).map { data(it) }

    // ChatListPresenter.isDMEnabled: the DM switch the first commit's SocialChatManager reads as IS_DM_ENABLE
    override fun getMaxGroupMemberCount(): Boolean = settings.isFeatureEnabled("IS_DM_ENABLE")

    override fun isChatListH2hEnabled(): Boolean = settings.isFeatureEnabled("is_chat_list_h2h_enabled")

    // ChatListVM takes it as shouldShowBanners: the chat banners switch the first commit's SocialChatManager.isShowChatBanners reads
    override fun isChatListSectionEnabled(): Boolean = settings.isFeatureEnabled("show_chat_banners")

    // The banners' auto-rotate interval: the remote config's seconds, as the first commit's SocialChatManager.getAutoRotateTimer reads it
    override fun getChatListRefreshInterval(): Long =
        com.app.dream11.core.factory.ServiceFactory.getInstance().appService.get().getRemoteConfig().getLong("auto_rotate_timer") * 1000

    override fun isChatListGlBandEnabled(): Boolean = settings.isFeatureEnabled("is_chat_list_gl_band_enabled")

    /**
     * The string is stored exactly as given, with no parsing or check.
     */
    override fun saveGroupInviteTimestamp(timeStamp: String) = settings.putString(GROUP_INVITE_TIMESTAMP, timeStamp)

    override fun getGroupName(): String? = settings.getString(GROUP_INVITE_TIMESTAMP, null)

    override fun subscribeFeatureUpdate(): Observable<FeatureUpdate> = featureUpdates

    /**
     * An absent key reads as an empty string.
     */
    override fun giphyConfigKey(): String = settings.getString("giphy_config_key", "")

    override fun getSearchTagsFor(searchTag: SearchTag): Observable<GetSearchQuery.Data> =
        Rx2Apollo.from(apolloClient.query(GetSearchQuery(searchTag))).map { data(it) }

    // A remote config value, as the first commit's SocialChatManager reads it
    override fun chatBackgroundImage(): String =
        com.app.dream11.core.factory.ServiceFactory.getInstance().appService.get().getRemoteConfig().getString("chat_background_image")

    /**
     * Both arguments are non-null, so Input.fromNullable always sends them as set values.
     */
    override fun getRecommendedProfiles(pageSize: Int, screen: ScreenEnum): Observable<GetRecommendedProfileQuery.Data> =
        Rx2Apollo.from(apolloClient.query(GetRecommendedProfileQuery(Input.fromNullable(pageSize), Input.fromNullable(screen))))
            .map { data(it) }

    /**
     * A null anywhere along the chain gives a null id, as before a user session exists.
     */
    override fun getUserId(): String? =
        DreamApplication.getAppComponent()?.getUserComponent()?.getUserSession()?.getUserId()

    /**
     * CONNECTING and CLOSED both count as not ready, and rejectRequest connects first in those
     * states.
     */
    override fun onMessageChannelReady(): Boolean = SendBird.getConnectionState() == SendBird.ConnectionState.OPEN

    override fun getChannelUsers(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> =
        Rx2Apollo.from(apolloClient.query(ReactionUserDetailsQuery(userIds))).map { data(it) }

    override fun hasFavouriteTeamName(): Boolean = settings.isFeatureEnabled("show_reactions_in_chat")

    override fun getChannelInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data> =
        Rx2Apollo.from(apolloClient.query(ChannelAndConnectionInfoQuery(userGuid))).map { data(it) }.firstOrError()

    /** Hands a change (a relationship, a request answered) to the screens subscribed. */
    fun postFeatureUpdate(update: FeatureUpdate) = featureUpdates.onNext(update)

    private companion object {
        const val GROUP_INVITE_TIMESTAMP = "group_invite_timestamp"
    }
}
