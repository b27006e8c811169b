package o

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.social.SocialHelper

/** Turns the backend's recommended users into the section's users. */
object RecommendedProfileMapper {

    /** The source the section's events and flows name. */
    const val SOURCE_NAME = "recommended_profile"

    /**
     * A user with a skill score above zero is described by [scoreText] (formatted with the score),
     * one without by [noScoreText]; the recommendation's reason is the second line and its tag.
     * Null when the backend sent no recommendations.
     */
    @JvmStatic
    fun toResponse(profile: GRecommendedProfile?, noScoreText: String, scoreText: String): RecommendedProfileResponse? {
        if (profile == null) return null
        val users = ArrayList<RecommendedUser>()
        profile.edges.forEach { edge ->
            val score = edge.skillScoreTotal?.totalScore
            users.add(
                RecommendedUser(
                    edge.id,
                    edge.teamName ?: "",
                    edge.userType,
                    edge.profilePic?.firstOrNull()?.src,
                    edge.teamName,
                    if (score != null && score > 0) String.format(scoreText, score.toString()) else noScoreText,
                    edge.reason,
                    edge.reason,
                    UserConnection(
                        edge.userGuid ?: "",
                        edge.connectionStatus?.let { SocialHelper.toConnectionStatus(it) } ?: SocialHelper.ConnectionStatus.UNKNOWN,
                    ),
                )
            )
        }
        return RecommendedProfileResponse(users, profile.totalCount ?: users.size, SOURCE_NAME)
    }
}
