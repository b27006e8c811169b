package o

import com.app.dream11.core.service.graphql.api.type.UserType

/** One card of the recommended-profiles section: the user, the follow button's data and where it is shown. */
class RecommendedProfileItem(
    private val profileUserId: Int,
    val name: String,
    val userType: UserType?,
    val imageUrl: String?,
    val teamName: String?,
    val description: String,
    val subDescription: String,
    val handler: ProfileItemCallback,
    private val followInputData: FollowUnFollowInputData,
    val tag: String?,
    val itemCount: String,
    val type: String,
    val screenName: String,
    val isFromSearch: Boolean,
    val index: Int,
) {
    fun getProfileUserId() = profileUserId

    fun getFollowInputData() = followInputData
}
