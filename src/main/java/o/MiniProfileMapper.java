/*
 * Converts a mini profile GraphQL query result into the app's MiniUserData model. map wraps the
 * result of mapProfile in a MiniProfileQueryResponse. mapProfile reads each field from
 * data.getUser(), turning absent nested objects into null and image lists into plain source
 * strings. Helper methods take the first profile picture and official tick, look up career stats
 * by name, and build a list of four award images. The nested UserTypeMapper translates the API
 * user type enum into the profile enum.
 */
package o;

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class MiniProfileMapper {
    /**
     * A shared UserTypeMapper created through the public byte-taking constructor, because the
     * no-argument constructor is private.
     */
    public static final UserTypeMapper INSTANCE = new UserTypeMapper((byte) 0);

    public static final class UserTypeMapper {
        private UserTypeMapper() {
        }

        /**
         * Returns null for a null input; otherwise each of the five listed API values maps to the
         * profile value with the same name, and any other value becomes UNKNOWN.
         */
        public static final UserType mapUserType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            return mapUserTypeOrNull(userType);
        }

        private static UserType mapUserTypeOrNull(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            if (userType != null) {
                UserTypeMapper userTypeMapper = MiniProfileMapper.INSTANCE;
                return toUserType(userType);
            }
            return null;
        }

        /**
         * The caller guards against null because a switch on a null enum throws
         * NullPointerException; any constant not among the five cases falls to UNKNOWN.
         */
        private static UserType toUserType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            UserType result;
            switch (userType) {
                case NORMAL:
                    result = UserType.NORMAL;
                    break;
                case CELEBRITY:
                    result = UserType.CELEBRITY;
                    break;
                case PAGE:
                    result = UserType.PAGE;
                    break;
                case SPORTAN:
                    result = UserType.SPORTAN;
                    break;
                case DELETED:
                    result = UserType.DELETED;
                    break;
                default:
                    result = UserType.UNKNOWN;
                    break;
            }
            return result;
        }

        public UserTypeMapper(byte b) {
            this();
        }
    }

    public final MiniProfileQueryResponse map(MiniProfileQuery.Data data) {
        Checks.checkNotNull((Object) data, "miniProfileGqlResponse");
        return new MiniProfileQueryResponse(mapProfile(data));
    }

    /**
     * Calls data.getUser() for every field without a null check, so a result without a user fails
     * here. Relation status, channel info, career stats, awards and skill score may each be null,
     * and each then leaves its derived values null.
     */
    public static MiniUserData mapProfile(MiniProfileQuery.Data data) {
        Checks.checkNotNull((Object) data, "miniProfileGqlResponse");
        int id = data.getUser().getId();
        String name = data.getUser().getName();
        UserType mapUserType = UserTypeMapper.mapUserType(data.getUser().getUserType());
        String teamName = data.getUser().getTeamName();
        boolean isMobileVerified = data.getUser().isMobileVerified();
        String userGuid = data.getUser().getUserGuid();
        String mapOfficialTick = mapOfficialTick(data.getUser().getOfficialTick());
        String mapProfilePic = mapProfilePic(data.getUser().getProfilePic());
        MyConnectionStatus relationStatus = data.getUser().getRelationStatus();
        SocialHelper.ConnectionStatus connectionStatus = relationStatus != null ? SocialHelper.toConnectionStatus(relationStatus) : null;
        MiniProfileQuery.ChannelInfo channelInfo = data.getUser().getChannelInfo();
        String channelUrl = channelInfo != null ? channelInfo.getChannelUrl() : null;
        MiniProfileQuery.ChannelInfo channelInfo2 = data.getUser().getChannelInfo();
        ChannelCustomType customType = channelInfo2 != null ? channelInfo2.getCustomType() : null;
        String userLocation = data.getUser().getUserLocation();
        Integer winRate = findWinRate(data.getUser().getCareerStats());
        String contests = findContests(data.getUser().getCareerStats());
        MiniProfileQuery.Awards awards = data.getUser().getAwards();
        Integer totalAwards = awards != null ? Integer.valueOf(awards.getTotalAwards()) : null;
        MiniProfileQuery.Awards awards2 = data.getUser().getAwards();
        List<MiniProfileQuery.Edge> edges = awards2 != null ? awards2.getEdges() : null;
        // An awards object with a null edge list gives null images rather than four empty ones.
        List<AwardImage> images = edges != null ? mapImages(edges) : null;
        MiniProfileQuery.SkillScoreTotal skillScoreTotal = data.getUser().getSkillScoreTotal();
        Integer totalScore = skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null;
        return new MiniUserData(id, name, mapUserType, teamName, mapProfilePic, mapOfficialTick, isMobileVerified, userGuid, connectionStatus, userLocation, channelUrl, customType, winRate, contests, totalAwards, images, totalScore);
    }

    // Takes the first four award images and pads with empty ones up to four.
    private static List<AwardImage> mapImages(List<MiniProfileQuery.Edge> list) {
        // With two edges the loop adds two entries and size becomes 2, so two empty images follow;
        // an empty edge list yields four empty images.
        List<AwardImage> arrayList = new ArrayList<>();
        for (Object item : CollectionsKt.take((Iterable) list, 4)) {
            // Only the first image of each edge is used; a missing image or a null source keeps
            // the empty string.
            MiniProfileQuery.Image image = CollectionsKt.firstOrNull(((MiniProfileQuery.Edge) item).getImage());
            String str = "";
            if (image != null) {
                String src = image.getSrc();
                if (src != null) {
                    str = src;
                }
            }
            arrayList.add(new AwardImage(str));
        }
        if (arrayList.size() < 4) {
            int size = 4 - arrayList.size();
            if (1 <= size) {
                int i = 1;
                while (true) {
                    arrayList.add(new AwardImage(""));
                    if (i == size) {
                        break;
                    }
                    i++;
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the opp value of the first stat named Contests, converted to a string; null entries
     * are skipped, and a null list or no match gives null.
     */
    private static String findContests(List<MiniProfileQuery.CareerStat> list) {
        if (list != null) {
            for (MiniProfileQuery.CareerStat careerStat : list) {
                if (Checks.areEqual((Object) careerStat != null ? careerStat.getStatName() : null, (Object) "Contests")) {
                    return String.valueOf(careerStat.getOpp());
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as findContests but for the Win Rate stat, boxing the value instead of turning
     * it into a string.
     */
    private static Integer findWinRate(List<MiniProfileQuery.CareerStat> list) {
        if (list != null) {
            for (MiniProfileQuery.CareerStat careerStat : list) {
                if (Checks.areEqual((Object) careerStat != null ? careerStat.getStatName() : null, (Object) "Win Rate")) {
                    return Integer.valueOf(careerStat.getOpp());
                }
            }
        }
        return null;
    }

    /**
     * Returns the source of the first tick, or an empty string when the list is null or empty, its
     * first element is null, or that element has no source.
     */
    private static String mapOfficialTick(List<MiniProfileQuery.OfficialTick> list) {
        String src;
        MiniProfileQuery.OfficialTick tick = list != null ? CollectionsKt.firstOrNull(list) : null;
        return (tick == null || (src = tick.getSrc()) == null) ? "" : src;
    }

    /**
     * Same rule as mapOfficialTick, applied to the profile picture list.
     */
    private static String mapProfilePic(List<MiniProfileQuery.ProfilePic> list) {
        String src;
        MiniProfileQuery.ProfilePic pic = list != null ? CollectionsKt.firstOrNull(list) : null;
        return (pic == null || (src = pic.getSrc()) == null) ? "" : src;
    }
}
