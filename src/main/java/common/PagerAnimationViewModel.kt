package common

import com.app.dream11.ui.databinding.RxObservableField

/**
 * The animated pager's state: the indicator's drawable, the Lottie file it plays, its page
 * layout, whether it plays (isActive) and who hears the page changes.
 */
class PagerAnimationViewModel(
    val indicatorRes: Int,
    val pageListener: OnPageSelectedListener?,
    val animationFile: String,
    val pagerAnimationConfig: PagerAnimationController.Config,
) {
    val isActive = RxObservableField(false)

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }
}
