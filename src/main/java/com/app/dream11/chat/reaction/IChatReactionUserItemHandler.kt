package com.app.dream11.chat.reaction

/** What a row of a message's reaction list asks for: message the user, remove one's own reaction, open a profile. */
interface IChatReactionUserItemHandler {
    fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM)

    fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM)

    fun onProfileClicked(userId: Int?)
}
