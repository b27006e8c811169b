/*
 * Loads a group chat channel named by an invite flow state's chat URL, then either shows a join
 * preview or goes straight into the chat. initializeVM starts loadGroupChannel. If the user
 * already belongs to the group, openGroup posts an OPEN_GROUP_CHAT event. Otherwise the channel is
 * stored in groupChannel, and showPreview fills the member list and posts MEMBER_LIST. A later
 * onJoinRequested acts only once that stored channel exists, and joinGroup tracks the join and
 * then opens the chat, while both network calls sit in compositeDisposable and toggle
 * pageVM.isLoading around their work.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel

import common.BasePresenterMVP
import common.GroupIdParams
import common.GroupPreviewAction
import common.GroupPreviewActionEventBuilder
import common.GroupPreviewOpenedEventBuilder
import common.PageViewEvent
import common.runTask
import o.UiSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.IoSchedulers

class GroupJoinPresenter constructor(
        val chatFeature: IChatFeature
) : BasePresenterMVP<GroupJoinVM>(), GroupJoinVM.GroupJoinHandler {
    /**
     * Number of preview members requested from the channel, and also the value calculateLimit
     * returns in its usual case.
     */
    private val maxParticipantList = 3
    /**
     * Set only when the preview is shown; it stays null if the user was already a member or the
     * load failed, and then onJoinRequested does nothing.
     */
    var groupChannel: IChatChannel? = null

    override fun initializeVM(): GroupJoinVM {
        val vm = GroupJoinVM(this)
        // The two invite flow states are checked separately, each with its own chatUrl; a flow
        // state of neither type leaves the VM without a load.
        if (flowState is GroupInvitePopupFlowState) {
            loadGroupChannel((flowState as GroupInvitePopupFlowState).chatUrl, vm)
        }
        if (flowState is GroupInviteFlowState) {
            loadGroupChannel((flowState as GroupInviteFlowState).chatUrl, vm)
        }
        return vm
    }

    fun loadGroupChannel(
            url: String,
            pageVM: GroupJoinVM
    ) {
        compositeDisposable.add(
                chatFeature.getGroupById(url).doOnSubscribe {
                    pageVM.isLoading.set(true)
                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ groupChannel ->
                            pageVM.isLoading.set(false)
                            if (groupChannel.hasUserJoinedThisGroup()) {
                                openGroup(groupChannel.channelUrl)
                            } else {
                                chatFeature.trackChatEvents(
                                        GroupPreviewOpenedEventBuilder(
                                                GroupIdParams(groupChannel.channelUrl)
                                        )
                                )
                                // The lambda parameter shadows the property of the same name, so
                                // the qualified receiver is needed to keep the channel for a later
                                // join.
                                this@GroupJoinPresenter.groupChannel = groupChannel
                                showPreview(groupChannel)
                            }
                        }, {
                            pageVM.isLoading.set(false)
                        })
        )
    }


    fun showPreview(chatChannel: IChatChannel) {
        val membersToBeFetched =
                calculateLimit(
                        chatChannel.memberCount,
                        maxParticipantList
                )
        pageVM.memberList.addAll(
                chatChannel.getMembers(membersToBeFetched)
        )
        pageVM.setChatChannel(chatChannel)
        postViewEvent(PageViewEvent(MEMBER_LIST, pageVM.memberList))
    }

    /**
     * Returns -1 only when the member count is exactly one more than the limit, otherwise
     * maxParticipantList; with limit 3, a channel of 4 members yields -1, while 2 or 10 members
     * yield 3. The limit argument is used only in the comparison.
     */
    fun calculateLimit(memberCount: Int, limit: Int) =
            if (limit + 1 == memberCount) -1 else maxParticipantList

    override fun onJoinRequested() {
        // Copied to a local because the mutable property cannot be smart-cast after a null check.
        val c = groupChannel
        if (c != null) {
            joinGroup(c)
        }
    }

    fun joinGroup(groupChannel: IChatChannel) {
        compositeDisposable.add(
                groupChannel.joinChannel()
                        .doOnSubscribe { pageVM.isLoading.set(true) }
                        .doOnNext {
                            sendGroupJoinPreviewEvents(
                                    groupChannel.channelUrl,
                                    "join"
                            )
                        }
                        .subscribe({
                            pageVM.isLoading.set(false)
                            openGroup(groupChannel.channelUrl)
                        }, { e ->
                            if (e is ErrorModel)
                                pageVM.setErrorMessage(e.error.msgText)
                            pageVM.isLoading.set(false)
                        })
        )
    }

    fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
        runTask {
            chatFeature.trackChatEvents(
                    GroupPreviewActionEventBuilder(
                            GroupPreviewAction(action),
                            GroupIdParams(groupId)
                    )
            )
        }
    }

    fun openGroup(groupId: String) {
        // Used both for users who had already joined and after a successful join, always with the
        // "deeplink" source.
        postViewEvent(
                PageViewEvent(
                        OPEN_GROUP_CHAT,
                        GroupChatFlowState(groupId, "deeplink")
                )
        )
    }

    companion object {
        val MEMBER_LIST = 1
        const val OPEN_GROUP_CHAT = 2
    }
}
