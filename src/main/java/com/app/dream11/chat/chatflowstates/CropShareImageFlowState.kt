package com.app.dream11.chat.chatflowstates

import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates

/**
 * Opens the edit-image screen (EditImageActivity) with the image to send, the typed message and
 * the screen title.
 */
class CropShareImageFlowState(
    imagePath: String?,
    message: String?,
    screenTitle: String?,
) : FlowState(FlowStates.CHAT_SHARE_CROP_IMAGE) {

    init {
        putExtra(IMAGE_PATH, imagePath)
        putExtra(MESSAGE, message)
        putExtra(SCREEN_TITLE, screenTitle)
    }

    val imagePath: String?
        get() = getExtra(IMAGE_PATH) as String?

    val message: String?
        get() = getExtra(MESSAGE) as String?

    val screenTitle: String?
        get() = getExtra(SCREEN_TITLE) as String?

    companion object {
        const val IMAGE_PATH = "image_path"
        const val MESSAGE = "message"
        const val SCREEN_TITLE = "screen_title"
    }
}
