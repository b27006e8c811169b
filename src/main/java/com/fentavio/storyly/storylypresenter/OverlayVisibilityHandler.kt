/*
 * Passes each Boolean overlay visibility change to the presenter's onOverlayVisibilityChange.
 */
package com.fentavio.storyly.storylypresenter

internal class OverlayVisibilityHandler(private val receiver: StorylyPresenter) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.onOverlayVisibilityChange(value)
    }
}
