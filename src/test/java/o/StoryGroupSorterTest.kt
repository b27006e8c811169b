/*
 * Sorts four story groups given out of order, then checks both their order and the position field
 * written onto each one.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

/** The story bar's groups are ordered by the sorter's three keys, and each keeps its place. */
class StoryGroupSorterTest {

    @Test
    fun sortsByHiddenThenPlayableThenText() {
        val visiblePlayableB = StoryGroupItem("b", hidden = false, playable = true)
        val hidden = StoryGroupItem("a", hidden = true, playable = true)
        val visibleNotPlayable = StoryGroupItem("c", hidden = false, playable = false)
        val visiblePlayableA = StoryGroupItem("a", hidden = false, playable = true)

        val sorted = StoryGroupSorter.sortStoryGroups(
            listOf(visiblePlayableB, hidden, visibleNotPlayable, visiblePlayableA),
        )

        // The hidden group comes first, then the visible group that can't play, then the two
        // playable groups ordered by text, a before b.
        assertEquals(listOf(hidden, visibleNotPlayable, visiblePlayableA, visiblePlayableB), sorted)
        // Positions are renumbered 0 to 3 in sorted order, whatever order the groups came in.
        assertEquals(listOf(0, 1, 2, 3), sorted.map { it.position })
    }
}
