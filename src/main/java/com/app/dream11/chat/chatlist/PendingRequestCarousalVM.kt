package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import o.PendingRequestCallback

/**
 * The pending message-requests carousel on the chat list: shown once the list has chats, and
 * asked to reload its requests through refreshPendingCarousalRequestData.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {

    val chatListFilled = ObservableField(false)

    val refreshPendingCarousalRequestData = ObservableField(false)

    fun refreshPendingRequest() {
        refreshPendingCarousalRequestData.set(true)
        refreshPendingCarousalRequestData.notifyChange()
    }
}
