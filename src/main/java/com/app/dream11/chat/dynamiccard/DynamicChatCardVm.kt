package com.app.dream11.chat.dynamiccard

import com.app.dream11.chat.viewmodels.IDynamicChatCell

/**
 * A chat card that fetches its live data through fetchDataOp: once attached to the screen, and
 * again only while no fetch is running and none has succeeded.
 */
open class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) : IDynamicChatCell {
    var dynamicDataLoading = false
    var dataLoaded = false
    private var attached = false

    override fun fetchDynamicData() {
        if (!dynamicDataLoading && !dataLoaded) fetchDataOp(this)
    }

    override fun isAttached(): Boolean = attached

    override fun onAttached() {
        attached = true
    }

    override fun onDetached() {
        attached = false
    }

    /** The card's view tells attached (true: marked attached, then fetched) and detached. */
    val onDynamicCardAttachedListener: (Boolean) -> Unit = {
        if (it) {
            onAttached()
            fetchDynamicData()
        } else {
            onDetached()
        }
    }
}
