// Stand-in for the stories SDK's analytics tracker (the SDK and its analytics server are not
// served): each tracked event is kept in memory, in order, with its parameters.
package o

import com.fentavio.storyly.analytics.a
import kotlinx.serialization.json.JsonObject

class StorylyTracker {
    class TrackedEvent(val event: a, val storyGroup: StoryGroupItem?, val story: StoryItem?, val params: JsonObject?)

    val events: MutableList<TrackedEvent> = ArrayList()

    fun trackEvent(event: a, storyGroup: StoryGroupItem?, story: StoryItem?, params: JsonObject? = null) {
        events.add(TrackedEvent(event, storyGroup, story, params))
    }
}
