/*
 * Lays a RecyclerView over a PaginationWrapperAdapter that wraps the caller's adapter, optionally
 * with a loading footer bound to a PaginationVM. When pagination is enabled, the wrapper's
 * next-page requests go to the Listener set here, either directly or through the enablePagination
 * and paginationListener binding attributes. A given PaginationVM also reports the end of each
 * load, which lets the wrapper re-arm after a load that added no items.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet

import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView

import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter

import common.PaginationWrapperAdapter

class PaginationRecyclerView : DreamRecyclerView {

    private var paginationRecyclerViewListener: Listener? = null
    private var paginatedAdapter: PaginationWrapperAdapter? = null
    /**
     * The listener is read at call time, so one set or replaced later still receives requests, and
     * with none set the request is dropped.
     */
    private val nextPageListener = PaginationWrapperAdapter.Listener {
        paginationRecyclerViewListener?.onRequestNextPage()
    }

    /**
     * The footer's loader hidden on the main thread ends a next page's load; if the list did not
     * grow, that page failed and the list's end may ask for it again.
     */
    private val loadEnded = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if ((sender as? PaginationVM)?.isLoading == false && Looper.myLooper() == Looper.getMainLooper()) {
                paginatedAdapter?.rearmIfUnchanged()
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    fun setPaginationRecyclerViewListener(paginationRecyclerViewListener: Listener?) {
        this.paginationRecyclerViewListener = paginationRecyclerViewListener
    }

    /**
     * Call this before setPaginationThreshold and setPaginationEnabled, which do nothing while no
     * wrapper exists. Each call builds a new wrapper, so settings made on the previous one do not
     * carry over.
     */
    fun setPaginatedAdapter(baseAdapter: BaseAdapter, paginationVM: PaginationVM? = null) {
        paginationVM?.let {
            it.addOnPropertyChangedCallback(loadEnded)
            paginatedAdapter =
                PaginationWrapperAdapter(baseAdapter, PaginationFooterAdapter(it) as BaseAdapter?)
        } ?: run {
            paginatedAdapter = PaginationWrapperAdapter(baseAdapter)
        }
        setAdapter(paginatedAdapter as RecyclerView.Adapter<*>?)
    }

    fun setPaginationThreshold(threshold: Int) {
        paginatedAdapter?.run {
            setThreshold(threshold)
        }
    }

    /**
     * Disabling also clears the wrapper's listener, so no request reaches
     * paginationRecyclerViewListener until pagination is enabled again.
     */
    fun setPaginationEnabled(enabled: Boolean) {
        paginatedAdapter?.run {
            if (enabled) {
                setListener(nextPageListener)
            } else {
                setListener(null)
            }
            setEnabled(enabled)
        }
    }

    interface Listener {
        fun onRequestNextPage()
    }

    companion object {

        @BindingAdapter("enablePagination")
        @JvmStatic
        fun setPagination(view: PaginationRecyclerView?, enabled: Boolean) {
            view?.setPaginationEnabled(enabled)
        }

        @BindingAdapter("paginationListener")
        @JvmStatic
        fun setPaginationListener(
            view: PaginationRecyclerView?, listener: PaginationRecyclerView.Listener?
        ) {
            view?.setPaginationRecyclerViewListener(listener)
        }
    }
}
