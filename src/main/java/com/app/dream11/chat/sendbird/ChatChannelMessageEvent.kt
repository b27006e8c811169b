/*
 * Bundles a message event with its optional message and an optional error that defaults to null.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel

data class ChatChannelMessageEvent(
  val message: IMessage?,
  val event: MessageEvent,
  val error: ErrorModel? = null,
)
