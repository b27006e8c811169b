// Stand-in for the stories SDK's layout-direction helper (the SDK is not served).
package o

import android.view.View

object LayoutDirectionUtils {
    @JvmStatic
    fun isLayoutDirectionLtr(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_LTR
}
