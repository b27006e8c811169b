package com.app.dream11.chat.models

/** Which end of the chat window's list a page of messages joins: older ones on top, newer at the bottom. */
enum class ListDirection { TOP, BOTTOM }
