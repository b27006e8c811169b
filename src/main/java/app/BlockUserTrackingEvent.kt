package app

import o.AnalyticsEvent

class UserIdParam(val value: String)

class SelectionParam(val value: String)

class SourceParam(val value: String)

/** Sent when the user answers the block sheet: whom, the choice made, and where it was opened. */
class BlockUserTrackingEvent(
    private val userId: UserIdParam,
    private val selection: SelectionParam,
    private val source: SourceParam,
) : AnalyticsEvent {

    override fun getProperties(): Map<String, Any> =
        mapOf("userId" to userId.value, "selection" to selection.value, "source" to source.value)
}
