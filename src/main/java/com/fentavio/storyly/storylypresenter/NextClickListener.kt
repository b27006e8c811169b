/*
 * Passes its Boolean argument unchanged to the presenter's onNextClick.
 */
package com.fentavio.storyly.storylypresenter

internal class NextClickListener(private val receiver: StorylyPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.onNextClick(value)
    }
}
