/*
 * Returns true for a story group whose hidden flag is false.
 */
package o

object StoryGroupNotHiddenFilter : (StoryGroupItem) -> Boolean {
    override fun invoke(storylyGroupItem: StoryGroupItem): Boolean = !storylyGroupItem.hidden
}
