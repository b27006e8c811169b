/*
 * Reports story groups to the Storyly tracker at most once per id by remembering the reported ids
 * in seenIds.
 */
package o

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.analytics.a
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

class SeenStoryTracker(val storylyTracker: StorylyTracker) {

    var seenIds = mutableSetOf<String>()

    // Reports only the story groups that have not been reported yet
    fun trackNewItems(items: List<StoryItem>) {
        val newItems = items.filter { !seenIds.contains(it.id) }

        // An empty list, or one whose ids are all seen, sends no event.
        if (newItems.isEmpty()) {
            return
        }

        storylyTracker.trackEvent(
            a.BarViewed,
            null,
            null,
            params = buildJsonObject {
                putJsonArray("sg_ids") {
                    ProviderResolver.resolve(StoryGroupType.Default, newItems).forEach { this.add(it) }
                }
            }
        )

        // Ids are recorded only after trackEvent returns, so if it throws, the same items are sent
        // on the next call.
        seenIds.addAll(newItems.map { it.id })
    }
}
