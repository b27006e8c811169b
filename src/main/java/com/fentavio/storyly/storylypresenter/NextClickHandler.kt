/*
 * Forwards the Boolean from a next click unchanged to the presenter's onNextClick.
 */
package com.fentavio.storyly.storylypresenter

internal class NextClickHandler(private val receiver: StorylyPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.onNextClick(value)
    }
}
