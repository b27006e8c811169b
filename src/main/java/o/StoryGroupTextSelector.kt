/*
 * Supplies a group's text as the last, tie-breaking sort key.
 */
package o

object StoryGroupTextSelector : (StoryGroupItem) -> String {
    override fun invoke(storylyGroupItem: StoryGroupItem): String = storylyGroupItem.text
}
