package com.app.dream11.chat.models

/** Which message custom types the app knows how to show. */
class ChatMessageTypeSupportHelper {
    companion object {
        const val FILE_IMAGE = "FILE_IMAGE"
        const val FILE_IMAGE_REPLY_MESSAGE = "FILE_IMAGE_REPLY_MESSAGE"
        const val GIF_STICKER_MESSAGE = "GIF_STICKER_MESSAGE"

        private val supportedFileMessageCustomTypes = setOf(FILE_IMAGE, FILE_IMAGE_REPLY_MESSAGE, GIF_STICKER_MESSAGE)

        /** File messages of these types carry their caption in the message data. */
        fun isSupportedFileMessageCustomTypes(customType: String?): Boolean = customType in supportedFileMessageCustomTypes
    }
}
