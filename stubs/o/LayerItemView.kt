// Stand-in for the stories SDK's view of a story layer (the SDK is not served): the view a layer's
// item is drawn in, which the presenter renders over the story.
package o

import android.content.Context
import android.widget.FrameLayout

open class LayerItemView(context: Context) : FrameLayout(context)
