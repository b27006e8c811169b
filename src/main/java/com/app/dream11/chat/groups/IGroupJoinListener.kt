package com.app.dream11.chat.groups

import com.app.dream11.chat.chatflowstates.GroupChatFlowState

/** Told when the user has joined a group from its preview: the group's chat flow state. */
interface IGroupJoinListener {
    fun onGroupJoin(groupChatFlowState: GroupChatFlowState)
}
