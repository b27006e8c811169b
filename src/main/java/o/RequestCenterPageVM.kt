package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import common.ResourceProvider

/** The request centre's page: the pending message requests, their count and the badge. */
class RequestCenterPageVM(
    val listener: Listener,
    val resourceProvider: ResourceProvider,
) : BaseObservable() {

    interface Listener {
        fun onViewCreated()
    }

    val isTeamShare = ObservableBoolean(false)
    val requestCount = ObservableField(0)
    val badgeText = ObservableBoolean(false)
    val items = ObservableArrayList<RequestCenterItemVM>()

    /** Each load brings the requests' first page afresh, so it takes the place of the one shown. */
    fun addItems(list: List<RequestCenterItemVM>) {
        items.clear()
        items.addAll(list)
    }

    /** An answered request leaves the list and the count. */
    fun removeItem(item: RequestCenterItemVM) {
        if (items.remove(item)) {
            requestCount.set(maxOf(0, (requestCount.get() ?: 0) - 1))
        }
    }
}
