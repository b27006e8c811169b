package common

import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.dream11.DreamApplication

/** Builds the chat window presenters over the features the start built. */
class PresenterFactory private constructor() {

    fun createImagePresenter(): o.ImagePresenter = o.ImagePresenter()

    fun createGroupChatWindowPresenter(): GroupChatWindowPresenter {
        val app = DreamApplication.getInstance()
        return GroupChatWindowPresenter(app.featureManager.chatFeature,
            FeatureProvider.getInstance().socialFeature(), ResourceProvider(app))
    }

    companion object {
        private val INSTANCE = PresenterFactory()

        @JvmStatic
        fun getInstance(): PresenterFactory = INSTANCE
    }
}
