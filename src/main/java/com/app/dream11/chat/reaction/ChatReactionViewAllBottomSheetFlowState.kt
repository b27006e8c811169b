package com.app.dream11.chat.reaction

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/** Opens the view-all reactions sheet: a message's reactions (key and users), the message, its channel and sender, and whether it is a DM. */
class ChatReactionViewAllBottomSheetFlowState(
    val reactionModelList: ArrayList<ChatReactionModel>,
    val messageId: Long,
    val channelUrl: String?,
    val senderId: String?,
    val isDMChannel: Boolean,
) : FlowState(FlowStates.CHAT_REACTION_VIEW_ALL)
