package common

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/**
 * Plays a pager told as one Lottie animation: the animation's length is split into pageCount equal
 * pages; as it plays, the page it is on is marked in the indicator (its dot shown at showInDp wide,
 * the others at hideInDp) and reported to the listener. A tap on the page selector skips to the next
 * page.
 */
class PagerAnimationController(
    private val animationView: LottieAnimationView,
    private val pageSelector: View,
    private val indicatorLayout: ViewGroup,
    private val listener: Listener,
    private val config: Config,
) {
    data class Config(val hideInDp: Float, val showInDp: Float, val pageCount: Int)

    interface Listener {
        fun onPageSelected(position: Int)
    }

    var currentPage = -1
        private set

    private val progressListener = ValueAnimator.AnimatorUpdateListener {
        val page = (animationView.progress * config.pageCount).toInt().coerceIn(0, config.pageCount - 1)
        if (page != currentPage) select(page)
    }

    init {
        animationView.repeatCount = ValueAnimator.INFINITE
        pageSelector.setOnClickListener {
            animationView.progress = ((currentPage + 1) % config.pageCount).toFloat() / config.pageCount
        }
    }

    fun start() {
        animationView.removeUpdateListener(progressListener)
        animationView.addAnimatorUpdateListener(progressListener)
        if (animationView.isAnimating) return
        if (currentPage < 0) animationView.playAnimation() else animationView.resumeAnimation()
    }

    fun stop() {
        animationView.pauseAnimation()
    }

    private fun select(page: Int) {
        currentPage = page
        val density = indicatorLayout.resources.displayMetrics.density
        for (i in 0 until indicatorLayout.childCount) {
            val dot = indicatorLayout.getChildAt(i)
            dot.layoutParams = dot.layoutParams.apply {
                width = ((if (i == page) config.showInDp else config.hideInDp) * density).toInt()
            }
        }
        listener.onPageSelected(page)
    }
}
