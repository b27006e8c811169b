package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableField

/**
 * The chat window's toolbar: title, picture and subtitle of the chat, the minimise button's
 * visibility, and taps handed to the handler.
 */
class ChatToolbarVM(
    chatTitle: String,
    chatPic: String,
    subtitle: String,
    isMinimizeButtonVisible: Boolean,
    val handler: Handler?
) {
    val chatTitle = ObservableField(chatTitle)
    val chatPic = ObservableField(chatPic)
    val subtitle = ObservableField(subtitle)
    val isMinimizeButtonVisible = ObservableField(isMinimizeButtonVisible)
    val onClick: () -> Unit = { handler?.onToolBarClick() }

    interface Handler {
        fun onToolBarClick()
        fun onBackClicked()
        fun onMinimizeClick()
    }
}
