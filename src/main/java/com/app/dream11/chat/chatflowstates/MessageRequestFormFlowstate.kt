package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the message-request form to a user the viewer is not connected with: the user, the screen it opened from and the source. */
class MessageRequestFormFlowstate(
    val userId: Int,
    val screenName: String?,
    val source: String?,
) : FlowState(FlowStates.MESSAGE_REQUEST_FORM) {
    init {
        putExtra(USER_ID, userId)
        screenName?.let { putExtra(SCREEN_NAME, it) }
        source?.let { putExtra(SOURCE, it) }
    }

    companion object {
        const val USER_ID = "userId"
        const val SCREEN_NAME = "screenName"
        const val SOURCE = "source"
    }
}
