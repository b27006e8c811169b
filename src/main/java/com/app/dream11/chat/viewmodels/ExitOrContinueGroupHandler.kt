package com.app.dream11.chat.viewmodels

/** The two choices of the deleted-group prompt: exit the group or keep reading it. */
interface ExitOrContinueGroupHandler {

    fun onGroupExitClicked()

    fun onContinueClicked()
}
