package com.app.dream11.chat.viewmodels

import o.LinkPreview

/** What the chat window's input bar asks of its window: typing, send, image, GIF, contest. */
interface IChatInputBarHandler {
    fun onUserMessageTyping(text: String)
    fun onSendTextMessageRequested(text: String, urlPreview: LinkPreview?)
    fun onAddImageClick()
    fun onAddGIFClick()
    fun onCreateContestClick()
}
