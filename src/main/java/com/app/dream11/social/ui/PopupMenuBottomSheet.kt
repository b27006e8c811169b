/*
 * Shows menu rows in a bottom sheet. setMenuItems loads the rows and their item binding into one
 * adapter that lives as long as the fragment. onCreateView then hands that adapter to a plain
 * vertical RecyclerView that fills the sheet.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.GroupDividerAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/** A bottom sheet listing menu rows, each laid out and bound by the item binding it is given. */
class PopupMenuBottomSheet<T> : BottomSheetDialogFragment() {

    /**
     * The adapter is built with the fragment, not its view, so setMenuItems can run before the
     * sheet is shown. The rows are then already there when onCreateView attaches the list.
     */
    private val adapter = GroupDividerAdapter<T>()

    fun setMenuItems(items: List<T>, itemBinding: ItemBinding<T>) {
        adapter.setItemBinding(itemBinding)
        adapter.setItems(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new list is built each time the view is recreated, but it reuses the same adapter, so
        // the items set earlier stay.
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }
}
