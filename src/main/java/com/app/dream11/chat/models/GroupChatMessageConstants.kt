/*
 * Holds only string constants, the key names of the JSON in message data, grouped in one nested
 * object.
 */
package com.app.dream11.chat.models

/** Keys of the JSON that chat messages carry in their data. */
object GroupChatMessageConstants {
    object GroupChatMessageContractConstant {
        const val FILE_CAPTION_KEY = "caption"
        const val GIF_STICKER_KEY = "gifSticker"
        const val GIF_STICKER_MEDIA_TYPE_KEY = "mediaType"
        const val GIF_STICKER_MEDIA_ID_KEY = "mediaId"
        const val GIF_STICKER_MEDIA_URL_KEY = "mediaUrl"
        const val GIF_STICKER_WIDTH_KEY = "width"
        const val GIF_STICKER_HEIGHT_KEY = "height"
        /**
         * Key of the quoted parent's JSON, which ReplyMessage models.
         */
        const val REPLY_MESSAGE_KEY = "replyMessage"
    }
}
