package com.app.dream11.chat.models

/** Whether the current user is muted in a channel, and until when (millis; 0 means no end). */
data class MuteInfo(
    private val isMuted: Boolean = false,
    val endTime: Long? = null,
) {
    fun isUserMuted(): Boolean = isMuted
}
