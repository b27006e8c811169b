/*
 * Drives the bottom sheet that lists every reaction on one chat message. The message's reactions,
 * id, channel, sender and DM flag are read from the flow state, and each getter falls back to an
 * empty list, 0, false or "" when the flow state is not a ChatReactionViewAllBottomSheetFlowState.
 * Building the tabs also sets the sheet's total count in the page view model. Removing a reaction
 * lowers that count, posts UPDATE_COUNT to the view and passes the removal on to the registered
 * listener. Cancel and dismiss both post DISMISS_BOTTOM_SHEET, and analytics are sent when the
 * page view model is posted and when a tab is selected.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.chat.chatReactionMap
import com.app.dream11.model.FlowState
import com.app.dream11Pro.R
import common.ReactionId as ReactionKey
import common.ReactionTabSelectedEvent
import common.ReactionViewAllLoadedEvent
import common.SenderId
import common.SocialFeature
import common.sendEvent
import common.ResourceProvider
import common.ViewEvent
import common.BasePresenter as MenuRes
import common.ChannelUrl as Pools
import o.MessageId as Wrap

class ChatReactionViewAllPresenter(val socialFeature: SocialFeature,
                                   val resourceProvider: ResourceProvider) :
        MenuRes<ReactionViewAllBottomSheetVM>(), IReactionBottomSheetHandler, IChatReactionBottomSheetListener {

    private var listener: IReactionBottomSheetListener? = null

    /**
     * Tabs are shown only outside DM channels; with no matching flow state isDMChannel is false,
     * so tabs show.
     */
    override fun initializeVM(): ReactionViewAllBottomSheetVM =
            ReactionViewAllBottomSheetVM(resourceProvider, this, !isDMChannel())

    /**
     * The loaded event is sent after the base class has handled the view model.
     */
    override fun postPageVM(vm: ReactionViewAllBottomSheetVM?) {
        super.postPageVM(vm)
        sendBottomSheetLoadedEvent()
    }

    /**
     * As a side effect this sets the sheet's total count: reactions with 3 and 2 users give two
     * tabs and a count of 5. A key missing from chatReactionMap falls back to the placeholder
     * drawable.
     */
    fun getReactionTabs(): ArrayList<ReactionTabVM> {
        val list = ArrayList<ReactionTabVM>()
        var count = 0
        getChatReactionList().forEach {
            count += it.userIds.size
            list.add(ReactionTabVM(it.key,
                    chatReactionMap[it.key] ?: R.drawable.drawable_reaction_place_holder_circle,
                    it.userIds.size))
        }
        pageVM.count.set(count)
        return list
    }

    fun setListener(listener: IReactionBottomSheetListener?) {
        this.listener = listener
    }

    fun getChatReactionList(): ArrayList<ChatReactionModel> {
        return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.reactionModelList
                ?: ArrayList()
    }

    fun getMessageId(): Long {
        return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.messageId ?: 0L
    }

    fun isDMChannel(): Boolean {
        return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.isDMChannel ?: false
    }

    fun getChannelUrl(): String {
        return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.channelUrl ?: ""
    }

    fun getSenderId(): String {
        return (flowState as? ChatReactionViewAllBottomSheetFlowState)?.senderId ?: ""
    }

    override fun onCancelClicked() {
        postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
    }

    override fun dismissBottomSheet() {
        postViewEvent(ViewEvent(DISMISS_BOTTOM_SHEET, null))
    }

    override fun removeReaction(reactionKey: String?, index: Int) {
        // The count drops only when it holds a value. The key and index are sent so the view can
        // update that tab. The listener then receives the message id with the key.
        pageVM.count.get()?.let { pageVM.count.set(it - 1) }
        postViewEvent(ViewEvent(UPDATE_COUNT, Pair(reactionKey, index)))
        listener?.removeReaction(getMessageId(), reactionKey)
    }

    fun sendBottomSheetLoadedEvent() {
        sendEvent {
            socialFeature.trackEvent(
                    ReactionViewAllLoadedEvent(
                            Pools(getChannelUrl()),
                            Wrap(getMessageId()),
                            // -1 when the sender id cannot be read as a number
                            SenderId(getSenderId().toLongOrNull()
                                    ?: -1L)))
        }

    }

    /**
     * Tab selection is tracked only outside DM channels, where tabs are shown. A null key is sent
     * as "".
     */
    fun sendTabSelectedEvent(reactionKey: String?) {
        if (!isDMChannel()) {
            sendEvent {
                socialFeature.trackEvent(
                        ReactionTabSelectedEvent(
                                Pools(getChannelUrl()),
                                Wrap(getMessageId()),
                                ReactionKey((reactionKey
                                        ?: "")),
                                SenderId(getSenderId().toLongOrNull()
                                        ?: -1L)))
            }
        }
    }

    /**
     * ViewEvent codes: DISMISS_BOTTOM_SHEET carries no payload, and UPDATE_COUNT carries a key and
     * index pair.
     */
    companion object {
        const val DISMISS_BOTTOM_SHEET = 0
        const val UPDATE_COUNT = 1
    }


}
