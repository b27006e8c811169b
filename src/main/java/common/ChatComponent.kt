package common

import com.app.dream11.chat.EditImageChatPresenter
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.dream11.DreamApplication

/**
 * Builds the chat screens' presenters over the chat feature the application holds.
 */
class ChatComponent(private val chatFeature: IChatFeature) {

    val imageEditPresenter: EditImageChatPresenter
        get() = EditImageChatPresenter(chatFeature)

    companion object {
        @JvmStatic
        fun create(): ChatComponent =
            ChatComponent(DreamApplication.getInstance().featureManager.chatFeature)
    }
}
