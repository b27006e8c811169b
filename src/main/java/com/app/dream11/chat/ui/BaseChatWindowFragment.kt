package com.app.dream11.chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.dream11.BaseFragmentMVP
import common.BasePresenter

/**
 * What the chat windows share: the window's presenter hands the page model, which the window
 * binds to its layout; a group joined from its preview opens in this window.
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
}
