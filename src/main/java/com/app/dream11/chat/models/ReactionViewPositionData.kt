package com.app.dream11.chat.models

import com.app.dream11.chat.viewmodels.ChatMessageVM

/** Where the reaction overlay opens: the long-pressed message and the touch point on screen. */
data class ReactionViewPositionData(
    val messageVM: ChatMessageVM,
    val rawX: Float,
    val rawY: Float
)
