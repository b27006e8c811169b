/*
 * Immutable holder for one recommended profile: the constructor copies its nine arguments into
 * final fields in order, and each getter returns one of them unchanged, so a caller gets back
 * exactly what was passed in.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.UserType;

/** One user the backend recommends to follow, as the recommended-profiles section shows it. */
public class RecommendedUser {
    private final int userId;
    private final String name;
    private final UserType userType;
    private final String imageUrl;
    private final String teamName;
    private final String description;
    private final String subDescription;
    private final String tag;
    private final UserConnection socialConnectionData;

    /**
     * Assigns each argument to the field of the same name with no checks. Null strings, a null
     * user type or a null connection are stored as given and later returned as null.
     */
    public RecommendedUser(int userId, String name, UserType userType, String imageUrl, String teamName,
            String description, String subDescription, String tag, UserConnection socialConnectionData) {
        this.userId = userId;
        this.name = name;
        this.userType = userType;
        this.imageUrl = imageUrl;
        this.teamName = teamName;
        this.description = description;
        this.subDescription = subDescription;
        this.tag = tag;
        this.socialConnectionData = socialConnectionData;
    }

    /**
     * userId is the only primitive field, so it is the one value here that can never be null.
     */
    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public UserType getUserType() {
        return userType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getDescription() {
        return description;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public String getTag() {
        return tag;
    }

    public UserConnection getSocialConnectionData() {
        return socialConnectionData;
    }
}
