package common

import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.reaction.ChatReactionViewAllPresenter
import com.app.dream11.dream11.DreamApplication

/** Builds the chat window's and its sheets' presenters over the features the start built. */
class PresenterFactory private constructor() {

    fun createImagePresenter(): o.ImagePresenter = o.ImagePresenter()

    fun createGroupChatWindowPresenter(): GroupChatWindowPresenter {
        val app = DreamApplication.getInstance()
        return GroupChatWindowPresenter(app.featureManager.chatFeature,
            FeatureProvider.getInstance().socialFeature(), ResourceProvider(app))
    }

    fun createGifBottomSheetPresenter(): GifBottomSheetPresenter =
        GifBottomSheetPresenter(FeatureProvider.getInstance().socialFeature())

    fun createExitOrBlockUserPresenter(): ExitOrBlockUserPresenter =
        ExitOrBlockUserPresenter(ResourceProvider(DreamApplication.getInstance()),
            FeatureProvider.getInstance().socialFeature())

    val chatReactionViewAllPresenter: ChatReactionViewAllPresenter
        get() = ChatReactionViewAllPresenter(FeatureProvider.getInstance().socialFeature(),
            ResourceProvider(DreamApplication.getInstance()))

    companion object {
        private val INSTANCE = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = INSTANCE
    }
}
