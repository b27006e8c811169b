/*
 * Feeds three story lists through a SeenStoryTracker wired to a recording StorylyTracker, then
 * reads each recorded BarViewed event's sg_ids JSON array back as strings. The first list records
 * g1 and g2. The second records only g3, since g2 was already reported. The third adds nothing,
 * which leaves two events.
 */
package o

import com.fentavio.storyly.analytics.a
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

/** The story bar reports each group as viewed once: a later list reports only its new groups. */
class SeenStoryTrackerTest {

    @Test
    fun reportsOnlyGroupsNotReportedBefore() {
        val tracker = StorylyTracker()
        val seen = SeenStoryTracker(tracker)

        seen.trackNewItems(listOf(StoryItem("g1"), StoryItem("g2")))
        seen.trackNewItems(listOf(StoryItem("g2"), StoryItem("g3")))
        seen.trackNewItems(listOf(StoryItem("g1")))

        assertEquals(2, tracker.events.size)
        assertEquals(listOf(a.BarViewed, a.BarViewed), tracker.events.map { it.event })
        assertEquals(listOf("g1", "g2"), sgIds(tracker.events[0]))
        assertEquals(listOf("g3"), sgIds(tracker.events[1]))
    }

    private fun sgIds(event: StorylyTracker.TrackedEvent) =
        event.params!!["sg_ids"]!!.jsonArray.map { it.jsonPrimitive.content }
}
