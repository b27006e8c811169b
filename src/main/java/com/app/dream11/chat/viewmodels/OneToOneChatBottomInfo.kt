package com.app.dream11.chat.viewmodels

/**
 * The information bar that replaces a DM's input bar: a message, and a call to action shown only
 * when it has a text.
 */
class OneToOneChatBottomInfo(
    val messageText: String,
    val messageTextColor: Int,
    val ctaText: String?,
    val ctaColor: Int?,
    val onCTAClicked: (() -> Unit)?,
    val backgroundColor: Int
) {
    val shouldShowCTA: Boolean get() = !ctaText.isNullOrEmpty()
}
