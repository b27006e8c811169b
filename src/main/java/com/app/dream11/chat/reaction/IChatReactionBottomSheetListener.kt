package com.app.dream11.chat.reaction

/** The view-all sheet's side of a reaction list: a reaction removed (the rows left) and the sheet closed. */
interface IChatReactionBottomSheetListener {
    fun removeReaction(reactionKey: String?, index: Int)

    fun dismissBottomSheet()
}
