package shared

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

/** A timing JS measured, sent to the in-house pipeline under its tag. */
object PerformanceTracker {
  fun track(tag: String, time: String) {
    AnalyticsComponent.getInstance().analytics.trackerManager
      .track(EventTracker.IN_HOUSE, NewEvents("PerformanceData").addProperty("tag", tag).addProperty("time", time))
  }
}
