/*
 * Tells the presenter an item completed by calling onItemCompleted.
 */
package com.fentavio.storyly.storylypresenter

internal class ItemCompletedHandler(private val receiver: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onItemCompleted()
    }
}
