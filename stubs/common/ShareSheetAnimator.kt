// Stand-in for the stories SDK's share-sheet animator (the SDK is not served): runs a follow-up
// action on a sheet view once a delay has passed.
package common

import android.view.View

class ShareSheetAnimator {
    companion object {
        @JvmStatic
        fun runAfterDelay(view: View, durationMillis: Long, action: (() -> Unit)?) {
            view.postDelayed({ action?.invoke() }, durationMillis)
        }
    }
}
