/*
 * Passes a nullable session time to onItemSessionTimeUpdated; a null value is forwarded as it is.
 */
package com.fentavio.storyly.storylypresenter

internal class SessionTimeUpdateHandler(private val receiver: StorylyPresenter) : (Long?) -> Unit {
    override fun invoke(value: Long?) {
        receiver.onItemSessionTimeUpdated(value)
    }
}
