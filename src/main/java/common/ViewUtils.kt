package common

import android.app.Activity
import android.content.Context
import android.view.View

/** View helpers of the chat sheets. */
object ViewUtils {

    /** Hides the soft keyboard shown for the view's window; nothing without an activity or view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, view: View?) {
        if (activity != null && view != null) {
            common.hideKeyboard(activity, view)
        }
    }

    /** Density-independent pixels to pixels on the context's screen. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float =
        dp * (context?.resources?.displayMetrics?.density ?: 1f)
}
