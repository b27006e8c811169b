package com.app.dream11.chat

/**
 * Clicks of the edit-image screen, handled by EditImageChatPresenter.
 */
interface ImageEditHandler {
    fun onSendClick()

    fun onCancelClick()

    fun onRotateClick()
}
