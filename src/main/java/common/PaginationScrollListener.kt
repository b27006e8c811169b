package common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list's last row shows, unless loading or on the last page: on a
 * scroll, or on a layout (dx and dy 0) only once a page has landed since the last ask. So a layout
 * asks nothing while the first page loads (only the footer shows), nor after a failed page (its
 * loading row taken away): a scroll asks for that page again.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun loadMoreItems()

    /** The row count when a page was last asked; the first page is asked before this listener is added. */
    private var askedAt = layoutManager.itemCount

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isLoading() || isLastPage()) return
        if (dx == 0 && dy == 0 && layoutManager.itemCount == askedAt) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            askedAt = layoutManager.itemCount
            loadMoreItems()
        }
    }
}
