/*
 * Wraps chat and social-graph operations in one injected manager. Relationship mutations (follow,
 * unfollow, block, unblock, unblock-and-follow) go through the GraphQL client. Their responses
 * become a RelationshipActionResult, and on success the returned status is posted to the message
 * pool as a ConnectionUpdate. Follow and unfollow also publish a RELATIONSHIP_STATUS_CHANGED
 * feature update. Most other methods pass straight to GraphQL calls or read feature flags and
 * remote config, while session counters live in preferences and the last group id, group flag and
 * group name are kept in memory between calls.
 */
package o

import com.app.dream11.chat.chatReactions
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper

/**
 * The injected messagePool is the only place this class sends connection changes, through
 * updateConnectionStatus, so anything listening to that pool sees every status produced by the
 * relationship mutations below.
 */
class SocialChatManager @Injectable constructor(
    serviceProvider: ServiceProvider,
    private val appDataProvider: IAppDataProvider,
    private val messagePool: MessagePool<ChatAction>,
) : BaseFeature(appDataProvider, serviceProvider) {
    private val appService = serviceProvider.appService
    private val httpClient: HttpClient = serviceProvider.httpClient
    /**
     * Written only by setGroupState, together with groupFlag, and read only by isGroupChangedFrom;
     * it starts empty with the flag false.
     */
    private var previousGroupId: String = ""
    private var groupFlag: Boolean = false
    /**
     * Captured once at construction, so getGraphqlUrl always reads from this same device object.
     */
    private val device = appDataProvider.getDevice()
    /**
     * Held by reference; getReactions hands out this same list rather than building a new one.
     */
    private val reactions = chatReactions
    /**
     * Stays empty until setGroupName is called; nothing in this class resets it.
     */
    private var groupName = ""

    fun getAppDataProvider(): IAppDataProvider {
        return appDataProvider
    }

    override fun isSelfProfile(userId: Int): Boolean {
        return userId == getUserId()
    }

    /**
     * A missing key counts as 0, so this is true for stored counts 0 and 1 and turns false once
     * incrementFirstSession has run twice.
     */
    fun isFirstSession(): Boolean {
        val preferences = database.getPreferences()
        return preferences.getInt(ChatPreferenceKeys.firstSessionKey, 0) < 2
    }

    /**
     * The prefix increment means the stored value is the new one: a stored 1 is written back as 2,
     * after which isFirstSession returns false.
     */
    fun incrementFirstSession() {
        var count = database.getPreferences().getInt(ChatPreferenceKeys.firstSessionKey, 0)
        database.getPreferences().setInt(ChatPreferenceKeys.firstSessionKey, ++count)
    }

    fun incrementSessionCount() {
        var count = database.getPreferences().getInt(ChatPreferenceKeys.sessionCountKey, 0)
        database.getPreferences().setInt(ChatPreferenceKeys.sessionCountKey, ++count)
    }

    /**
     * True only while the session counter is missing or 0, so one incrementSessionCount call makes
     * it false.
     */
    fun isSessionCountEmpty(): Boolean {
        val preferences = database.getPreferences()
        return preferences.getInt(ChatPreferenceKeys.sessionCountKey, 0) < 1
    }

    fun isTeamShareEnabled() = appService.isFeatureEnabled("team_share_enabled")

    fun isSendbirdInitialised() = appService.isFeatureEnabled("can_sendbird_SDKInitialised")

    /**
     * Picks the toggle action from the current status: FOLLOWING or BOTH unfollows, FOLLOW or
     * NOT_CONNECTED follows, and any other status returns an error result holding an empty
     * ErrorModel without a network call.
     */
    fun setConnectionStatus(connectionStatus: SocialHelper.ConnectionStatus, guuid: String): AsyncResult<RelationshipActionResult> {
        return when (connectionStatus) {
            SocialHelper.ConnectionStatus.FOLLOWING,
            SocialHelper.ConnectionStatus.BOTH -> unfollow(guuid)
            SocialHelper.ConnectionStatus.FOLLOW,
            SocialHelper.ConnectionStatus.NOT_CONNECTED -> follow(guuid)
            else -> AsyncResult.error(ErrorModel())
        }
    }

    /**
     * Pairs the server status with the user guid so pool listeners know which user changed and to
     * what.
     */
    fun updateConnectionStatus(connectionStatus: MyConnectionStatus, userGuid: String) {
        val changeStatus = ConnectionChange(connectionStatus, userGuid)
        messagePool.post(ConnectionUpdate(changeStatus))
    }

    /**
     * The side effects in doOnSuccess run only after the mutation succeeds and is mapped, so a
     * failed request posts neither a connection update nor a feature update.
     */
    fun follow(guuid: String): AsyncResult<RelationshipActionResult> {
        return httpClient.graphql().follow(guuid)
            .flatMap { followResponse(it) }
            .doOnSuccess { onFollowResult(guuid, it) }
    }

    /**
     * Missing data or a missing follow field leaves message and status null instead of failing, so
     * the result still succeeds.
     */
    private fun followResponse(dataResponse: GraphQLResponse<FollowMutation.Data>): AsyncResult<RelationshipActionResult> {
        val modelView = RelationshipActionResult()
        modelView.setMessage(dataResponse.getData()?.getFollow()?.getResponseMessage())
        modelView.setStatus(dataResponse.getData()?.getFollow()?.getStatus())
        return AsyncResult.just(modelView)
    }

    /**
     * A null status skips the connection update, but the relationship-changed event is still
     * posted.
     */
    private fun onFollowResult(guuid: String, itModel: RelationshipActionResult) {
        itModel.getStatus()?.let { updateConnectionStatus(it, guuid) }
        notifyRelationshipChanged()
    }

    private fun notifyRelationshipChanged() {
        postFeatureUpdate(FeatureUpdate(EventType.RELATIONSHIP_STATUS_CHANGED))
    }

    /**
     * Same chain as follow, using the unfollow mutation and its own mapper.
     */
    fun unfollow(guuid: String): AsyncResult<RelationshipActionResult> {
        return httpClient.graphql().unfollow(guuid)
            .flatMap { unfollowResponse(it) }
            .doOnSuccess { onUnfollowResult(guuid, it) }
    }

    private fun unfollowResponse(dataResponse: GraphQLResponse<UnFollowMutation.Data>): AsyncResult<RelationshipActionResult> {
        val modelView = RelationshipActionResult()
        modelView.setMessage(dataResponse.getData()?.getUnFollow()?.getResponseMessage())
        modelView.setStatus(dataResponse.getData()?.getUnFollow()?.getStatus())
        return AsyncResult.just(modelView)
    }

    private fun onUnfollowResult(guuid: String, itModel: RelationshipActionResult) {
        itModel.getStatus()?.let { updateConnectionStatus(it, guuid) }
        notifyRelationshipChanged()
    }

    /**
     * Returns the raw response with no local side effects or events.
     */
    fun getChannelLeave(guid: String): AsyncResult<GraphQLResponse<ExitChannelMutation.Data>> {
        return httpClient.graphql().exitChannel(guid)
    }

    /**
     * The cuid may be null, and the connection update is posted only when both it and the returned
     * status are present.
     */
    fun block(id: Int, cuid: String?): AsyncResult<BlockMutation.Data> {
        return httpClient.graphql().block(id).doOnSuccess { onBlockResult(cuid, it) }
    }

    private fun onBlockResult(cuid: String?, itModel: BlockMutation.Data) {
        val status = itModel.getBlockV2()?.getStatus()
        if (status != null && cuid != null) updateConnectionStatus(status, cuid)
    }

    /**
     * Unlike follow and unfollow, success posts only the connection update and no
     * relationship-changed feature update.
     */
    fun unblock(id: Int, guuid: String): AsyncResult<RelationshipActionResult> {
        return httpClient.graphql().unblock(id)
            .flatMap { unblockResponse(it) }
            .doOnSuccess { onUnblockResult(guuid, it) }
    }

    /**
     * Receives the mutation Data directly, not a GraphQLResponse wrapper, so there is no getData
     * step here.
     */
    private fun unblockResponse(dataResponse: UnblockMutation.Data): AsyncResult<RelationshipActionResult> {
        val modelView = RelationshipActionResult()
        modelView.setMessage(dataResponse.getUnblock()?.getMessage())
        modelView.setStatus(dataResponse.getUnblock()?.getStatus())
        return AsyncResult.just(modelView)
    }

    private fun onUnblockResult(guuid: String, itModel: RelationshipActionResult) {
        itModel.getStatus()?.let { updateConnectionStatus(it, guuid) }
    }

    fun unblockAndFollow(guid: String): AsyncResult<RelationshipActionResult> {
        return httpClient.graphql().unblockAndFollow(guid)
            .flatMap { unblockAndFollowResponse(it) }
            .doOnSuccess { onUnblockAndFollowResult(guid, it) }
    }

    /**
     * The unblockAndFollow field is read without a safe call, while its message and status are
     * copied as given.
     */
    private fun unblockAndFollowResponse(dataResponse: UnblockAndFollowMutation.Data): AsyncResult<RelationshipActionResult> {
        val modelView = RelationshipActionResult()
        modelView.setMessage(dataResponse.getUnblockAndFollow().getResponseMessage())
        modelView.setStatus(dataResponse.getUnblockAndFollow().getStatus())
        return AsyncResult.just(modelView)
    }

    /**
     * As with unblock, no relationship-changed feature update is posted here.
     */
    private fun onUnblockAndFollowResult(guid: String, itModel: RelationshipActionResult) {
        itModel.getStatus()?.let { updateConnectionStatus(it, guid) }
    }

    /**
     * Fire-and-forget: handleEvent runs inside fromCallable and is subscribed at once, so the
     * caller gets no result or error back.
     */
    fun onNewEvent(events: NewEvents) {
        AsyncResult.fromCallable {
            handleEvent(events)
        }.subscribe()
    }

    // Replaces the raw match status with the tracked round phase before sending the event
    private fun handleEvent(events: NewEvents) {
        // Events without a roundStatus property are tracked unchanged.
        if (events.getPropertiesMap().contains("roundStatus")) {
            // A present key with a null value becomes the string "null" here, which matches
            // neither status and so maps to "preRoundLock".
            val roundStatus = events.getPropertiesMap()["roundStatus"].toString()
            events.addProperty(
                "roundStatus",
                when {
                    // Matching ignores case, so the raw completed value in any letter case gives
                    // "matchCompleted"; unknown values fall to "preRoundLock".
                    roundStatus.equals(MatchStatus.COMPLETED.rawValue, ignoreCase = true) -> "matchCompleted"
                    roundStatus.equals(MatchStatus.IN_PROGRESS.rawValue, ignoreCase = true) -> "matchInProgress"
                    else -> "preRoundLock"
                }
            )
        }
        // Runs for every event, whether or not roundStatus was rewritten.
        trackEvent(events)
    }

    fun getRecommendedProfile(maxFollowers: Int, screen: ScreenEnum) =
        httpClient.graphql().getRecommendedProfile(maxFollowers, screen)

    fun getGroupLeaderboard(channelUrl: String) =
        httpClient.graphql().getGlRanks(channelUrl)

    fun isGroupLeaderboardEnabled() = appService.isFeatureEnabled("group_leaderboard_v2")

    /**
     * All three must hold: the group chat flag, not being in onboarding, and the same SDK flag
     * that isSendbirdInitialised reads.
     */
    fun isGroupChatEnabled() = appService.isFeatureEnabled("is_group_chat_enabled") &&
            !isOnBoarding() && appService.isFeatureEnabled("can_sendbird_SDKInitialised")

    fun getChatBackgroundImage() = appService.getRemoteConfigString("chat_background_image")

    /**
     * Delegates to the IS_DM_ENABLE flag with no further checks.
     */
    fun isDmEnabled(): Boolean {
        return isDmFlagEnabled()
    }

    private fun isDmFlagEnabled(): Boolean = appService.isFeatureEnabled("IS_DM_ENABLE")

    fun search(searchTag: SearchTag) = httpClient.graphql().getSearch(searchTag)

    /**
     * Reaches the client through serviceProvider instead of the cached httpClient field;
     * updateUserStatus below does the same.
     */
    fun getUserStatus(channelUrl: String, teamId: Int) = serviceProvider.httpClient.graphql().getUserStatus(channelUrl, teamId)

    fun updateUserStatus(channelUrl: String, statusType: StatusType, teamId: Int) =
        serviceProvider.httpClient.graphql().updateUserStatus(channelUrl, statusType, teamId)

    fun isGifInGroupsEnabled() = appService.isFeatureEnabled("is_gif_in_groups_enabled")

    fun getGraphqlUrl(): String {
        // Falls back to an empty string when the device store has no value for this key.
        return device.getString(DeviceKeys.getGraphqlUrl()) ?: ""
    }

    fun getOpponentInformation(userId: Int): AsyncResult<GetOpponentInformationForChatWindowQuery.Data> =
        httpClient.graphql().getOpponentInformation(userId)

    fun getMessageRequestCount(): AsyncResult<MessageRequestCountQuery.Data> = httpClient.graphql().getMessageRequestCount()

    /**
     * The client takes userGuid before channelUrl, the reverse of this method's parameters; the
     * next two methods swap them the same way.
     */
    fun declineAndBlock(channelUrl: String, userGuid: String): AsyncResult<DeclineAndBlockRequestMutation.Data> =
        httpClient.graphql().declineAndBlock(userGuid, channelUrl)

    fun isChannelLeaveAllowed(channelUrl: String, userGuid: String): AsyncResult<Boolean> =
        httpClient.graphql().isChannelLeaveAllowed(userGuid, channelUrl)

    fun leaveChannel(channelUrl: String, userGuid: String): AsyncResult<Boolean> =
        httpClient.graphql().leaveChannel(userGuid, channelUrl)

    fun getChannelAndConnectionInfo(userGuid: String): AsyncResult<ChannelAndConnectionInfoQuery.Data> =
        httpClient.graphql().getChannelAndConnectionInfo(userGuid)

    fun getCanCreateRecurringContests(groupId: String) = httpClient.graphql().getCanCreateRecurringContests(groupId)

    /**
     * Read from the feature-flag client by experiment and key, not from appService like the other
     * flags.
     */
    fun isRecommendedProfileCardEnabled(): Boolean {
        return serviceProvider.getFeatureFlags().getClient().getFlag(
            "recommended_profile_card_experiment",
            "should_show_reasons_on_recommended_profile"
        )
    }

    /**
     * toInt keeps only the low 32 bits, so a remote value beyond Int range does not keep its
     * magnitude.
     */
    fun getGroupLeaderboardTourId(): Int {
        val remoteConfigLong = appService.getRemoteConfigLong("group_leaderboard_tour_id")
        return remoteConfigLong.toInt()
    }

    /**
     * A null remote value becomes an empty string.
     */
    fun getGroupLeaderboardBannerImage(): String =
        appService.getRemoteConfigString("group_leaderboard_banner_image") ?: ""

    fun makeGroupAdmin(userId: String, channelUrl: String) = httpClient.graphql().makeGroupAdmin(userId, channelUrl)

    fun removeAdminFromGroup(userId: String, channelUrl: String) =
        httpClient.graphql().removeAdminFromGroup(userId, channelUrl)

    fun getChannelCardData(channelUrl: String) = httpClient.graphql().getChannelCardData(channelUrl)

    fun getDmChatCardData(opponentUserId: Int) = httpClient.graphql().getDmChatCardData(opponentUserId)

    fun isShowHeadToHeadDm() = appService.isFeatureEnabled("show_head_to_head_dm")

    // Remote value is in seconds
    fun getAutoRotateTimer(): Long {
        // For example, a remote value of 5 gives 5000 milliseconds.
        return appService.getRemoteConfigLong("auto_rotate_timer") * 1000
    }

    fun isShowChatBanners() = appService.isFeatureEnabled("show_chat_banners")

    fun isChatListH2hEnabled() = appService.isFeatureEnabled("is_chat_list_h2h_enabled")
    fun isChatListGlBandEnabled() = appService.isFeatureEnabled("is_chat_list_gl_band_enabled")

    /**
     * Same result as isShowReactionsInChat; both read the show_reactions_in_chat flag.
     */
    fun isReactionsEnabled(): Boolean {
        return isShowReactionsInChat()
    }

    fun isShowReactionsInChat() = appService.isFeatureEnabled("show_reactions_in_chat")

    fun getReactions(): List<ReactionEvent2> {
        return reactions
    }

    fun getReactionUserDetails(userIds: List<String>): AsyncResult<ReactionUserDetailsQuery.Data> =
        httpClient.graphql().getReactionUserDetails(userIds)

    /**
     * Overwrites both fields together, so isGroupChangedFrom always compares against the id from
     * the most recent call.
     */
    fun setGroupState(groupFlag: Boolean, groupId: String) {
        this.groupFlag = groupFlag
        this.previousGroupId = groupId
    }

    /**
     * Example: after setGroupState(true, "a"), the id "b" gives true and "a" gives false; after
     * any call with a false flag it is false for every id.
     */
    fun isGroupChangedFrom(groupId: String): Boolean {
        return groupFlag && previousGroupId != groupId
    }

    fun getGroupName(): String {
        return groupName
    }

    /**
     * Passes an empty list as the third argument and maps the response to its message text, which
     * may be null.
     */
    fun inviteToContest(
        groupList: List<String>,
        inviteCode: String,
        site: String,
    ): AsyncResult<String?> {
        return serviceProvider.httpClient.graphql()
            .inviteToContest(groupList, inviteCode, emptyList(), site).map { inviteResponseMessage(it) }
    }

    private fun inviteResponseMessage(
        it: InviteToContestMutation.Data,
    ): String? {
        // Null when the mutation field is absent; callers get null, not an error.
        return it.inviteToContestMutation?.message
    }

    fun setGroupName(value: String) {
        groupName = value
    }

    /**
     * Returned as the raw remote Long, with no default or range check.
     */
    fun getMaxGroupMemberCount(): Long = appService.getRemoteConfigLong("max_group_member_count")

    fun isOneToOneChatDisabled() = appService.isFeatureEnabled("is_one_to_one_chat_disabled")

    fun isNewRecommendedProfileEnabled() =
        appService.isFeatureEnabled("is_new_recommended_profile_enabled")
}
