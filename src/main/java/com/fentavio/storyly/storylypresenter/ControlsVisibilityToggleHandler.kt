/*
 * Forwards a no-argument toggle event to the presenter's onControlsVisibilityToggle.
 */
package com.fentavio.storyly.storylypresenter

internal class ControlsVisibilityToggleHandler(private val receiver: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        receiver.onControlsVisibilityToggle()
    }
}
