/*
 * Forwards a Long seek value unchanged to the presenter's onSeek.
 */
package com.fentavio.storyly.storylypresenter

internal class SeekHandler(private val receiver: StorylyPresenter) : (Long) -> Unit {
    override fun invoke(value: Long) {
        receiver.onSeek(value)
    }
}
