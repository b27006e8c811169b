package common

import app.BaseRepository
import com.app.dream11.chat.chatlist.ChatListPresenter
import com.app.dream11.dream11.DreamApplication

/**
 * Builds the chat tab's presenter over the app's features: the chat feature the start built, its
 * social feature, the contact-sync state kept in the device's settings and the app's resources.
 */
class ChatListPresenterProvider private constructor() {

    fun createPresenter(listener: FlowListener): ChatListPresenter {
        val app = DreamApplication.getInstance()
        val contactSync = object : ContactSyncFeature {
            override fun isContactsSynced(): Boolean =
                app.storage.preferences.getBoolean(BaseRepository.PREF_IS_SYNCED, false)
        }
        return ChatListPresenter(listener, app.featureManager.chatFeature,
            FeatureProvider.getInstance().socialFeature(), contactSync, ResourceProvider(app))
    }

    companion object {
        private val INSTANCE = ChatListPresenterProvider()

        @JvmStatic
        fun get(): ChatListPresenterProvider = INSTANCE
    }
}
