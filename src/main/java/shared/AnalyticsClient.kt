package shared

import java.util.UUID

/** The process's analytics: its tracker routing and the id the trackers report this install under. */
class AnalyticsClient {
    val trackerManager = TrackerManager()

    val uniqueDeviceId: String = UUID.randomUUID().toString()
}
