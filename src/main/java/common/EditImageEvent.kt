package common

/**
 * View event of the edit-image screen: one of EditImageChatPresenter's codes and its payload (the
 * compressed image path for COMPRESSED_IMAGE).
 */
data class EditImageEvent(val type: Int, val payload: Any?)
