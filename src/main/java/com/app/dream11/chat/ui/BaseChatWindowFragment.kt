package com.app.dream11.chat.ui

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import common.ActionEvent
import common.BasePresenter
import common.ChatMessageAdapter
import common.CompositeAdapter
import common.LayoutAdapter
import o.MessageSection

/**
 * What the chat windows share: the window's presenter hands the page model, which the window
 * binds to its layout; a group joined from its preview opens in this window, and the input bar's
 * GIF button opens the GIF sheet, whose picks the presenter sends; a message's reactions open the
 * view-all reactions sheet, whose removals the presenter takes off the message.
 */
abstract class BaseChatWindowFragment : BaseFragmentMVP<IChattableVM>(), IGroupJoinListener {

    abstract fun bindVM(vm: IChattableVM)

    abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<out IChattableVM>

    abstract fun getChatMessageRecyclerView(): RecyclerView

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IChattableVM> =
        getChatWindowPresenter() as BasePresenter<IChattableVM>

    private var stopFollowingSections: (() -> Unit)? = null

    override fun onPageVMUpdate(data: IChattableVM) {
        bindVM(data)
        if (getChatMessageRecyclerView().adapter == null) showMessages(data.getBaseChatWindowVM())
    }

    /**
     * The window's list: one block per day (a date header over that day's messages), each message
     * laid out and bound as the page model's item binding says. The blocks follow the day list.
     */
    private fun showMessages(windowVM: BaseChatWindowVM) {
        val list = getChatMessageRecyclerView()
        val adapter = CompositeAdapter()
        val blocks = ArrayList<HeaderFooterWithChildrenAdapter>()
        val sections = windowVM.listOfSections()
        // A dropped block's messages stop following their day's list, which outlives the window.
        val release = {
            blocks.forEach {
                adapter.remove(it)
                (it.childAdapter as ChatMessageAdapter).setItems(null)
            }
            blocks.clear()
        }
        val refill = {
            release()
            sections.forEach { section ->
                val messages = ChatMessageAdapter()
                messages.setLoader(windowVM.chatMessageItemBinding)
                messages.setItems(section.observableMessages())
                blocks.add(HeaderFooterWithChildrenAdapter(LayoutAdapter(R.layout.adapter_chat_date_header, section), messages))
            }
            blocks.forEach { adapter.add(it) }
        }
        refill()
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>>() {
            override fun onChanged(sender: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>) = refill()
            override fun onItemRangeChanged(sender: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>, start: Int, count: Int) = refill()
            override fun onItemRangeInserted(sender: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>, start: Int, count: Int) = refill()
            override fun onItemRangeMoved(sender: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>, from: Int, to: Int, count: Int) = refill()
            override fun onItemRangeRemoved(sender: ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>>, start: Int, count: Int) = refill()
        }
        sections.addOnListChangedCallback(callback)
        stopFollowingSections = {
            sections.removeOnListChangedCallback(callback)
            release()
        }
        list.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        list.addItemDecoration(ChatSpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.margin_padding_size_tiny),
            resources.getDimensionPixelSize(R.dimen.margin_padding_size_small)))
        list.adapter = adapter
        // A message that joins while the newest one is in view is brought into view.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (!list.canScrollVertically(1)) list.scrollToPosition(adapter.itemCount - 1)
            }
        })
        // The scroll-to-bottom button shows while the newest message is out of view.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                windowVM.canShowScrollBottomButton.set(recyclerView.canScrollVertically(1))
        })
    }

    override fun onDestroyView() {
        stopFollowingSections?.invoke()
        stopFollowingSections = null
        super.onDestroyView()
    }

    override fun onGroupJoin(groupChatFlowState: GroupChatFlowState) {
        setFlowState(groupChatFlowState)
    }

    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        if (event is ActionEvent && event.eventCode() == BaseChatWindowPresenter.SHOW_GIF_BOTTOM_SHEET) {
            showGIFBottomSheet()
        }
        if (event is ActionEvent && event.eventCode() == BaseChatWindowPresenter.SCROLL_TO_BOTTOM) {
            getChatMessageRecyclerView().let { it.scrollToPosition((it.adapter?.itemCount ?: 0) - 1) }
        }
        if (event is ActionEvent && event.eventCode() == BaseChatWindowPresenter.SHOW_REACTION_BOTTOM_SHEET) {
            (event.eventPayload as? ChatReactionViewAllBottomSheetFlowState)?.let { showReactionViewAllBottomSheet(it) }
        }
        // 20: the windows' "know more" asks for the community guidelines page (its url).
        if (event is ActionEvent && event.eventCode() == 20) {
            (event.eventPayload as? String)?.let { onFlowStateChange(FlowState(FlowStates.WEBVIEW).apply { putExtra("url", it) }) }
        }
    }

    fun showGIFBottomSheet() {
        val sheet = GifBottomSheet()
        sheet.mListener = ChatGifSheetListener(sheet, this)
        sheet.show(childFragmentManager, GifBottomSheet::class.java.simpleName)
    }

    fun showReactionViewAllBottomSheet(flowState: ChatReactionViewAllBottomSheetFlowState) {
        val sheet = ChatReactionViewAllBottomSheet()
        sheet.setFlowState(flowState)
        sheet.setListener(getChatWindowPresenter())
        sheet.show(childFragmentManager, ChatReactionViewAllBottomSheet::class.java.simpleName)
    }

    companion object {
        /** The window's presenter, for the GIF sheet's listener. */
        @JvmStatic
        fun `access$getChatWindowPresenter$p`(fragment: BaseChatWindowFragment): BaseChatWindowPresenter<out IChattableVM> =
            fragment.getChatWindowPresenter()
    }
}
