package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens a user's profile: the app's user id, the user's guid where known, and where it was opened from. */
class ProfileHolderFlowState @JvmOverloads constructor(
    val userId: Int?,
    val userGuid: String? = null,
    val referrer: String? = null,
) : FlowState(FlowStates.PROFILE_HOLDER) {
    init {
        userId?.let { putExtra(USER_ID, it) }
        userGuid?.let { putExtra(USER_GUID, it) }
        referrer?.let { putExtra(REFERRER, it) }
    }

    companion object {
        const val USER_ID = "userId"
        const val USER_GUID = "userGuid"
        const val REFERRER = "referrer"
    }
}
