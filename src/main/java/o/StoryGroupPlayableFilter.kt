/*
 * Accepts a story group only when it is both visible and playable.
 */
package o

object StoryGroupPlayableFilter : (StoryGroupItem) -> Boolean {
    override fun invoke(storylyGroupItem: StoryGroupItem): Boolean = !storylyGroupItem.hidden && storylyGroupItem.playable
}
