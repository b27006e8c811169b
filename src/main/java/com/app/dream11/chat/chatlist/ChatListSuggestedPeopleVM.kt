package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import o.ExpandableActionView
import o.ProfileCallback

/**
 * The suggested-people band under the chat list: how many chats the list holds, whether to offer
 * the contact sync, the source its profiles are shown for and the view of its follow messages.
 */
class ChatListSuggestedPeopleVM(val callback: ProfileCallback) : BaseObservable() {

    val chatListSize = ObservableField(0)

    val shouldShowFindContacts = ObservableBoolean(false)

    val source = "chat_list"

    val recommendedProfileData = ExpandableActionView(callback)
}
