package com.app.dream11.chat.models

/** Delivery state of a message as the chat window shows it. */
enum class ChatMessageState { PENDING, SENT, FAILED }
