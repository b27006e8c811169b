package com.app.dream11.chat

import androidx.databinding.BaseObservable

/**
 * Page VM of the edit-image screen: the image being sent, the typed caption, the title and the
 * chat connection state.
 */
class EditChatImageVM(val handler: ImageEditHandler) : BaseObservable() {

    var imagePath: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var typedMessage: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var title: String = ""
        set(value) {
            field = value
            notifyChange()
        }

    var connectionStatus: ConnectionEvent? = null
        set(value) {
            field = value
            notifyChange()
        }

    var isFileSendingStarted: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /** The send button is live until a send starts, unless the chat connection is down or failing. */
    val isFileSendingEnabled: Boolean
        get() = !isFileSendingStarted && (connectionStatus == null ||
            connectionStatus == ConnectionEvent.CONNECTION_SUCCESS || connectionStatus == ConnectionEvent.RECONNECTION_SUCCESS)

    val showTitle: Boolean
        get() = title.isNotEmpty()
}
