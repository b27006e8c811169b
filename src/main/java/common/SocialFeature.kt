package common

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
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.NewEvents
import io.reactivex.Observable
import io.reactivex.Single
import o.AnalyticsEvent
import o.AppConfig
import o.UnblockResult

/**
 * What the social screens ask of the app: relationship calls to the GraphQL backend, the feature
 * switches they read, error mapping and analytics.
 */
interface SocialFeature {

    fun blockUser(userId: Int, guid: String): Observable<BlockMutation.Data>

    fun unblockUser(userId: Int, guid: String): Observable<UnblockResult>

    fun unblockAndFollow(guid: String): Observable<UnblockResult>

    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data>

    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data>

    fun fetchMessageRequestCount(): Single<MessageRequestCountQuery.Data>

    fun getOpponentInfo(userId: Int): Single<GetOpponentInformationForChatWindowQuery.Data>

    fun acceptRequest(channelUrl: String, userGuid: String): Single<Boolean>

    fun rejectRequest(channelUrl: String, userGuid: String): Single<Boolean>

    fun mapError(throwable: Throwable): ErrorModel

    fun trackEvent(event: AnalyticsEvent)

    fun trackEvent(event: AnalyticsEvent, tracker: EventTracker)

    fun trackEvent(event: NewEvents)

    fun logEvent(event: NewEvents)

    fun sendEvent(event: NewEvents)

    val isTeamShareEnabled: Boolean

    fun isHaptikSdkEnabled(): Boolean

    fun isH2HEnabled(): Boolean

    fun isLogoutPending(): Boolean

    fun getGroupCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data>

    fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data>

    fun getMaxGroupMemberCount(): Boolean

    fun isChatListH2hEnabled(): Boolean

    fun isChatListSectionEnabled(): Boolean

    fun getChatListRefreshInterval(): Long

    fun isChatListGlBandEnabled(): Boolean

    fun saveGroupInviteTimestamp(timeStamp: String)

    fun getGroupName(): String?

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate>

    fun giphyConfigKey(): String

    /** The suggested search tags of one kind (the GIF picker's). */
    fun getSearchTagsFor(searchTag: SearchTag): Observable<GetSearchQuery.Data>

    fun chatBackgroundImage(): String

    val appConfig: AppConfig

    /** The users recommended to follow on a screen; the page size goes as the query's first value. */
    fun getRecommendedProfiles(pageSize: Int, screen: ScreenEnum): Observable<GetRecommendedProfileQuery.Data>

    /** The signed-in user's id. */
    fun getUserId(): String?

    /** Whether the chat is connected, so a profile card can offer its message button. */
    fun onMessageChannelReady(): Boolean

    /** The profiles (team name, picture, guid) of the users with these ids, as a reaction list shows them. */
    fun getChannelUsers(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data>

    /** Another name of mapError. */
    fun getErrorModel(throwable: Throwable): ErrorModel = mapError(throwable)

    /** Whether reactions are on in chat (a user can remove their own). */
    fun hasFavouriteTeamName(): Boolean

    /** The DM channel with a user (by guid) and the caller's connection to them. */
    fun getChannelInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data>
}
