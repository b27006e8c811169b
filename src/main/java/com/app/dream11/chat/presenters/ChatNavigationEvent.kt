package com.app.dream11.chat.presenters

import com.app.dream11.model.FlowState

/** A chat window's request to open another screen: what to open (id) and its flow state. */
data class ChatNavigationEvent(val id: Int, val flowState: FlowState)
