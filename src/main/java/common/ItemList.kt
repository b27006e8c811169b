/*
 * Holds a list's items and an optional binder. itemBinding adapts the binder to the
 * binding-collection library, asking it for each item's variable id and layout.
 */
package common

import me.tatarka.bindingcollectionadapter2.ItemBinding

/** A list's items with the binder that picks each row's layout. */
class ItemList<T> {
    val items: MutableList<T> = ArrayList()
    private var binder: ItemBinder<T>? = null

    fun addItems(list: List<T>) {
        items.addAll(list)
    }

    fun addBinder(binder: ItemBinder<T>) {
        this.binder = binder
    }

    fun itemBinding(): ItemBinding<T> = ItemBinding.of<T> { itemBinding, position, item ->
        binder?.let {
            it.bind(position, item)
            itemBinding.set(it.variableId, it.layoutRes)
        }
    }
}
