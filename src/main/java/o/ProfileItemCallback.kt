/*
 * Declares callbacks for profile clicks and item actions, and nests FollowUnFollowVM. That VM
 * holds the observable button state for data binding and forwards clicks to its Handler.
 */
package o

import androidx.databinding.ObservableField
import com.app.dream11.social.SocialHelper

interface ProfileItemCallback {

    fun onProfileClick(recommendedProfile: RecommendedProfileItem)

    fun onProfileItemAction(item: RecommendedProfileItem?)

    class FollowUnFollowVM(
        mHandler: Handler,
    ) {
        val handler = mHandler
        // Holds no value until a presenter sets one; the private setter keeps the same field
        // instance bound, so only its contents change.
        var connectionStatus = ObservableField<SocialHelper.ConnectionStatus>()
            private set
        var primaryButton = ObservableField(true)
            private set
        var teamName: String = ""

        interface Handler {
            fun onFollowButtonClick(followUnFollowVM: FollowUnFollowVM)
        }
    }
}
