/*
 * A zero-argument action that records a "Create a Contest Button Tapped" analytics event through
 * the helper's feature tracker each time it is invoked. The event carries the source under a key
 * rebuilt at runtime by decodeCharMap, the current channel URL and, when known, the admin flag.
 * decodeCharMap runs under a shared lock because its loop counters live in the shared
 * CharMapDecoderState object.
 */
package com.app.dream11.chat.helpers

import android.text.TextUtils
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import shared.CharMapDecoderState

/**
 * A caller creates one instance per tap context and invokes it as a plain function; channel data
 * is read from the helper at invoke time, not at construction.
 */
internal class CreateContestButtonTappedEventAction(
    private val source: String,
    private val helper: ChatEventHelper,
    private val isAdmin: Boolean?
) : () -> Unit {

    /**
     * The property key is computed on every invoke; the channel URL is added even when chatChannel
     * is null, so the property may hold null.
     */
    override fun invoke() =
        helper.feature.trackEvent(
            NewEvents("Create a Contest Button Tapped", EventCategory.`$UNKNOWN`)
                .addProperty(
                    decodeCharMap(TextUtils.getOffsetAfter("", 0) + 127, null, null, byteArrayOf()).intern(),
                    source
                )
                .addProperty(
                    "channelUrl",
                    helper.chatChannel?.channelUrl
                )
                .apply {
                    // A null isAdmin leaves the property out entirely instead of sending false.
                    isAdmin?.let { addProperty("isAdmin", it) }
                }
        )

    private companion object {
        private val tableShift = 185
        private val useByteInput = true
        private val useCharInput = true
        private val charTable = charArrayOf()

        // Rebuilds a string by reading the input in reverse and mapping each value through the character table.
        private fun decodeCharMap(offset: Int, chars: CharArray?, ints: IntArray?, bytes: ByteArray?): String {
            // length and index are fields of the shared CharMapDecoderState, so without this lock
            // two threads decoding at once would overwrite each other's counters.
            synchronized(CharMapDecoderState.lock) {
                val table = charTable
                val shift = tableShift
                if (useByteInput) {
                    // bytes must be non-null here or the !! throws.
                    CharMapDecoderState.length = bytes!!.size
                    val result = CharArray(CharMapDecoderState.length)
                    CharMapDecoderState.index = 0
                    while (CharMapDecoderState.index < CharMapDecoderState.length) {
                        // Output position i reads the input from the end, so with length 3, index
                        // 0 reads bytes[2]; the byte plus offset must fall inside the table or an
                        // index exception is thrown.
                        result[CharMapDecoderState.index] =
                            table[bytes[CharMapDecoderState.length - 1 - CharMapDecoderState.index] + offset] - shift
                        CharMapDecoderState.index++
                    }
                    return String(result)
                }
                if (useCharInput) {
                    CharMapDecoderState.length = chars!!.size
                    val result = CharArray(CharMapDecoderState.length)
                    CharMapDecoderState.index = 0
                    while (CharMapDecoderState.index < CharMapDecoderState.length) {
                        result[CharMapDecoderState.index] =
                            table[chars[CharMapDecoderState.length - 1 - CharMapDecoderState.index].code - offset] - shift
                        CharMapDecoderState.index++
                    }
                    return String(result)
                }
                CharMapDecoderState.length = ints!!.size
                val result = CharArray(CharMapDecoderState.length)
                CharMapDecoderState.index = 0
                while (CharMapDecoderState.index < CharMapDecoderState.length) {
                    result[CharMapDecoderState.index] =
                        table[ints[CharMapDecoderState.length - 1 - CharMapDecoderState.index] - offset] - shift
                    CharMapDecoderState.index++
                }
                return String(result)
            }
        }
    }
}
