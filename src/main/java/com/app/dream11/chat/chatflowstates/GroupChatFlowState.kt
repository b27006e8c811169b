/*
 * Builds the navigation state that opens a group chat window. The channel, the flow type, the
 * origin and the route go to BaseChatFlowState, and init stores every option as an extra under the
 * argument keys it inherits. @JvmOverloads lets Java callers leave out any trailing defaults.
 * contestChatType is stored only when non-null, so the reader sees it as absent.
 */
package com.app.dream11.chat.chatflowstates

import com.app.dream11.utils.FlowStates

/** Opens a group chat window on a channel, with where it was opened from and its options. */
class GroupChatFlowState @JvmOverloads constructor(
    channelUrl: String,
    screenOpenedFrom: String,
    routeName: String? = null,
    isOpenGroupLeaderboard: Boolean = false,
    isFromProfile: Boolean = false,
    shouldShowMenuBar: Boolean = true,
    showGroupLeaderboardEntry: Boolean = true,
    entryPoint: String = "none",
    contestId: String = "",
    contestChatType: String? = null,
) : BaseChatFlowState(channelUrl, FlowStates.GROUP_CHAT, screenOpenedFrom, routeName) {
    init {
        putExtra(argIsOpenGroupLeaderBoard, isOpenGroupLeaderboard)
        putExtra(argIsFromProfile, isFromProfile)
        putExtra(argShouldShowMenuBar, shouldShowMenuBar)
        putExtra(argShowGroupLeaderboardEntry, showGroupLeaderboardEntry)
        putExtra(argEntryPointKey, entryPoint)
        putExtra(argContestId, contestId)
        contestChatType?.let { putExtra(argContestChatType, it) }
    }
}
