package common

import o.AnalyticsEvent

/** Sent when the crop screen returns an image: where it was opened from and what the user did. */
class CropEvent(private val source: EventSource, private val action: CropAction) : AnalyticsEvent {

    override fun getProperties(): Map<String, Any> =
        mapOf("source" to source.value, "action" to action.value)
}
