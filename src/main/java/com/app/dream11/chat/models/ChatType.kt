package com.app.dream11.chat.models

/** Channel kinds; the name is the channel's custom type on the chat service. */
enum class ChatType { GROUP, DM }
