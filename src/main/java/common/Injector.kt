package common

import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.dream11.DreamApplication

/** Builds the group join sheet's presenter over the chat feature the start built. */
class Injector private constructor() {

    fun createPresenter(): GroupJoinPresenter =
        GroupJoinPresenter(DreamApplication.getInstance().featureManager.chatFeature)

    companion object {
        private val INSTANCE = Injector()

        @JvmStatic
        fun getInstance(): Injector = INSTANCE
    }
}
