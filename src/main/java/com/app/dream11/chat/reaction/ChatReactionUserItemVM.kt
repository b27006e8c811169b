/*
 * Holds the display state for one user row in a reaction list: which icon, name, message button
 * and remove hint to show. All of these are fixed at construction from the flags passed in. Clicks
 * go to the optional handler, which receives either the item itself or the user id, and do nothing
 * when the handler is null.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import com.app.dream11.chat.chatReactionMap
import com.app.dream11Pro.R

class ChatReactionUserItemVM(
    val userId: Int?,
    val userGuid: String?,
    val profilePicUrl: String?,
    val teamName: String?,
    val teamNameText: String,
    val name: String?,
    val isSelfUser: Boolean,
    val reactionKey: String?,
    val reactionFeatureEnabled: Boolean,
    isReactionAllowed: Boolean,
    handler: IChatReactionUserItemHandler?
) : BaseObservable() {

    val messageButtonClickHandler: () -> Unit = {
        handler?.onMessageCTAClicked(this)
    }

    val tapToRemoveClick: () -> Unit = {
        handler?.onTapToRemoveClicked(this)
    }

    val profileClick: () -> Unit = profileClick@{
        // Taps on the user's own row do nothing.
        if(isSelfUser){
            return@profileClick
        }
        handler?.onProfileClicked(userId)
    }

    // Unknown reaction keys fall back to the trophy icon
    val reactionDrawable: Int? =
        reactionKey?.let {
            chatReactionMap[it] ?: R.drawable.ic_chat_reaction_trophy
        }

    val reactionVisibility: Boolean = !reactionKey.isNullOrBlank() && isReactionAllowed

    val nameVisibility: Boolean = !name.isNullOrBlank() && !isSelfUser

    /**
     * reactionVisibility needs isReactionAllowed and this needs its negation, so the reaction icon
     * and the message button never show together.
     */
    val messageCTAVisibility: Boolean = !isSelfUser && !isReactionAllowed

    val tapToRemoveVisibility: Boolean = isSelfUser && reactionFeatureEnabled
}
