// Stand-in for the stories SDK's story-group model (the SDK is not served): the members the
// group sorting reads, and the place the sorting records.
package o

class StoryGroupItem(
    val text: String,
    val hidden: Boolean,
    val playable: Boolean,
) {
    var position: Int = 0
}
