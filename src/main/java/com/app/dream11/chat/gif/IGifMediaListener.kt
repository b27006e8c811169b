package com.app.dream11.chat.gif

/** Told when a GIF or sticker row's media has loaded (error null) or failed. */
interface IGifMediaListener {
    fun onMediaResponse(mediaId: String, error: Throwable?)
}
