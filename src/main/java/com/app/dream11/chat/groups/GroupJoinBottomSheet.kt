/*
 * A bottom sheet that lists a group channel's members and handles the result of a join. It gets
 * its presenter lazily through getScreenPresenter. The presenter answers through onViewEvent: a
 * member-list event fills a four-column avatar grid, with a "+N" tile when some members are not
 * listed. Event type 2 dismisses the sheet and passes the chat flow state either to the listener
 * or to navigation on the host activity. Hiding the sheet releases the presenter.
 */
package com.app.dream11.chat.groups

import androidx.recyclerview.widget.GridLayoutManager
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomTextView
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute

import common.BottomSheet
import common.ExtrasConverter
import common.Injector
import common.ItemBinder
import common.ItemList
import common.Presenter
import common.PageViewEvent as PresenterEvent
import common.LayoutAdapter as SingleItemAdapter
import common.SpecAdapter

class GroupJoinBottomSheet(
    private val baseActivity: BaseActivity,
    flowState: FlowState,
    private val listener: IGroupJoinListener? = null,
) : BottomSheet<GroupJoinVM>(baseActivity, true, flowState, false, 2131951934) {

    /**
     * Stays null until getScreenPresenter runs, so the cancel handler's calls through it do
     * nothing before then.
     */
    var groupJoinPresenter: GroupJoinPresenter? = null

    init {
        // Dismisses first, then reports "cancel" with the channel URL, which is an empty string
        // when the presenter or its channel is missing.
        findViewById<CustomTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            groupJoinPresenter?.sendGroupJoinPreviewEvents(
                groupJoinPresenter?.groupChannel?.channelUrl.orEmpty(),
                "cancel")

        }
        // The error close button only dismisses and sends no event.
        findViewById<CustomTextView>(R.id.tvErroClose).setOnClickListener {
            dismiss()
        }
    }

    override fun getScreenPresenter(): Presenter<GroupJoinVM> {
        // Creates the presenter once, so later calls return the same instance that the cancel
        // handler and onHide use.
        if (groupJoinPresenter == null) {
            groupJoinPresenter = Injector.getInstance().createPresenter()
        }
        // Unchecked cast: the injector is relied on to return a presenter for GroupJoinVM.
        return groupJoinPresenter as Presenter<GroupJoinVM>
    }

    // Data binding variable id of the view model
    override fun getBindingVariableId(): Int {
        return 28
    }

    override fun getLayout(): Int {
        return 2131558823
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        // Any other event type is handled only by the base class call above.
        if (event is PresenterEvent) {
            if (event.eventType == GroupJoinPresenter.MEMBER_LIST) {
                showMembers(event.payload as List<IChatUser>)
            } else if (event.eventType == 2) {
                dismiss()
                // If the payload is not a GroupChatFlowState, the sheet is still dismissed but
                // nothing else happens.
                val groupChatFlowState = event.payload as? GroupChatFlowState
                groupChatFlowState?.let {
                    // A supplied listener takes priority; without one, navigation happens only
                    // when the host activity is a ReactHomeActivity.
                    if (listener != null) {
                        listener.onGroupJoin(groupChatFlowState)
                    } else {
                        (baseActivity as? ReactHomeActivity)?.navigate(
                            ExtrasConverter.convert(groupChatFlowState.extras) as Map<String, Any>,
                            ReactRoute.GroupChatWindow.name,
                            FlipNavigate.PUSH)
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new adapter and replaces the grid's previous one.
     */
    fun showMembers(list: List<IChatUser>) {
        val bindableItemList = ItemList<IChatUser>()
        bindableItemList.addItems(list)
        // Binding variable 117 with the member avatar item layout
        bindableItemList.addBinder(ItemBinder.create { binding, _, _ ->
            binding.bindItem(117, 2131558485)
        })

        val adapter = SpecAdapter(bindableItemList)
        pageVM?.let {
            val memberCount = it.groupMemberCount
            // For example, with memberCount 10 and 7 users listed, a "+3" tile is appended after
            // the avatars; if pageVM is null or the list is complete, no tile is added.
            if (list.size < memberCount) {
                // Extra item showing how many members are not listed
                val countString = '+'.toString() + (memberCount - list.size)
                adapter.addAdapter(SingleItemAdapter(
                    2131558483,
                    countString,
                ))
            }
        }

        findViewById<DreamRecyclerView>(R.id.rv_invite_member_list).layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        findViewById<DreamRecyclerView>(R.id.rv_invite_member_list).adapter = adapter
    }


    override fun onHide() {
        super.onHide()
        // The presenter is released every time the sheet hides, its requests still in flight with it.
        groupJoinPresenter?.unsubscribe()
        groupJoinPresenter?.onDestroy()
    }
}
