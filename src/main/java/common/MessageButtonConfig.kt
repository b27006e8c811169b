package common

import android.content.Context
import com.app.dream11.social.SocialHelper

/**
 * A user row's message button: the viewer's connection with the user, the chat channel they
 * already share (if any), who the user is, the screen's side of a click, and where it is shown.
 */
class MessageButtonConfig(
    val connectionStatus: SocialHelper.ConnectionStatus,
    val channelUrl: String?,
    val teamName: String?,
    val userId: Int,
    val userGuid: String?,
    val reason: String?,
    val clickHandler: MessageButtonHelper.MessageButtonClickHandler,
    val context: Context?,
    val source: String,
    val eventLabel: String,
)
