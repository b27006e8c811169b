/*
 * Holds an immutable snapshot of items and serves every read from it. submitList computes
 * DiffUtil's result between the old snapshot and the new list and swaps in a copy of the new list.
 * It then replays the result as ObservableList notifications to the registered callbacks.
 */
package o

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * A bindable list replaced whole by submitList: the difference from the current items (by the
 * given item callback) is sent to the list's observers as inserts, removals, moves and changes.
 */
class DiffList<T : Any>(private val itemCallback: DiffUtil.ItemCallback<T>) :
    java.util.AbstractList<T>(), ObservableList<T> {
    private var items: List<T> = emptyList()
    private val listeners = ListChangeRegistry()

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    fun submitList(newItems: List<T>) {
        val old = items
        // calculateDiff runs synchronously on the calling thread, so a large list blocks that
        // thread until the diff is done.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) =
                itemCallback.areItemsTheSame(old[oldPos], newItems[newPos])
            override fun areContentsTheSame(oldPos: Int, newPos: Int) =
                itemCallback.areContentsTheSame(old[oldPos], newItems[newPos])
        })
        // The snapshot is swapped before dispatch, so callbacks that read the list see the new
        // items. The copy also keeps later changes to the caller's list from reaching this one.
        items = ArrayList(newItems)
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                // modCount rises only for inserts and removals, which change the size, in line
                // with AbstractList's rule for structural changes.
                modCount++
                listeners.notifyInserted(this@DiffList, position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                modCount++
                listeners.notifyRemoved(this@DiffList, position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                listeners.notifyMoved(this@DiffList, fromPosition, toPosition, 1)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                listeners.notifyChanged(this@DiffList, position, count)
            }
        })
    }

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }
}
