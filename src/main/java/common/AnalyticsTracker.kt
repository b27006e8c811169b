package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import shared.AnalyticsComponent

/** Hands an event to each tracker it names, through the process's TrackerManager. */
class AnalyticsTracker {
    fun track(event: NewEvents, vararg trackers: EventTracker) {
        val trackerManager = AnalyticsComponent.getInstance().analytics.trackerManager
        trackers.forEach { trackerManager.track(it, event) }
    }
}

/** Runs a tracking block. */
fun runTracking(block: () -> Unit) = block()
