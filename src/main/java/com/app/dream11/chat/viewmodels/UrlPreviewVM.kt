package com.app.dream11.chat.viewmodels

import android.net.Uri
import android.view.MotionEvent
import o.LinkPreview

/**
 * The link preview card of a message (or of the input bar while typing): title, description,
 * host and image of the first link. Taps go to the listener.
 */
class UrlPreviewVM(
    val urlPreview: LinkPreview,
    private val listener: URLPreviewClickListener?
) {
    val title: String? get() = urlPreview.title
    val description: String? get() = urlPreview.description
    val image: String? get() = urlPreview.imageUrl
    val host: String? get() = Uri.parse(urlPreview.url).host

    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageDoubleTapped(e: MotionEvent) {
            listener?.onUrlPreviewDoubleTapped(e)
        }

        override fun onMessageLongPressed(e: MotionEvent) {
            listener?.onUrlPreviewLongClick(e)
        }

        override fun onMessageSingleClicked(e: MotionEvent) {
            listener?.onUrlPreviewClicked(urlPreview.url, this@UrlPreviewVM)
        }
    }

    interface URLPreviewClickListener {
        fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM)
        fun onUrlPreviewDoubleTapped(event: MotionEvent)
        fun onUrlPreviewLongClick(event: MotionEvent)
    }
}
