package com.app.dream11.chat.sendbird

/** Stage of a sent message: shown as pending first, then sent or failed. */
enum class MessageEvent { PENDING, SENT, FAILED }
