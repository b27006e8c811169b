package com.app.dream11.chat.reaction

/** The chat window's side of the view-all reactions sheet: the user removed their reaction to a message. */
interface IReactionBottomSheetListener {
    fun removeReaction(messageId: Long, reactionKey: String?)
}
