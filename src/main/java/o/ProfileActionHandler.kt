/*
 * Decides what happens when the user acts on the profile held in profileInfo, using the
 * ProfileNavigator that profileInfo supplies. performAction first tries to open the one-to-one
 * chat for a known chat id. If that is not possible, it branches on connection status: either
 * block direction shows a warning, and any other status opens a message request form. Each branch
 * first records an analytics event through logAction, which reads the same profileInfo.
 */
package o

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper

class ProfileActionHandler(
    val profileFeature: ProfileFeature,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Set this before calling performAction; while it is null, performAction only logs an event
     * and opens nothing.
     */
    var profileInfo: ProfileInfo? = null

    init {
        ProfileActionScope()
    }

    fun performAction() {
        val chatId = profileInfo?.getChatId()
        // With no chat id, or with a null source or navigator, control falls through to the
        // connection status checks below.
        if (chatId != null) {
            logAction("")
            // The chat is only opened directly when the profile source is known
            val profileSource = profileInfo?.getSource()
            if (profileSource != null) {
                // Only the reaction bottom sheet source is kept as is; any other value, for
                // example "feed", is reported as "profile".
                val source = if (profileSource == "reaction_bottom_sheet") {
                    "reaction_bottom_sheet"
                } else {
                    "profile"
                }
                val navigator = profileInfo?.getNavigator()
                if (navigator != null) {
                    // Returning here skips the block and message request handling below.
                    navigator.openDMChat(OneToOneChatFlowState(chatId, true, source))
                    return
                }
            }
        }

        // A null profileInfo or a null status reaches the else branch, as does any status other
        // than the two block states.
        when (profileInfo?.getConnectionStatus()) {
            SocialHelper.ConnectionStatus.BLOCK -> {
                logAction("blocked_other_user")
                val navigator = profileInfo?.getNavigator()
                if (navigator != null) {
                    navigator.showWarning(resourceProvider.getString(R.string.you_have_blocked_the_user))
                }
            }

            SocialHelper.ConnectionStatus.BLOCKED_BY -> {
                logAction("got_blocked")
                val navigator = profileInfo?.getNavigator()
                if (navigator != null) {
                    navigator.showWarning(resourceProvider.getString(R.string.you_have_been_blocked))
                }
            }

            else -> {
                logAction("")
                val source = if (profileInfo?.getSource() == "reaction_bottom_sheet") {
                    "reaction_bottom_sheet"
                } else {
                    "profile"
                }
                val profile = profileInfo
                if (profile != null) {
                    val userId = profile.getUserId()
                    val navigator = profile.getNavigator()
                    if (navigator != null) {
                        // The mapped source is passed as both source arguments.
                        navigator.openMessageRequestForm(MessageRequestFormFlowstate(userId, source, source))
                        return
                    }
                }
            }
        }
    }

    /**
     * Missing profile values are sent as "" for text and -1 for ids; the cast requires
     * profileFeature to also implement ProfileEventSink.
     */
    private fun logAction(errorMessage: String) {
        invokeQuietly {
            ProfileAnalytics.trackEvent(
                profileFeature as ProfileEventSink,
                profileInfo?.getSource() ?: "",
                errorMessage,
                profileInfo?.getUserId()?.toLong() ?: -1L,
                teamId = profileInfo?.getTeamId()?.toNumber()?.toInt() ?: -1,
                eventLabel = profileInfo?.getEventLabel() ?: "",
                connectionStatus = profileInfo?.getConnectionStatus()?.text ?: "",
                reason = profileInfo?.getReason() ?: "",
            )
        }
    }

    interface ProfileNavigator {
        fun openDMChat(flowState: FlowState)

        fun openMessageRequestForm(flowState: FlowState)

        fun showWarning(message: String)
    }
}
