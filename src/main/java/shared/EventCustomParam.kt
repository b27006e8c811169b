package shared

import com.app.dream11.model.NewEvents

/** An analytics event built from a typed event's name and properties. */
class EventCustomParam(private val event: ShowRatingAnalyticsEvent) {
  fun toEvent(): NewEvents {
    val newEvents = NewEvents(event.name)
    event.properties().forEach { (key, value) -> newEvents.addProperty(key, value) }
    return newEvents
  }
}
