package o

import com.app.dream11.chat.reaction.ChatReactionListingPresenter
import com.app.dream11.dream11.DreamApplication
import common.FeatureProvider
import common.ResourceProvider
import common.SocialMessageButtonHelper

/**
 * What the streaming quality sheet takes its presenter from: each read of signupData builds a page
 * over the league listing feature and the app's resources. The reaction list takes its presenter
 * and message button from here too, over the social feature.
 */
object ComponentHolder {
    @JvmStatic
    fun getComponent(): ComponentHolder = this

    val signupData: StreamingQualityPage
        get() = StreamingQualityPage(
            FeatureProvider.getInstance().leagueListingFeature(),
            ResourceProvider(DreamApplication.getInstance()),
        )

    fun provideChatReactionListingPresenter(): ChatReactionListingPresenter =
        ChatReactionListingPresenter(FeatureProvider.getInstance().socialFeature(), ResourceProvider(DreamApplication.getInstance()))

    fun provideMessageButtonHelper(): SocialMessageButtonHelper =
        SocialMessageButtonHelper(ResourceProvider(DreamApplication.getInstance()))
}
