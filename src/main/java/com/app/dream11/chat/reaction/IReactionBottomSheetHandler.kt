package com.app.dream11.chat.reaction

/** The view-all reactions sheet's own controls. */
interface IReactionBottomSheetHandler {

    fun onCancelClicked()
}
