package common

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.social.SocialHelper

/**
 * What a user row's message button does (the profile screen's o.ProfileActionHandler routes its
 * button the same way): a chat the two already share opens; a blocked user (either way) gets a
 * warning; anyone else gets the message-request form.
 */
class SocialMessageButtonHelper(private val resourceProvider: ResourceProvider) {
    private var config: MessageButtonConfig? = null

    fun setButtonData(config: MessageButtonConfig) {
        this.config = config
    }

    fun handleButtonClick() {
        val config = config ?: return
        val handler = config.clickHandler
        val channelUrl = config.channelUrl
        if (channelUrl != null) {
            handler.openDMChat(OneToOneChatFlowState(channelUrl, true, config.source))
            return
        }
        when (config.connectionStatus) {
            SocialHelper.ConnectionStatus.BLOCK ->
                handler.showWarning(resourceProvider.getString(R.string.you_have_blocked_the_user))
            SocialHelper.ConnectionStatus.BLOCKED_BY ->
                handler.showWarning(resourceProvider.getString(R.string.you_have_been_blocked))
            else ->
                handler.openMessageRequestForm(MessageRequestFormFlowstate(config.userId, config.eventLabel, config.source))
        }
    }
}
