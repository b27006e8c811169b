/*
 * Sorts story groups by three keys in turn, with false before true, so hidden groups come first,
 * then non-playable ones, then by text. Each group's sorted index is written onto the original
 * item objects.
 */
package o

object StoryGroupSorter {
    @JvmStatic
    fun sortStoryGroups(storylyGroupItems: List<StoryGroupItem>): List<StoryGroupItem> {
        return storylyGroupItems.sortedWith(
            compareBy<StoryGroupItem>(
                StoryGroupNotHiddenFilter,
                StoryGroupPlayableFilter,
                StoryGroupTextSelector,
            ),
        ).onEachIndexed { index, storylyGroupItem ->
            // Records each group's place in the sorted order
            storylyGroupItem.position = index
        }
    }
}
