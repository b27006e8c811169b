/*
 * Shows a bottom sheet listing streaming quality items. The presenter is created lazily on first
 * access and is handed the listener at that moment. Page model updates arrive in onPageVMUpdate,
 * are cast and bound to the layout, and the first bind builds the list. One view event type closes
 * the sheet.
 */
package com.app.dream11.leaguelisting.streamingquality

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.dream11.core.layoutmanagers.Dream11NPALinearLayoutManager
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.ui.DreamRecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.ComponentHolder
import common.Presenter
import o.StreamingQualityItems as PageViewModel
import o.ObservableListAdapter as QualityAdapter
import com.app.dream11.R
import o.StreamingQualityItemVm as StreamingQualityItem
import o.StreamingQualityPage as StreamingQualityPresenter
import common.ViewEvent

class StreamingQualityBottomSheet : NewBottomSheetFragment<Any?>() {
    interface Listener {
        fun onSelected(key: String, value: String)
    }

    var listener: Listener? = null
    private var adapter = QualityAdapter<StreamingQualityItem>()

    /**
     * The listener is read only once, on first access to this value, so it must be assigned before
     * then; a later assignment does not reach the presenter.
     */
    val streamingQualityPresenter: StreamingQualityPresenter by lazy {
        ComponentHolder.getComponent().signupData.also {
            it.setListener(listener)
        }
    }

    override fun getPresenter(): Presenter<Any?> = streamingQualityPresenter

    override fun onPageVMUpdate(pageVM: Any?) {
        // The cast throws for anything that is not the page model, null included.
        bindPageVM(pageVM as PageViewModel)
    }

    override fun getFragmentLayout() = 2131558539

    override fun onStart() {
        super.onStart()
        // The sheet behavior belongs to the root view's parent container; setting it to expanded
        // in onStart opens the sheet at full height.
        val behavior = BottomSheetBehavior.from(binding?.root?.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    fun bindPageVM(pageVM: PageViewModel) {
        binding?.setVariable(62, pageVM)
        // The list is only set up once; later page updates keep the existing adapter.
        if ((`_$_findCachedViewById`(R.id.rvStreamingQuality) as DreamRecyclerView).adapter == null) {
            (`_$_findCachedViewById`(R.id.rvStreamingQuality) as DreamRecyclerView).layoutManager =
                Dream11NPALinearLayoutManager(
                    context
                )
            // If the context or the drawable is missing, the decoration keeps its default divider.
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            context?.let {
                ContextCompat.getDrawable(it, com.app.dream11Pro.R.drawable.single_line_divider)
                    ?.let { divider -> itemDecoration.setDrawable(divider) }
            }
            (`_$_findCachedViewById`(R.id.rvStreamingQuality) as DreamRecyclerView).addItemDecoration(
                itemDecoration
            )
            adapter.setItems(pageVM.items)
            adapter.setLoader(pageVM.options)
            (`_$_findCachedViewById`(R.id.rvStreamingQuality) as DreamRecyclerView).adapter = adapter
        }
    }

    override fun onViewEvent(viewEvent: Any?) {
        super.onViewEvent(viewEvent)
        // Base handling runs first; only this event type dismisses the sheet.
        if (viewEvent is ViewEvent && viewEvent.type == 1002) {
            dismiss()
        }
    }


}
