package events

import com.dream.sports.events.EventBody

/** The events sent in one request to the events server. */
data class EventBatch(val events: List<EventBody>)
