/*
 * A zero-argument action that builds a "ProfilePictureClicked" event with the source, the viewed
 * user id and a timestamp, lets the helper add its common properties, then passes the event to the
 * feature tracker. The source's property key is rebuilt at runtime by decodeXor, which holds a
 * shared lock while it uses CharXorState's fields.
 */
package com.app.dream11.chat.helpers

import android.view.KeyEvent
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import o.CharXorState
import shared.TimeUtils

internal class ProfilePictureClickedEventAction(
    private val source: String,
    private val userId: Int,
    private val helper: ChatEventHelper
) : () -> Unit {

    /**
     * Common properties are added after the event-specific ones and before tracking, so the
     * tracked event always includes them.
     */
    override fun invoke() =
        NewEvents("ProfilePictureClicked", EventCategory.`$UNKNOWN`)
            .addProperty(decodeXor(charArrayOf(), KeyEvent.normalizeMetaState(0) + 28627).intern(), source)
            .addProperty("useridviewed", userId)
            .addProperty("timestamp", TimeUtils.getTimestamp())
            .also(helper::addCommonProperties)
            .let(helper.feature::trackEvent)

    private companion object {
        private const val XOR_MASK = -5024049853008684849L

        // Rebuilds a string by XOR-ing each char with its position times the key and a fixed mask.
        private fun decodeXor(chars: CharArray, key: Int): String {
            // key and index live in the shared CharXorState, so the lock keeps concurrent decodes
            // from corrupting each other.
            synchronized(CharXorState.lock) {
                CharXorState.key = key
                val result = CharArray(chars.size)
                CharXorState.index = 0
                while (CharXorState.index < chars.size) {
                    // Each char code is XORed with index times key, widened to Long, XORed with
                    // the mask, then narrowed; only the low 16 bits survive the toChar. At index 0
                    // the product is 0, so only the mask applies.
                    result[CharXorState.index] =
                        ((chars[CharXorState.index].code xor (CharXorState.index * CharXorState.key)).toLong() xor XOR_MASK)
                            .toInt().toChar()
                    CharXorState.index++
                }
                return String(result)
            }
        }
    }
}
