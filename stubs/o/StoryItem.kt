// Stand-in for the stories SDK's story item (the SDK is not served): its id and whether it is
// initialized.
package o

class StoryItem(
    val id: String,
    var isInitialized: Boolean = false,
)
