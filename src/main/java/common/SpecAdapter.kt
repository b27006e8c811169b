package common

import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.ObservableListAdapter

/** The rows of an item list, followed by any adapters added after them. */
class SpecAdapter<T>(itemList: ItemList<T>) : CompositeAdapter() {

    init {
        add(ObservableListAdapter<T>().apply {
            setLoader(itemList.itemBinding())
            setItems(itemList.items)
        })
    }

    fun addAdapter(adapter: BaseAdapter) = add(adapter)
}
