package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/** An auto-playing pager: whether it animates, and who hears the page changes. */
class PagerAnimation(val pageChangeListener: PageChangeListener?) : BaseObservable() {

    val animationActive = ObservableBoolean(false)

    interface PageChangeListener {
        fun onPageSelected(position: Int)
    }
}
