package common

import com.app.dream11.dream11.DreamApplication
import shared.ChatNotificationChecker.Companion.shouldShowChatNotification

/**
 * Lets the push handler ask the screen in front whether a chat message should be notified: no
 * notification for the chat that is open right now.
 */
object OpenChatActivityHelper {
    /** The screen in front answers, as the main process's binder asks it (ChatNotificationChecker). */
    @JvmStatic
    fun shouldNotifyForGroup(groupId: String): Boolean = shouldShowChatNotification(groupId)

    /**
     * With a screen in front, runs onDreamActivity when it is one of the app's own screens and
     * onOtherActivity otherwise; with none, runs neither.
     */
    @JvmStatic
    fun onCurrentDreamActivity(app: DreamApplication, onDreamActivity: () -> Unit, onOtherActivity: () -> Unit) {
        val activity = app.currentActivity ?: return
        if (activity.javaClass.name.startsWith(APP_PACKAGE)) onDreamActivity() else onOtherActivity()
    }

    private const val APP_PACKAGE = "com.app.dream11."
}
