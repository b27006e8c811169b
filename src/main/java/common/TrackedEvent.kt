package common

import o.AnalyticsEvent

/** An event made of an action and the source (category) it happened in. */
class TrackedEvent(private val action: EventAction, private val source: EventSource) : AnalyticsEvent {

    override fun getProperties(): Map<String, Any> =
        mapOf("action" to action.value, "source" to source.value)
}
