/*
 * Holds observable state for a request center view: a request count, texts and flags derived from
 * it, and a preview of at most five requests. Every derived field maps requestCount, while
 * setItems and removeItem keep the full list, the preview and the emptiness flag in step. The
 * carousel needs both a positive count and a non-empty list.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.ui.databinding.RxObservableField

/**
 * ViewModel for the request center.
 * Shows the request count, badge and a carousel preview of the requests.
 */
class RequestCenterViewModel(
    val handler: RequestCountHandler,
    private val resourceProvider: AppResources.ResourceProvider
) : BaseObservable() {

    interface RequestCountHandler {
        fun notifyChanged()
    }

    /**
     * Set from outside: setItems never touches it and removeItem only decrements it, so it can
     * differ from the list size.
     */
    val requestCount = RxObservableField(0)
    private val items = ArrayList<RequestCenterItemVM>()
    private val visibleItems = ObservableArrayList<RequestCenterItemVM>()
    /**
     * Caps the preview and is also the threshold for showViewAll.
     */
    private val maxVisibleItems = 5

    // Computed text fields
    val countText = RxObservableField(requestCount.asObservable().map { count ->
        if (count > 0) {
            val formatted = CountFormatter.format(count)
            // The plural form is chosen from the raw count, while the formatted count is what
            // appears in the text.
            resourceProvider.getQuantityString(2131755018, count, formatted)
        } else ""
    })

    /**
     * Counts above 99 show a fixed string resource instead of the number, and zero still shows 0.
     */
    val badgeText = RxObservableField(requestCount.asObservable().map { count ->
        if (count > 99) resourceProvider.getString(2131887762)
        else count.toString()
    })

    val requestLabel = RxObservableField(requestCount.asObservable().map { count ->
        if (count > 0) {
            val formatted = CountFormatter.format(count)
            resourceProvider.getString(2131887522, formatted)
        } else ""
    })

    val hasRequests = RxObservableField(requestCount.asObservable().map { it > 0 })
    val isLoading = ObservableField(false)
    private val isListEmpty = RxObservableField(true)
    /**
     * Recomputed whenever either source changes, so a count of 3 with an empty list keeps the
     * carousel hidden.
     */
    val showCarousel = RxObservableField(
        Reactive.Stream.combineLatest(
            requestCount.asObservable(),
            isListEmpty.asObservable()
        ) { requests, isListEmpty ->
            requests > 0 && !isListEmpty
        }
    )

    // Item decoration offset: leading space before the first item, trailing space after the last one
    private val itemWidth: Float = resourceProvider.getDimension(2131165399)
    /**
     * With one item, index 0 matches first and gets only the leading offset. With three items,
     * index 2 gets only the trailing one.
     */
    val itemOffsetProvider: (Int, Int) -> ItemOffset = { index, itemCount ->
        when {
            index == 0 -> ItemOffset(itemWidth.toInt(), 0, 0, 0)
            itemCount == index + 1 -> ItemOffset(0, 0, itemWidth.toInt(), 0)
            else -> ItemOffset(0, 0, 0, 0)
        }
    }

    val visibleItemsList: ObservableArrayList<RequestCenterItemVM>
        get() = visibleItems

    var loader: ItemLayoutBinder<RequestCenterItemVM> =
        ItemLayoutBinder.of<RequestCenterItemVM> { itemBinding ->
            itemBinding.set(46, 2131558491)
        }
        private set

    /**
     * Compares the count, not the loaded list, so a count of 6 shows it even if only five items
     * were set.
     */
    val showViewAll = RxObservableField(requestCount.asObservable().map { it > maxVisibleItems })
    val isRefreshing = ObservableBoolean(false)

    /**
     * Updates the list of requests and carousel items.
     */
    fun setItems(list: ArrayList<RequestCenterItemVM>) {
        items.clear()
        visibleItems.clear()
        items.addAll(list)

        // For 8 items the preview holds items 0 to 4.
        if (items.size > maxVisibleItems) {
            visibleItems.addAll(items.subList(0, maxVisibleItems))
        } else {
            visibleItems.addAll(items)
        }

        isListEmpty.set(items.isEmpty())
    }

    /**
     * Removes a single request and decrements the request count.
     */
    fun removeItem(itemVM: RequestCenterItemVM) {
        items.remove(itemVM)
        visibleItems.remove(itemVM)
        requestCount.set((requestCount.get() ?: items.size) - 1)

        // Add next item if there are more
        if (visibleItems.size < maxVisibleItems && items.size >= maxVisibleItems) {
            visibleItems.add(items[maxVisibleItems - 1])
        }
        isListEmpty.set(items.isEmpty())
    }
}
