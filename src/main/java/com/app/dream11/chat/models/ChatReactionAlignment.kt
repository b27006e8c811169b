package com.app.dream11.chat.models

/** Where the reaction tray sits against the long-pressed message: its left edge, centred, or its right edge. */
enum class ChatReactionAlignment {
    LEFT,
    CENTER,
    RIGHT
}
