package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Lists who reacted to a message: the reactions (key and users), the message, its channel and sender, and whether it is a DM. */
class ChatReactionUserListingFlowState(
    val reactions: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String?,
    val senderId: String?,
    val isDM: Boolean,
) : FlowState(FlowStates.CHAT_REACTION_USER_LISTING)
