/*
 * Implements the repository by building a generated GraphQL operation for each call and sending it
 * through a communicator from the injected client. Plain arguments go straight into the operation
 * constructors; arguments that the operations take as wrapped inputs go through toInput or
 * toOptionalInput first. Queries use query, mutations use mutate, and the feed-style operations at
 * the end use fetch. Many methods then narrow the result to its data field, while others return
 * the whole response. Error translation lives only in the communicator getter, so every method
 * shares it, and the device is used only to encode phonebook numbers.
 */
package app

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.SendOtpRequest
import com.garmeza.infra.graphql.models.GraphQLError
import org.json.JSONArray

/**
 * Holds no state of its own beyond the client and the device, so each method is independent and
 * can be called in any order.
 */
class GraphQLRepositoryImpl(
    private val graphqlClient: GraphQLClient,
    private val device: DeviceInfo,
) : GraphQLRepository {

    /**
     * A getter rather than a stored value, so every access asks the client for a communicator
     * again with the same error mapper. GraphQLError instances go to mapGraphQLError; any other
     * throwable goes to the mapper returned by mapGenericError.
     */
    private val communicator: GraphQLCommunicator
        get() = graphqlClient.communicator { error ->
            if (error is GraphQLError) mapGraphQLError(error) else mapGenericError().map(error)
        }

    /**
     * Returns only the data part of the response, so callers never see the response wrapper for
     * the current user query.
     */
    override fun fetchMe() = communicator.query(MeQuery()).map { it.data }

    /**
     * Site and tour id are passed in the same order the query constructor declares them.
     */
    override fun fetchMatchInfoFromTourId(
        site: String,
        tourId: Int
    ) = communicator.query(FetchMatchInfoFromTourIdQuery(site, tourId))
        .map { it.data }

    /**
     * The fourth constructor argument is always false here; only the cash-contest flag is wrapped
     * as an input. The full response is returned, not only its data.
     */
    override fun fetchMatchData(siteId: String, cricketId: Int, quickStarId: Int, isCashContests: Boolean) =
        communicator.query(
            MatchDataQuery(
                siteId,
                cricketId,
                quickStarId,
                false,
                isCashContests.toInput()
            )
        )

    /**
     * The query constructor takes snapshotId before matchId, the reverse of this method's
     * parameters, so the positional order must stay as written. The full response is returned.
     */
    override fun fetchContestShare(
        siteId: String,
        matchId: Int,
        snapshotId: Int,
        contestId: String,
    ) = communicator.query(ContestShareQuery(siteId, snapshotId, matchId, contestId))

    /**
     * Uses the same swapped snapshotId and matchId order as fetchContestShare, but narrows the
     * result to data.
     */
    override fun fetchDynamicContestChatCard(
        siteId: String,
        matchId: Int,
        snapshotId: Int,
        contestId: String,
    ) = communicator.query(DynamicContestChatCardQuery(siteId, snapshotId, matchId, contestId))
        .map { it.data }

    /**
     * The snapshot id arrives as a String and goes in as an optional input, while the team share
     * id is passed as a plain Int.
     */
    override fun fetchDynamicTeamShareChatCard(
        site: String,
        teamShareId: Int,
        snapshotId: String
    ) = communicator.query(DynamicTeamShareChatCardQuery(site, teamShareId, snapshotId.toOptionalInput()))
        .map { it.data }

    /**
     * Group id is passed through unchanged; only the data part comes back.
     */
    override fun canCreateRecurringContests(groupId: String) =
        communicator.query(CanCreateRecurringContestsQuery(groupId))
            .map { it.data }

    /**
     * Channel id is a numeric id here, unlike the channel URL strings used by most other chat
     * calls.
     */
    override fun isUserBannedFromChat(channelId: Int) =
        communicator.query(IsUserBannedFromChatQuery(channelId))
            .map { it.data }

    /**
     * Returns the whole response, so callers must read data and errors themselves.
     */
    override fun fetchChatAuthParams() =
        communicator.query(ChatAuthParamsQuery())

    /**
     * Picks between two constructors: when bannerUtmParams is non-null it is passed as a wrapped
     * input; when null, the six-argument constructor is used and the UTM argument is left to that
     * constructor's default. The other five values come from PromotionArguments accessors and are
     * all wrapped with toInput.
     */
    override fun fetchMyPromotions(
        site: String,
        arguments: PromotionArguments,
        bannerUtmParams: BannerUtmParams?
    ) =
        communicator.query(
            if (bannerUtmParams != null)
                MyPromotionsQuery(
                    site,
                    arguments.value().toInput(),
                    arguments.name().toInput(),
                    arguments.type().toInput(),
                    arguments.source().toInput(),
                    arguments.count().toInput(),
                    bannerUtmParams.toInput()
                )
            else
                MyPromotionsQuery(
                    site,
                    arguments.value().toInput(),
                    arguments.name().toInput(),
                    arguments.type().toInput(),
                    arguments.source().toInput(),
                    arguments.count().toInput()
                )
        )

    /**
     * Follow, unfollow and exit return the raw mutation response, with no narrowing to data.
     */
    override fun follow(guuid: String) = communicator.mutate(FollowMutation(guuid))

    override fun unfollow(guuid: String) = communicator.mutate(UnFollowMutation(guuid))

    override fun exitChannel(guid: String) = communicator.mutate(ExitChannelMutation(guid))

    /**
     * The whole number list is wrapped as one input value and sent unchanged.
     */
    override fun syncPhonebook(phoneNumbers: List<String>) =
        communicator.mutate(PhonebookSyncMutation(phoneNumbers.toInput()))

    /**
     * The numbers are serialized and encoded on the device before sending, rather than sent as a
     * list.
     */
    override fun syncPhonebookV2(phoneNumbers: List<String>): DataStream<GraphQLResponse<PhoneBookSyncV2Mutation.Data>> {
        // JSONArray turns the list into a JSON array string, for example listOf("111", "222")
        // becomes ["111","222"], which is then handed to device.encode.
        val encodedMobiles = device.encode(JSONArray(phoneNumbers).toString())
        // If encode returns null, an empty string is sent instead, and all newline characters are
        // stripped so the mutation receives a single-line value.
        return communicator.mutate(PhoneBookSyncV2Mutation((encodedMobiles ?: "").replace("\n", "")))
    }

    /**
     * Entity type is passed as the generated enum; the full response is returned.
     */
    override fun getReportAbuseReasons(entitytType: EntityType) =
        communicator.query(GetReportAbuseReasonsQuery(entitytType))

    /**
     * Both values are non-null here but are still wrapped with toInput because the query takes
     * them as inputs.
     */
    override fun getRecommendedProfile(
        contestId: Int,
        screenEnum: ScreenEnum,
    ) = communicator.query(
        GetRecommendedProfileQuery(
            contestId.toInput(),
            screenEnum.toInput()
        )
    ).map { it.data }

    /**
     * The mobile number goes in plain, while the slug and app info are wrapped inputs; only data
     * is returned.
     */
    override fun verifyMobileSendOtp(req: GetOtpRequest) =
        communicator.mutate(
            VerifyMobileSendOTPMutation(
                req.mobileNum,
                req.wlsSlug.toInput(),
                req.appInfoBuilder.toInput()
            )
        ).map { it.data }

    /**
     * Mobile number and OTP go in as plain strings, and the app info is the only wrapped input.
     */
    override fun verifyMobileValidateOtp(req: SendOtpRequest) =
        communicator.mutate(
            VerifyMobileValidateOTPMutation(
                req.mobileNum,
                req.otp,
                req.appInfoBuilder.toInput()
            )
        ).map { it.data }

    /**
     * Only the app info from the request is sent; nothing else in LogoutRequest is read here.
     */
    override fun logoutFromAllDevices(req: LogoutRequest) =
        communicator.mutate(LogoutFromAllDevicesMutation(req.appInfoBuilder.toInput()))
            .map { it.data }

    // Wraps a value as a GraphQL input argument.
    private fun <V> V.toInput(): QueryInput<V> = QueryInput.of(this)

    // Wraps a value as an optional GraphQL input argument.
    private fun <V> V.toOptionalInput(): QueryInput<V> = QueryInput.optional(this)

    /**
     * Reason and user comments are wrapped inputs, while ids, channel URL and message id are
     * passed plain, in the order the mutation declares them. The raw response is returned.
     */
    override fun reportMessage(
        entityId: Int,
        entityType: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ) = communicator.mutate(
        ReportMessageMutation(
            entityId,
            entityType,
            reason.toInput(),
            userComments.toInput(),
            channelUrl,
            messageId
        )
    )

    /**
     * The invite code comes first in the mutation even though it is the second parameter here, and
     * both lists are wrapped as inputs.
     */
    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String,
    ) = communicator.mutate(InviteToContestMutation(inviteCode, channelUrl.toInput(), userIdList.toInput(), site))
        .map { it.data }

    /**
     * The spectator flag is passed straight through as a plain Boolean.
     */
    override fun fetchMiniProfile(
        userId: Int,
        isSpector: Boolean
    ) = communicator.query(MiniProfileQuery(userId, isSpector))
        .map { it.data }

    /**
     * The search tag enum selects which search result set the query returns.
     */
    override fun getSearch(searchTagType: SearchTag) =
        communicator.query(GetSearchQuery(searchTagType)).map { it.data }

    /**
     * Unblock-and-follow takes a string guid, while unblock and block below take numeric user ids.
     */
    override fun unblockAndFollow(guid: String) =
        communicator.mutate(UnblockAndFollowMutation(guid)).map { it.data }

    override fun unblockUser(userId: Int) =
        communicator.mutate(UnblockMutation(userId)).map { it.data }

    override fun block(userId: Int) = communicator.mutate(BlockMutation(userId)).map { it.data }

    /**
     * Reads the status for one channel and event pair; only data is returned.
     */
    override fun getUserStatus(channelUrl: String, eventId: Int) =
        communicator.query(GetUserStatusQuery(channelUrl, eventId)).map { it.data }

    /**
     * Status type goes in as the generated enum, and only the event id is wrapped as an input.
     */
    override fun updateUserStatus(channelUrl: String, statusType: StatusType, eventId: Int) =
        communicator.mutate(
            UpdateUserStatusMutation(channelUrl, statusType, eventId.toInput())
        ).map { it.data }

    /**
     * Looks up the other chat participant by numeric user id.
     */
    override fun getOpponentInformationForChatWindow(userId: Int) =
        communicator.query(GetOpponentInformationForChatWindowQuery(userId))
            .map { it.data }

    /**
     * Takes no arguments; the count comes back inside data.
     */
    override fun fetchMessageRequestCount() =
        communicator.query(MessageRequestCountQuery()).map { it.data }

    /**
     * The mutation takes the channel URL first and the user guid second, the reverse of this
     * method's parameters.
     */
    override fun declineAndBlockRequest(useGuid: String, channelUrl: String) =
        communicator.mutate(
            DeclineAndBlockRequestMutation(
                channelUrl,
                useGuid
            )
        ).map { it.data }

    /**
     * Narrows the result to the acceptMessageRequestV2 field; the safe call yields null whenever
     * the response has no data.
     */
    override fun acceptMessageRequest(userGuid: String, channelUrl: String) =
        communicator.mutate(
            AcceptMessageRequestMutation(
                channelUrl,
                userGuid
            )
        ).map { it.data?.acceptMessageRequestV2 }

    /**
     * Same argument swap and null handling as accept, narrowed to declineMessageRequestV2.
     */
    override fun declineMessageRequest(userGuid: String, channelUrl: String) =
        communicator.mutate(
            DeclineMessageRequestMutation(
                channelUrl,
                userGuid
            )
        ).map { it.data?.declineMessageRequestV2 }

    /**
     * Takes no arguments and returns only data.
     */
    override fun fetchUserProperties() =
        communicator.query(UserPropertiesQuery()).map { it.data }

    /**
     * Ranks are looked up by channel URL.
     */
    override fun fetchGlRanks(channelUrl: String) =
        communicator.query(GlRanksQuery(channelUrl)).map { it.data }

    /**
     * Channel and connection details are looked up by the user's guid.
     */
    override fun fetchChannelAndConnectionInfo(guuid: String) =
        communicator.query(ChannelAndConnectionInfoQuery(guuid))
            .map { it.data }

    /**
     * The contest id is a String here, unlike the Int contest ids used by the recommended profile
     * and share calls.
     */
    override fun getMappedChatOfContest(contestId: String) =
        communicator.query(GetMappedChatOfContestQuery(contestId)).map { it.data }

    /**
     * Unread count is requested for one group id at a time.
     */
    override fun fetchUnreadCountOfGroup(groupId: String) =
        communicator.query(FetchUnreadCountOfAGroupQuery(groupId)).map { it.data }

    /**
     * A single user id is wrapped through UserIds.of, so each call changes admin rights for one
     * user only.
     */
    override fun makeGroupAdmin(userId: String, channelUrl: String) =
        communicator.mutate(MakeGroupAdminMutation(channelUrl, UserIds.of(userId)))
            .map { it.data }

    /**
     * Uses the same single-user UserIds wrapping as makeGroupAdmin.
     */
    override fun removeAdminFromGroup(userId: String, channelUrl: String) =
        communicator.mutate(RemoveAdminFromGroupMutation(channelUrl, UserIds.of(userId)))
            .map { it.data }

    /**
     * Takes no arguments and returns only data.
     */
    override fun fetchUserLang() =
        communicator.query(FetchUserLangQuery()).map { it.data }

    /**
     * Card data for a group channel is keyed by channel URL, whereas the direct-message card below
     * is keyed by user id.
     */
    override fun fetchChannelCardData(channelUrl: String) =
        communicator.query(ChannelCardDataQuery(channelUrl)).map { it.data }

    override fun fetchDmChatCardData(userId: Int) =
        communicator.query(DMChatCardDataQuery(userId)).map { it.data }

    /**
     * Returns only the data part for the given numeric id.
     */
    override fun fetchDiscountDetails(cutId: Int) =
        communicator.query(DiscountDetailsQuery(cutId)).map { it.data }
    /**
     * The user id list is passed to the query as it is, without wrapping it as an input.
     */
    override fun fetchReactionUserDetails(userIds: List<String>) =
        communicator.query(ReactionUserDetailsQuery(userIds)).map { it.data }

    /**
     * Uses fetch rather than query and returns its result unchanged. Named arguments map slug to
     * site and matchSection to sectionType; every nullable parameter goes in through
     * toOptionalInput, while the required ones go in plain.
     */
    override fun fetchShmeUpcomingMatches(
        slug: String,
        screenId: Int,
        size: Int,
        sportIds: List<Int>?,
        tourIds: List<FilterValues>?,
        enforceNewSwipableCard: String?,
        matchSection: MatchSection,
        viewParam: Int,
        showAllTourTabs: Boolean?,
        showBoosterIndicator: Boolean?,
        isOptimisedMatch: Boolean?,
        showMoreSports: Boolean?
    ) = communicator.fetch(
        ShmeUpcomingMatchesQuery(
            site = slug,
            screenId = screenId,
            size = size,
            sportIds = sportIds.toOptionalInput(),
            tourIds = tourIds.toOptionalInput(),
            enforceNewSwipableCard = enforceNewSwipableCard.toOptionalInput(),
            sectionType = matchSection,
            viewParam = viewParam,
            showAllTourTabs = showAllTourTabs.toOptionalInput(),
            showBoosterIndicator = showBoosterIndicator.toOptionalInput(),
            isOptimisedMatch = isOptimisedMatch.toOptionalInput(),
            showMoreSports = showMoreSports.toOptionalInput()
        )
    )

    /**
     * The start-time comparison and the quickstar flag are both optional inputs; only the slug is
     * required.
     */
    override fun fetchMyMatchesCarousel(
        slug: String,
        startTime: CompareDate,
        showQuickstar: Boolean?
    ) = communicator.fetch(
        MyMatchesCarouselQuery(
            slug,
            startTime.toOptionalInput(),
            showQuickstar.toOptionalInput()
        )
    )

    /**
     * Every argument except the slug is optional here, including the banner UTM params that
     * fetchMyPromotions handles with two constructors instead.
     */
    override fun fetchOffers(
        slug: String,
        size: Size?,
        supportedBannerType: List<FeedBannerType>?,
        bannerUtmParams: BannerUtmParams?,
        showQuickstar: Boolean?
    ) = communicator.fetch(
        OffersQuery(
            slug,
            size.toOptionalInput(),
            supportedBannerType.toOptionalInput(),
            bannerUtmParams.toOptionalInput(),
            showQuickstar.toOptionalInput()
        )
    )

    /**
     * Sends only the slug and an optional sport id list, through fetch like the other feed calls.
     */
    override fun fetchPromotionalMatches(
        slug: String,
        sportIds: List<Int>?
    ) = communicator.fetch(
        PromotionalMatchesQuery(
            slug,
            sportIds.toOptionalInput()
        )
    )
}
