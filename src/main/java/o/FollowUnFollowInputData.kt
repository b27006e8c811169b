/*
 * Holds one profile's connection data together with the analytics fields (source, position,
 * otherUserId, userType) and the callback that hears follow results. ConnectionPresenter keeps it
 * via bindData; isPrimaryButton defaults to true and callback to null.
 */
package o

import com.app.dream11.core.service.graphql.api.type.UserType
import o.UserConnection as SocialConnectionData

data class FollowUnFollowInputData (
    val socialConnectionData: SocialConnectionData,

    val teamName: String?,

    val source: String?,

    val position: Int?,

    val otherUserId: Int?,

    val userType: UserType?,

    val isPrimaryButton: Boolean = true,

    val callback: FollowCallback? = null
) {

    /**
     * Includes the callback, so the output also contains the callback's own toString.
     */
    override fun toString(): String {
        return "FollowUnFollowInputData(socialConnectionData=$socialConnectionData, teamName=$teamName, " +
            "source=$source, position=$position$otherUserId, userType=$userType, " +
            "isPrimaryButton=$isPrimaryButton, callback=$callback)"
    }
}
