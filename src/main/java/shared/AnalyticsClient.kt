package shared

import com.app.dream11.dream11.DreamApplication

/** The process's analytics: its tracker routing and the id the trackers report this install under. */
class AnalyticsClient {
    val trackerManager = TrackerManager()

    val uniqueDeviceId: String?
        get() = DreamApplication.getInstance().getDeviceInfo().getDeviceId()
}
