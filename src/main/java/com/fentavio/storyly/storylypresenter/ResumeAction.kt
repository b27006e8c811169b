/*
 * Calls the presenter's resume without checking state, unlike PauseAction, which checks first.
 */
package com.fentavio.storyly.storylypresenter

internal class ResumeAction(private val receiver: StorylyPresenter) : () -> Unit {
    override fun invoke() {
        receiver.resume()
    }
}
