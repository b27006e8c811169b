/*
 * Listener for the show fades that makes the background and center controls visible and regrows a
 * DefaultTimeBar scrubber as the fade starts.
 */
package o

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.exoplayer2.ui.DefaultTimeBar

class ShowAnimationListener(
    private val view: View,
    private val controller: ControlsVisibilityController
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        // Needed because the fade-out end left these views INVISIBLE.
        view.visibility = View.VISIBLE
        controller.centerControls?.visibility = View.VISIBLE
        val progressView = controller.progressView
        if (progressView is DefaultTimeBar) {
            progressView.showScrubber(controller.animationDurationMs)
        }
    }
}
