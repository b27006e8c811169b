/*
 * Builds the navigation state that opens a direct-message window, in the same way as the group
 * form. The base gets the channel, the flow type, the origin and the route, and init stores the
 * options under the inherited keys. The title is the one extra stored under a literal "title" key.
 * screenOpenedFrom defaults to an empty string.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/** Opens a direct-message window on a channel, with where it was opened from and its options. */
class OneToOneChatFlowState @JvmOverloads constructor(
    channelUrl: String,
    isFromProfile: Boolean = false,
    screenOpenedFrom: String = "",
    routeName: String? = null,
    isMinimizeButtonVisible: Boolean = false,
    shouldShowMenuBar: Boolean = true,
    entryPoint: String = "none",
    contestId: String = "",
    contestChatType: String? = null,
    title: String = "",
) : BaseChatFlowState(channelUrl, FlowStates.ONE_TO_ONE_CHAT, screenOpenedFrom, routeName) {
    init {
        putExtra(argIsFromProfile, isFromProfile)
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible)
        putExtra(argShouldShowMenuBar, shouldShowMenuBar)
        putExtra(argEntryPointKey, entryPoint)
        putExtra(argContestId, contestId)
        contestChatType?.let { putExtra(argContestChatType, it) }
        putExtra("title", title)
    }
}
