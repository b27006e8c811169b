package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import o.ProfileCallback

/**
 * The suggested-people band under the chat list: how many chats the list holds and whether to
 * offer the contact sync.
 */
class ChatListSuggestedPeopleVM(val callback: ProfileCallback) : BaseObservable() {

    val chatListSize = ObservableInt(0)

    val shouldShowFindContacts = ObservableBoolean(false)
}
