// Stand-in for the stories SDK's story item (the SDK is not served): its id, whether it is
// initialized, and its picture once loaded (a drawable of it for the layers to be drawn over).
package o

import android.graphics.drawable.Drawable

class StoryItem(
    val id: String,
    var isInitialized: Boolean = false,
) {
    var media: Drawable? = null

    /** A drawable of the story's loaded picture; null until it is loaded. */
    fun createDrawable(): Drawable? = media?.constantState?.newDrawable()
}
