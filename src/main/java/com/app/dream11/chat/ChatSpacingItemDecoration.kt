/*
 * Sets the top gap above each chat message row from the row just before it. The adapter position
 * is decoded twice: from the composite adapter to a section, then inside that header-wrapped
 * section to a child index that skips the header. Admin, admin-template and unsupported messages
 * always get the larger gap. Other messages get the smaller gap only when their sender id matches
 * the one above. Headers, the first message of each section and rows from other adapter types are
 * left untouched, so they get no extra offset.
 */
package com.app.dream11.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages as UnsupportedMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import common.CompositeAdapter as MultiListAdapter
import common.ChatMessageAdapter

class ChatSpacingItemDecoration(
    private val spaceBetweenSameSenders: Int,
    private val spaceBetweenDifferentSenders: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        if (parent.adapter == null) return
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view being removed, which makes
        // this -2 and skips the view.
        val previousItemPosition = pos - 1
        if (previousItemPosition >= 0) {
            val multiListAdapter = parent.adapter
            if (multiListAdapter is MultiListAdapter) {
                val headerAdapterWrapper =
                    multiListAdapter.getSubAdapterAndDecodedPosition(pos)
                val subAdapter = headerAdapterWrapper.subAdapter
                if (subAdapter is HeaderFooterWithChildrenAdapter) {
                    val localPosition = headerAdapterWrapper.position
                    // position 0 of the sub adapter is its header
                    if (localPosition != 0) {
                        val adapter = subAdapter.childAdapter
                        // Takes the header slot out, so local position 1 is child item 0.
                        val itemPosition = localPosition - 1
                        if (adapter is ChatMessageAdapter) {
                            val prevItemPosition = itemPosition - 1
                            // Only items within the same section are compared. Local position 3
                            // gives item 2, which is compared with item 1. Item 0 has no neighbor
                            // and gets no gap from here.
                            if (prevItemPosition >= 0) {
                                // The cast throws if the child adapter holds anything other than
                                // ChatMessageVM.
                                val currentItem = adapter.getItem(itemPosition) as ChatMessageVM
                                val currentMessage = currentItem.iMessage
                                // These message kinds skip the sender comparison completely and
                                // always take the different-sender spacing.
                                if (currentMessage is ChatAdminMessage || currentMessage is IAdminTemplateMessage || currentMessage is UnsupportedMessage) {
                                    outRect.top = spaceBetweenDifferentSenders
                                    return
                                }
                                val previousItem = adapter.getItem(prevItemPosition) as ChatMessageVM

                                val previousMessage = previousItem.iMessage
                                val isSameSender =
                                    currentMessage.senderId.equals(previousMessage.senderId, ignoreCase = false)
                                outRect.top =
                                    if (isSameSender) spaceBetweenSameSenders else spaceBetweenDifferentSenders
                            }
                        }
                    }
                }
            }
        }
    }
}
