/*
 * Declares the app's GraphQL operations as typed calls. Each method takes plain arguments or a
 * request model and returns a GraphQLCall typed by the generated Data class of one query or
 * mutation. Some results are wrapped in Response2 and others come back as the bare Data type, so
 * the way a caller unwraps a result depends on the method. isPermitted and isAllowed are the
 * exceptions: they yield a Boolean instead of a generated Data type. The interface holds no state
 * and its signatures impose no order between calls.
 */
package app;

import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery;
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery;
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation;
import com.app.dream11.core.service.graphql.api.MatchDataQuery;
import com.app.dream11.core.service.graphql.api.MeQuery;
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.OffersQuery;
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery;
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery;
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery;
import com.app.dream11.core.service.graphql.api.Social.FollowMutation;
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery;
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery;
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery;
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation;
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation;
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation;
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation;
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation;
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery;
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation;
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.core.service.graphql.api.type.CompareDate;
import com.app.dream11.core.service.graphql.api.type.EntityType;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.FilterValues;
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import com.app.dream11.core.service.graphql.api.type.ScreenEnum;
import com.app.dream11.core.service.graphql.api.type.SearchTag;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.core.service.graphql.api.type.StatusType;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.LogoutRequest;
import com.app.dream11.model.SendOtpRequest;

import java.util.List;

/**
 * Nothing in these signatures fixes threading, caching or retries, so callers can rely only on the
 * typed result of each GraphQLCall.
 */
public interface GraphQLService {

/**
 * The search criteria arrive as one SearchTag input object, so new criteria belong in that type
 * rather than in this signature.
 */
public GraphQLCall<GetSearchQuery.Data> getSearch(SearchTag search);

/**
 * The user id is an int here, while makeGroupAdmin, removeAdminFromGroup, fetchReactionUserDetails
 * and isPermitted take user ids as Strings, so callers may have to convert between the two.
 */
public GraphQLCall<GetOpponentInformationForChatWindowQuery.Data> getOpponentInformation(int userId);

/**
 * addGuestFlow and isSmartDetail are typed as int rather than boolean, and both sit between two
 * Strings in the argument list.
 */
public GraphQLCall<Response2<ContestShareQuery.Data>> fetchContestShare(String contestId, int addGuestFlow, int isSmartDetail, String screen);

/**
 * total, count and totalCount are three separate ints, so passing them in the wrong order still
 * compiles. The Boolean flags are boxed and so can be null, unlike the primitive ints.
 */
public GraphQLCall<Response2<ShmeUpcomingMatchesQuery.Data>> fetchUpcomingMatches(String sport, int total, int count, List<Integer> seriesIds, List<FilterValues> filterValues, String status, MatchSection sorting, int totalCount, Boolean getFilters, Boolean excludeUnscheduled, Boolean isNested, Boolean isBattle);

public GraphQLCall<Response2<ExitChannelMutation.Data>> exitChannel(String channelId);

public GraphQLCall<CanCreateRecurringContestsQuery.Data> canCreateRecurringContests(String matchId);

/**
 * The lower bound is a plain String, while the upper bound is a CompareDate input type.
 */
public GraphQLCall<Response2<MyMatchesCarouselQuery.Data>> fetchMyMatchesCarousel(String fromDate, CompareDate to, Boolean limit);

/**
 * Takes the same List<String> input as syncPhonebookV2 but yields a different generated mutation
 * Data type, so the caller picks the variant by the response shape it reads.
 */
public GraphQLCall<Response2<PhonebookSyncMutation.Data>> syncPhonebook(List<String> phoneNumbers);

public GraphQLCall<Response2<PhoneBookSyncV2Mutation.Data>> syncPhonebookV2(List<String> phoneNumbers);

/**
 * tourId is a String and matchId an int here, while fetchMatchInfoFromTourId takes them the other
 * way round, with matchId as a String and tourId as an int.
 */
public GraphQLCall<Response2<MatchDataQuery.Data>> getMatchData(String tourId, int matchId, int section, boolean isUG);

public GraphQLCall<GetMappedChatOfContestQuery.Data> getMappedChatOfContest(String creationFrom);

/**
 * senders and userIds are separate lists, one of String and one of Integer, passed alongside a
 * single contest id and a flow string.
 */
public GraphQLCall<InviteToContestMutation.Data> inviteToContest(List<String> senders, String contestId, List<Integer> userIds, String flow);

public GraphQLCall<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfoFromTourId(String matchId, int tourId);

public GraphQLCall<MakeGroupAdminMutation.Data> makeGroupAdmin(String groupId, String userId);

public GraphQLCall<RemoveAdminFromGroupMutation.Data> removeAdminFromGroup(String groupId, String userId);

public GraphQLCall<DeclineAndBlockRequestMutation.Data> declineAndBlockRequest(String channelId, String userId);

public GraphQLCall<FetchUnreadCountOfAGroupQuery.Data> fetchUnreadCountOfGroup(String groupId);

/**
 * isBanned is an int, not a boolean, and it travels with a StatusType enum value.
 */
public GraphQLCall<UpdateUserStatusMutation.Data> updateUserStatus(String groupId, StatusType status, int isBanned);

public GraphQLCall<ReactionUserDetailsQuery.Data> fetchReactionUserDetails(List<String> userIds);

public GraphQLCall<ChannelCardDataQuery.Data> fetchChannelCardData(String channelId);

public GraphQLCall<GetUserStatusQuery.Data> fetchUserStatus(String groupId, int teamId);

public GraphQLCall<IsUserBannedFromChatQuery.Data> isUserBannedFromChat(int teamId);

public GraphQLCall<GlRanksQuery.Data> fetchGlRanks(String groupId);

public GraphQLCall<DMChatCardDataQuery.Data> fetchDmChatCardData(int teamId);

/**
 * sportId is an int here, but fetchDynamicTeamShareChatCard takes it as a String.
 */
public GraphQLCall<DynamicContestChatCardQuery.Data> fetchDynamicContestChatCard(String tourId, int count, int sportId, String entityId);

public GraphQLCall<DynamicTeamShareChatCardQuery.Data> fetchDynamicTeamShareChatCard(String entityId, int count, String sportId);

public GraphQLCall<GetRecommendedProfileQuery.Data> getRecommendedProfile(int userId, ScreenEnum screenName);

public GraphQLCall<Response2<PromotionalMatchesQuery.Data>> fetchPromotionalMatches(String promoCode, List<Integer> seriesIds);

public GraphQLCall<MessageRequestCountQuery.Data> getMessageRequestCount();

/**
 * Because banners is declared List<? extends FeedBannerType>, a list of any FeedBannerType subtype
 * is accepted, but this signature cannot add elements to it.
 */
public GraphQLCall<Response2<OffersQuery.Data>> fetchOffers(String sportName, Size size, List<? extends FeedBannerType> banners, BannerUtmParams utmParams, Boolean isPrivate);

/**
 * The OTP calls and the logout call take whole request models instead of individual fields.
 */
public GraphQLCall<VerifyMobileValidateOTPMutation.Data> validateMobileOtp(SendOtpRequest SendOtpRequest);

public GraphQLCall<VerifyMobileSendOTPMutation.Data> sendMobileOtp(GetOtpRequest getOtpRequest);

public GraphQLCall<LogoutFromAllDevicesMutation.Data> logoutFromAllDevices(LogoutRequest logoutRequest);

public GraphQLCall<MeQuery.Data> fetchMe();

public GraphQLCall<Response2<ChatAuthParamsQuery.Data>> fetchChatAuthParams();

public GraphQLCall<UserPropertiesQuery.Data> fetchUserProperties();

public GraphQLCall<DiscountDetailsQuery.Data> fetchDiscountDetails(int discountId);

public GraphQLCall<MiniProfileQuery.Data> fetchMiniProfile(int userId, boolean isPrivate);

public GraphQLCall<ChannelAndConnectionInfoQuery.Data> fetchChannelAndConnectionInfo(String channelId);

public GraphQLCall<FetchUserLangQuery.Data> fetchUserLang();

/**
 * Returns a Boolean, with the user identified by id. isAllowed below identifies the user by name
 * instead.
 */
public GraphQLCall<Boolean> isPermitted(String userId, String channelId);

public GraphQLCall<Boolean> isAllowed(String userName, String channelId);

/**
 * blockUser and unblockUser take int user ids, while unblockAndFollow takes a String team id.
 */
public GraphQLCall<BlockMutation.Data> blockUser(int userIdToBlock);

public GraphQLCall<Response2<MyPromotionsQuery.Data>> fetchMyPromotions(String screenName, MyPromotionsFilter filter, BannerUtmParams utm);

/**
 * follow and unFollow both take a String team id and return Response2-wrapped Data, unlike the
 * block operations, which return bare Data.
 */
public GraphQLCall<Response2<FollowMutation.Data>> follow(String teamId);

/**
 * After the two int ids come four consecutive String arguments, so their order is the only thing
 * keeping them apart.
 */
public GraphQLCall<Response2<ReportMessageMutation.Data>> reportMessage(int messageId, int reason, String extraText, String channel, String reportedBy, String reportFrom);

public GraphQLCall<Response2<GetReportAbuseReasonsQuery.Data>> getReportAbuseReasons(EntityType reportedEntityType);

public GraphQLCall<Response2<UnFollowMutation.Data>> unFollow(String teamId);

public GraphQLCall<UnblockAndFollowMutation.Data> unblockAndFollow(String blockedTeamId);

public GraphQLCall<UnblockMutation.Data> unblockUser(int unblockedUserId);

}
