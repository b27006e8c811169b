package o;

import java.util.ArrayList;

/** A page of recommended users, the number the backend has in all and the source they are shown for. */
public class RecommendedProfileResponse {
    private final ArrayList<RecommendedUser> profileList;
    private final int totalCount;
    private final String sourceName;

    public RecommendedProfileResponse(ArrayList<RecommendedUser> profileList, int totalCount, String sourceName) {
        this.profileList = profileList;
        this.totalCount = totalCount;
        this.sourceName = sourceName;
    }

    public ArrayList<RecommendedUser> getProfileList() {
        return profileList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getSourceName() {
        return sourceName;
    }
}
