/*
 * A zero-argument action that reports an image upload start to ImageUploadEvents, filling each
 * channel detail from the helper's current channel with fixed fallbacks (false, empty string, -1)
 * when the channel or a value is missing.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import shared.ImageUploadEvents

internal class ImageUploadInitiatedEventAction(
    private val source: String,
    private val helper: ChatEventHelper
) : () -> Unit {

    override fun invoke() =
        ImageUploadEvents.trackImageUploadInitiated(
            helper.feature,
            helper.chatChannel?.isUserOperator ?: false,
            helper.chatChannel?.channelUrl.orEmpty(),
            helper.chatChannel?.memberCount ?: -1,
            (helper.chatChannel as? IOneToOneChatChannel)?.let {
                // The opponent id is -1L when the channel is not one-to-one, has no opponent, or
                // the id is not numeric.
                it.opponent?.userId?.toLongOrNull()
            } ?: -1L,
            helper.chatChannel?.channelType.orEmpty(),
            source.takeUnless { it.equals("ONE_TO_ONE_CHAT_FLOW_STATE", ignoreCase = true) }.orEmpty()
        )
}
