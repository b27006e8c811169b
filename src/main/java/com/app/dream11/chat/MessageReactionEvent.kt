/*
 * Pairs a channel URL with a Sendbird reaction event for it.
 */
package com.app.dream11.chat

import com.sendbird.android.ReactionEvent

data class MessageReactionEvent(
  val channelUrl: String,
  val reactionEvent: ReactionEvent,
)
