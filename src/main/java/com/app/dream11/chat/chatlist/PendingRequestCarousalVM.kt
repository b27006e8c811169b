package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.app.dream11.model.ErrorModel
import com.app.dream11.social.pendingrequest.RequestComponentType
import o.MenuData
import o.PendingRequestCallback
import o.RefreshListener

/**
 * The pending message-requests carousel on the chat list: shown once the list has chats, and
 * asked to reload its requests through refreshPendingCarousalRequestData.
 */
class PendingRequestCarousalVM(val callback: PendingRequestCallback) : BaseObservable() {

    val chatListFilled = ObservableField(false)

    val refreshPendingCarousalRequestData = ObservableField(false)

    /** What the carousel's request centre is handed: the carousel as its component, its progress and errors shown through callback. */
    val pendingRequestCarousalData = MenuData("", RequestComponentType.PENDING_REQUEST_CAROUSAL, false,
        object : MenuData.MenuView {
            override fun showHideProgressBar(show: Boolean) = callback.showHideProgressBar(show)

            override fun showErrorMessage(error: ErrorModel) = callback.showErrorMessage(error)
        })

    /** Once the carousel has started reloading, the request to reload is taken. */
    val requestCountRefreshListener = object : RefreshListener {
        override fun onRefreshStarted() {
            refreshPendingCarousalRequestData.set(false)
        }
    }

    fun refreshPendingRequest() {
        refreshPendingCarousalRequestData.set(true)
        refreshPendingCarousalRequestData.notifyChange()
    }
}
