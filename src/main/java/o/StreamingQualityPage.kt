/*
 * A view model for a streaming-quality bottom sheet. populate builds one StreamingQualityItemVm
 * for each entry of the flow state's appInitData. It labels the first entry as auto and marks the
 * entry that matches the height stored in LeagueListingFeature as selected. A click on an item
 * reports its bitrate and height to the listener. Both a click and onDismiss post view event 1002.
 */
package o

import com.app.dream11.R
import com.app.dream11.leaguelisting.fancodecomponent.StreamingQualityData
import com.app.dream11.leaguelisting.streamingquality.StreamingQualityBottomSheet
import com.app.dream11.streamingquality.StreamingQualityFlowState
import common.ResourceProvider
import common.ViewEvent
import shared.LeagueListingFeature

class StreamingQualityPage(
    private val leagueListingFeature: LeagueListingFeature,
    private val instance: ResourceProvider,
) : BaseViewModel(), ItemCallback, StreamingQualityItems.Listener {

    private var listener: StreamingQualityBottomSheet.Listener? = null

    override fun initializeVM() = createItems()

    override fun postPageVM(data: Any?) {
        populate(data as StreamingQualityItems?)
    }

    fun setListener(listener: StreamingQualityBottomSheet.Listener?) {
        this.listener = listener
    }

    fun createItems(): StreamingQualityItems = StreamingQualityItems(this)

    protected fun populate(data: StreamingQualityItems?) {
        super.postPageVM(data)
        appInitItems()?.let { appInitData ->
            val items = appInitData.mapIndexed { index, streamingQualityData ->
                val item = StreamingQualityItemVm(this).apply {
                    this.bitrate = streamingQualityData.bitrate.toString()
                    this.height = streamingQualityData.height.toString()
                    // Every other entry uses its height as its label.
                    if (index == 0) this.label = instance.getString(R.string.leaguelisting_auto)
                    else this.label = streamingQualityData.height.toString()

                    // the entry matching the stored height is selected
                    if (leagueListingFeature.selectedHeight == streamingQualityData.height) {
                        // For example, a stored height of 720 marks every entry of height 720. A
                        // stored height of 0 or less, with no entry of that height, marks only the
                        // first entry.
                        this.selected.set(true)
                    } else if (index == 0 && leagueListingFeature.selectedHeight <= 0) {
                        // this means we want auto to be selected ONLY IF quality is not yet set
                        this.selected.set(true)
                    } else this.selected.set(false)
                }
                item
            }
            // When data is null, the built items are discarded.
            data?.items?.addAll(items)
        }
    }

    override fun onItemClick(itemVm: StreamingQualityItemVm) {
        // Only the clicked item is marked here, and the others keep their current selected state.
        itemVm.selected.set(true)
        listener?.onSelected(itemVm.bitrate, itemVm.height)
        postViewEvent(ViewEvent(1002, null))
    }

    fun appInitItems(): ArrayList<StreamingQualityData>? {
        // Any other flow state yields null, so populate adds no items.
        return if (flowState is StreamingQualityFlowState) {
            (flowState as StreamingQualityFlowState).appInitData
        } else {
            null
        }
    }

    override fun onDismiss() {
        postViewEvent(ViewEvent(1002, null))
    }
}
