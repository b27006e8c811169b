/*
 * Pauses the presenter's story only when its state is Started; otherwise does nothing.
 */
package com.fentavio.storyly.storylypresenter

internal class PauseAction(private val receiver: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        if (receiver.state == StorylyPresenter.State.Started) {
            receiver.pauseStory()
        }
    }
}
