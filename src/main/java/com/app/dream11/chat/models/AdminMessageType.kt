package com.app.dream11.chat.models

/** The "type" the chat service writes into its own messages' data. */
enum class AdminMessageType { USER_JOIN, USER_LEAVE, USER_ROLE_CHANGE }

/** The "reason" of a USER_ROLE_CHANGE message. */
enum class AdminMessageReason { USER_TO_OPERATOR, OPERATOR_TO_USER }
