package com.app.dream11.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.dream11.BaseFragmentMVP
import common.ActionEvent
import common.BasePresenter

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

    override fun onPageVMUpdate(data: IChattableVM) {
        bindVM(data)
    }

    override fun onGroupJoin(groupChatFlowState: GroupChatFlowState) {
        setFlowState(groupChatFlowState)
    }

    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        if (event is ActionEvent && event.eventCode() == BaseChatWindowPresenter.SHOW_GIF_BOTTOM_SHEET) {
            showGIFBottomSheet()
        }
        if (event is ActionEvent && event.eventCode() == BaseChatWindowPresenter.SHOW_REACTION_BOTTOM_SHEET) {
            (event.eventPayload as? ChatReactionViewAllBottomSheetFlowState)?.let { showReactionViewAllBottomSheet(it) }
        }
    }

    fun showGIFBottomSheet() {
        val sheet = GifBottomSheet()
        sheet.mListener = `BaseChatWindowFragment$showGIFBottomSheet$1$1`(sheet, this)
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
