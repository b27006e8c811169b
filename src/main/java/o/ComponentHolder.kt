package o

import com.app.dream11.dream11.DreamApplication
import common.FeatureProvider
import common.ResourceProvider

/**
 * What the streaming quality sheet takes its presenter from: each read of signupData builds a page
 * over the league listing feature and the app's resources.
 */
object ComponentHolder {
    @JvmStatic
    fun getComponent(): ComponentHolder = this

    val signupData: StreamingQualityPage
        get() = StreamingQualityPage(
            FeatureProvider.getInstance().leagueListingFeature(),
            ResourceProvider(DreamApplication.getInstance()),
        )
}
