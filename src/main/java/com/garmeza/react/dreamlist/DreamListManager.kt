/*
 * Exposes an Android RecyclerView to React Native as the RNDDreamList view, with rows supplied by
 * one DreamAdapter per list. createViewInstance registers a ListState for each new view in lists.
 * The prop setters store values into that state, and addView hands children to the adapter as
 * header, footer, cells or other React views. onAfterUpdateTransaction pushes data into the
 * adapter once each batch of props is applied. The nested ScrollListener reports visible ranges,
 * the end of the list and scroll states back to JS as bubbling events, and onDropViewInstance
 * removes a view's state so later lookups find nothing.
 */
package com.garmeza.react.dreamlist

import adapter.DreamAdapter
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import kotlin.math.max

/**
 * Each list keeps its own adapter, rows, changed indices, header, visibility, item height, pool size and last range sent
 * (ListState); poolSizeFactor lives on the manager, not the view, and cacheSize is applied to the view
 * that receives it.
 */
class DreamListManager(val context: ReactApplicationContext) :
    ViewGroupManager<RecyclerView>() {
    /**
     * Context of the most recently created view; events for every list go through it, so all lists
     * share whichever context was set last.
     */
    private var rctContext: ThemedReactContext? = null

    /** What one list keeps of its own; -1 as a range index means no range has been sent yet. */
    private class ListState {
        val adapter = DreamAdapter()
        /**
         * Latest rows from the data prop; onAfterUpdateTransaction does nothing while this is
         * null.
         */
        var data: ReadableArray? = null
        /**
         * Row indices, without the header offset, that the next data update reports as changed;
         * read by intelligentDataHandling.
         */
        var notifyDataChangedIndices: ReadableArray? = null
        var hasHeader = false
        var visibility: String? = null
        /**
         * Row height in dp, converted to pixels for each DreamListCell in addView.
         */
        var height = 0f
        /**
         * Cell count at which addView attaches the adapter to the view.
         */
        var poolSize = 0
        var firstVisibleIndex = -1
        var lastVisibleIndex = -1
    }
    /**
     * Keyed by the RecyclerView itself; every setter uses ?. so a view without an entry is
     * ignored.
     */
    private val lists = HashMap<View, ListState>()

    private var uiManager: UIManagerModule? = null

    /**
     * The view most recently created; used only while createViewInstance sets it up.
     */
    private var recyclerList: RecyclerView? = null
    /**
     * Shared by every list; addView divides both pool size and cell count by it before comparing
     * them.
     */
    private var poolSizeFactor = 3.5
    private val isLinearLayoutManager = true
    private var nativeModulesThread: MessageQueueThreadImpl? = null
    /**
     * One listener instance is added to every list; it tells lists apart by the RecyclerView
     * passed to each callback.
     */
    private val listScrollListener = ScrollListener(this)

    override fun createViewInstance(context: ThemedReactContext): RecyclerView {
        this.rctContext = context
        uiManager = rctContext!!.getNativeModule(UIManagerModule::class.java)
        recyclerList = RecyclerView(context)
        // Must come before any prop or child for this view arrives, because every setter and
        // addView looks the state up here.
        lists[recyclerList!!] = ListState()
        recyclerList!!.setId(RECYCLER_VIEW_ID)
        if (isLinearLayoutManager) {
            setLinearLayoutManagerForRecyclerView()
        }
        // Change animations last 0 ms so notifyItemChanged redraws rows in place; moves still
        // animate for 100 ms.
        if (recyclerList!!.getItemAnimator() != null) {
            recyclerList!!.getItemAnimator()!!.setChangeDuration(0L)
        }
        if (recyclerList!!.getItemAnimator() != null) {
            recyclerList!!.getItemAnimator()!!.setMoveDuration(100L)
        }
        // Default view cache is 1. The cacheSize prop overrides it on the list that receives it.
        recyclerList!!.setItemViewCacheSize(1)
        recyclerList!!.addOnScrollListener(listScrollListener)
        // The cast is non-null: if the catalyst instance or its queue configuration is missing,
        // the chain yields null and the cast throws.
        nativeModulesThread =
            (rctContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl)
        return recyclerList!!
    }

    private fun setLinearLayoutManagerForRecyclerView() {
        // Default LinearLayoutManager orientation is vertical; prefetch lets rows near the edge be
        // bound ahead of scrolling.
        recyclerList?.layoutManager = LinearLayoutManager(rctContext)
        recyclerList?.layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        (recyclerList?.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
    }

    @ReactProp(name = "cacheSize")
    fun setCacheSize(view: RecyclerView, size: Int) {
        view.setItemViewCacheSize(size)
    }

    /**
     * Only stored; it takes effect on cells added afterwards, not on cells already passed to the
     * adapter.
     */
    @ReactProp(name = "itemHeight")
    fun setRowHeight(view: RecyclerView, height: Float) {
        lists[view]?.height = height
    }

    @ReactProp(name = "poolSize")
    fun setPoolSize(view: RecyclerView, poolSize: Int) {
        lists[view]?.poolSize = poolSize
    }

    @ReactProp(name = "hasHeader")
    fun setHasHeader(view: RecyclerView, hasHeader: Boolean) {
        lists[view]?.hasHeader = hasHeader
    }

    @ReactProp(name = "notifyDataChangedIndices")
    fun setNotifyDataChangedIndices(view: RecyclerView, notifyDataIndices: ReadableArray?) {
        lists[view]?.notifyDataChangedIndices = notifyDataIndices
    }

    @ReactProp(name = "conditions")
    fun setConditions(view: RecyclerView, conditions: ReadableArray?) {
        lists[view]?.adapter?.setConditions(conditions)
    }

    @ReactProp(name = "data")
    fun setData(view: RecyclerView, data: ReadableArray?) {
        lists[view]?.data = data
    }

    /**
     * Changes the factor for every list, even though it arrives as a prop of a single view.
     */
    @ReactProp(name = "poolSizeFactor")
    fun setPoolSizeFactor(view: RecyclerView, factor: Double) {
        this.poolSizeFactor = factor
    }

    @ReactProp(name = "visibility")
    fun setVisibility(view: RecyclerView, visibility: String?) {
        lists[view]?.visibility = visibility
    }

    /**
     * Offset between adapter positions and the indices JS sees: with a header, JS row 0 is adapter
     * position 1.
     */
    private fun headerCount(view: View):Int {
        return if(lists[view]?.hasHeader == true) 1 else 0
    }

    private fun hasFooter(adapter: DreamAdapter?):Boolean {
        return if(adapter != null) adapter!!.hasFooter() else false
    }

    override fun getCommandsMap(): Map<String, Int>? {
        return mapOf("onHeaderChange" to ON_HEADER_CHANGE)
    }

    /**
     * Calls super first, then handles the one custom command; any other id does nothing here.
     */
    override fun receiveCommand(root: RecyclerView, commandId: Int, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        when (commandId) {
            ON_HEADER_CHANGE -> {
                onHeaderChange(root)
            }
        }
    }

    /**
     * Acts only when hasHeader is on: flips the adapter's toggle, rebinds position 0, then scrolls
     * by one pixel, since max(1, 0) is 1.
     */
    fun onHeaderChange(view : RecyclerView){
        val adapter = lists[view]?.adapter
        if(lists[view]?.hasHeader == true){
            if (adapter != null) adapter!!.setHeaderToggled(!adapter!!.isHeaderToggled())
            adapter?.notifyItemChanged(0)
            view.smoothScrollBy(0, max(1, 0))
        }

    }

    /**
     * With hasHeader already true, child index 0 becomes the header and index 1 the footer,
     * provided each is a ReactViewGroup. If hasHeader is still false, those children fall through
     * to the later branches.
     */
    override fun addView(parent: RecyclerView, child: View, index: Int) {
        val adapter = lists[parent]?.adapter
        val hasHeader = lists[parent]?.hasHeader == true
        if (index==0 && hasHeader && child is ReactViewGroup){
            adapter?.setHeader(child)
        }
        else if(index==1 && hasHeader && child is ReactViewGroup){
            adapter?.setFooter(child)

            // The adapter shows this view itself, so it is detached from the RecyclerView
            parent.removeView(child)
            parent.removeViewInLayout(child)
        }
        else if (child is DreamListCell) {
            // itemHeight is in dp; for example 48 at density 2.0 gives 96 pixels. With no stored
            // height the cell gets 0.
            child.setHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    lists[parent]?.height ?: 0f,
                    parent.resources.displayMetrics
                ).toInt()
            )
            adapter?.addCell(child)
        }
        else if(child is ReactViewGroup) {
            adapter?.addReactView(child)
        }

        adapter?.setContext(rctContext)
        // The adapter is attached only when pool size and cell count match after both are divided
        // by the factor. For example, poolSize 7 with factor 3.5 gives 2.0, and the seventh added
        // cell also gives 7 / 3.5 = 2.0; additions before and after it skip this step.
        val adapterSize = (lists[parent]?.poolSize ?: 0) / poolSizeFactor
        if (adapter != null && adapterSize == adapter!!.getCellCount() / poolSizeFactor) {
            parent.setAdapter(adapter)
        }
    }


    // Sends the visible index range to JS whenever it changes
    private fun viewabilityConfig(view: RecyclerView, layoutManager: LinearLayoutManager) {
        val firstIndex: Int
        val lastIndex: Int
        // Returns for unknown views; any visibility other than partial or complete sends nothing
        // and keeps the stored range.
        val list = lists[view] ?: return
        val visibility = list.visibility
        var firstVisibleIndex = list.firstVisibleIndex
        var lastVisibleIndex = list.lastVisibleIndex
        when (visibility) {
            "partial" -> {
                // Layout positions include the header, so it is subtracted: with a header,
                // positions 1 to 5 give start 0 and end 4. With no rows the layout manager reports
                // NO_POSITION (-1), which becomes -2 with a header.
                firstIndex = layoutManager.findFirstVisibleItemPosition() - headerCount(view)
                lastIndex = layoutManager.findLastVisibleItemPosition() - headerCount(view)
                // An event is sent only when either end differs from the last range sent, so
                // repeated scroll callbacks over the same rows stay silent.
                if (firstVisibleIndex != firstIndex || lastVisibleIndex != lastIndex) {
                    firstVisibleIndex = firstIndex
                    lastVisibleIndex = lastIndex
                    val eventData = Arguments.createMap()
                    eventData.putInt(START, firstVisibleIndex)
                    eventData.putInt(END, lastVisibleIndex)
                    eventData.putString(VISIBILITY, visibility)
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(view.id, VISIBILITY_RANGE, eventData)

                }
            }
            "complete" -> {
                // Same as partial, but counts only rows fully on screen, so this range can be
                // narrower than the partial one.
                firstIndex = layoutManager.findFirstCompletelyVisibleItemPosition() - headerCount(view)
                lastIndex = layoutManager.findLastCompletelyVisibleItemPosition() - headerCount(view)
                if (firstVisibleIndex != firstIndex || lastVisibleIndex != lastIndex) {
                    firstVisibleIndex = firstIndex
                    lastVisibleIndex = lastIndex
                    val eventData = Arguments.createMap()
                    eventData.putInt(START, firstVisibleIndex)
                    eventData.putInt(END, lastVisibleIndex)
                    eventData.putString(VISIBILITY, visibility)
                    rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(view.id, VISIBILITY_RANGE, eventData)
                }
            }
        }
        // Written back so that the next onScrolled compares against this range.
        list.firstVisibleIndex = firstVisibleIndex
        list.lastVisibleIndex = lastVisibleIndex
    }

    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any>? {
        // Registers each event name as a bubbling event whose JS prop has the same name, such as
        // onEndReached.
        return mapOf(
            ON_END_REACHED to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_END_REACHED)
            ),
            ON_SCROLL_STATE_DRAGGING to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_DRAGGING)
            ),
            ON_SCROLL_STATE_SETTLING to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_SETTLING)
            ),
            ON_SCROLL_STATE_IDLE to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_IDLE)
            ),
            VISIBILITY_RANGE to mapOf(
                PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to VISIBILITY_RANGE)
            )
        )
    }

    // Notifies only the changed rows when possible, otherwise refreshes the whole list
    private fun intelligentDataHandling(view: View, adapter: DreamAdapter?, data: ReadableArray?){
        val notifyDataChangedIndices = lists[view]?.notifyDataChangedIndices
        val dataSize:Int = if(data!=null) data!!.size() else 0
        val changedDataIndicesSize = if(notifyDataChangedIndices == null) 0 else notifyDataChangedIndices!!.size()
        // Without a changed-index list, no notification is sent from here.
        if(changedDataIndicesSize == 0) return

        // A leading -1 asks for a full refresh.
        val firstChangedIndex = if(notifyDataChangedIndices!=null) notifyDataChangedIndices!!.getInt(0) else -1
        val lastChangedIndex = if(notifyDataChangedIndices!=null) notifyDataChangedIndices!!.getInt(changedDataIndicesSize-1) else -1

        if(firstChangedIndex==-1){
            adapter?.notifyDataSetChanged()
            return
        }
        // If the last index is -1 or smaller than the first, no notification is sent.
        if (lastChangedIndex!=-1){
            if(firstChangedIndex<=lastChangedIndex){
                // With fewer than four indices, each is notified on its own, shifted past the
                // header; [2, 7] with a header notifies positions 3 and 8.
                if(changedDataIndicesSize < 4){
                    for(i in 0 until changedDataIndicesSize){
                        if (notifyDataChangedIndices != null) {
                            val changeIndex = notifyDataChangedIndices!!.getInt(i)
                            adapter?.notifyItemChanged(changeIndex + headerCount(view))
                        }
                    }
                    // When the count of changed indices equals the row count, the footer after the
                    // rows is rebound too; 3 rows all changed, with a header, gives position 4.
                    if(hasFooter(adapter) && changedDataIndicesSize == dataSize){
                        adapter?.notifyItemChanged(changedDataIndicesSize + headerCount(view))
                    }

                }
                else{
                    // Four or more indices must be consecutive and ascending to use one range
                    // notification. [3, 4, 5, 6] with a header gives notifyItemRangeChanged(4, 4),
                    // while [2, 3, 5, 6] breaks at 3 to 5 and refreshes everything.
                    for(i in 1 until changedDataIndicesSize){
                        var prevChangedIndex =
                            if (notifyDataChangedIndices != null) notifyDataChangedIndices!!.getInt(i-1) else -1
                        val currentChangedIndex =
                            if (notifyDataChangedIndices != null) notifyDataChangedIndices!!.getInt(i) else -1
                        if(prevChangedIndex != -1 && currentChangedIndex != -1){
                            // The pre-increment turns prevChangedIndex into the expected next
                            // index before the comparison.
                            if(++prevChangedIndex != currentChangedIndex){
                                adapter?.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                    adapter?.notifyItemRangeChanged(firstChangedIndex + headerCount(view),
                        lastChangedIndex-firstChangedIndex+1)
                }
            }
        }

    }
    /**
     * Runs after each batch of props for the view, so data and notifyDataChangedIndices from the
     * same batch are both in place.
     */
    override fun onAfterUpdateTransaction(view: RecyclerView) {
        super.onAfterUpdateTransaction(view)
        val data = lists[view]?.data ?: return
        val adapter = lists[view]?.adapter

        // The first data for a list is only set; changed-index notifications are used only when
        // earlier data is replaced.
        if(adapter?.getData() != null){
            adapter?.setData(data)
            intelligentDataHandling(view, adapter, data)
        }else{
            adapter?.setData(data);
        }
        // One-pixel nudge after every update, which goes through onScrolled when the list can move
        // and so recomputes ranges and end checks.
        view.smoothScrollBy(0, 1)
    }

    override fun onDropViewInstance(view: RecyclerView) {
        super.onDropViewInstance(view)
        // After removal, prop setters, the header command and any posted AdapterRefresh find no
        // state for this view and do nothing.
        lists.remove(view)
    }

    override fun getName(): String {
        return REACT_CLASS
    }


    /**
     * Reads per-list state through the manager's map and sends events through the manager's
     * context.
     */
    class ScrollListener(private val manager: DreamListManager) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (manager.isLinearLayoutManager) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                manager.viewabilityConfig(recyclerView,linearLayoutManager)

                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // End of list: the last adapter position is visible and the view cannot scroll
                // further down. This fires on every scroll callback that meets the test, with no
                // payload.
                if (lastVisibleItemPosition == linearLayoutManager.itemCount - 1 && !recyclerView.canScrollVertically(1)) {
                    manager.rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_END_REACHED, null)
                }
                else if (lastVisibleItemPosition < linearLayoutManager.itemCount - 1 && !recyclerView.canScrollVertically(1)) {
                    // RecyclerView rejects data-change notifications made inside a scroll
                    // callback, so the full refresh is posted to run afterwards.
                    recyclerView.post(AdapterRefresh(this, recyclerView))
                }
            }
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each scroll state maps to one event with no payload.
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    manager.rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_DRAGGING, null)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    manager.rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_SETTLING, null)
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    manager.rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_IDLE, null)
                }
            }
        }

        /**
         * Looks the list up again when run, so a view dropped in the meantime gets no refresh.
         */
        private class AdapterRefresh(private val listener: ScrollListener, private val list: RecyclerView) : Runnable {
            override fun run() {
                listener.manager.lists[list]?.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Name under which JS refers to this native view.
         */
        private const val REACT_CLASS = "RNDDreamList"
        /**
         * Every created list gets this id, and events are sent with view.id as their target.
         */
        private const val RECYCLER_VIEW_ID = 0
        const val ON_END_REACHED = "onEndReached"
        const val ON_SCROLL_STATE_DRAGGING = "onScrollStateDragging"
        const val ON_SCROLL_STATE_SETTLING = "onScrollStateSettling"
        const val ON_SCROLL_STATE_IDLE = "onScrollStateIdle"
        const val VISIBILITY_RANGE = "visibilityRange"
        const val START = "start"
        const val END = "end"
        const val VISIBILITY = "visibility"
        /**
         * Command id mapped from the onHeaderChange name in getCommandsMap.
         */
        private const val ON_HEADER_CHANGE = 1
        const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
        const val BUBBLED = "bubbled"
    }
}
