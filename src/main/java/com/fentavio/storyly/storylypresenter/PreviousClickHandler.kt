/*
 * Forwards a previous-item click to the presenter's onPreviousClick, without arguments.
 */
package com.fentavio.storyly.storylypresenter

internal class PreviousClickHandler(private val receiver: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onPreviousClick()
    }
}
