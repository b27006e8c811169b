package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import common.DataViewEvent
import common.ResourceProvider
import common.SocialFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The group chat window: the group's channel from the flow state's URL, its name, cover, members
 * and who may write (frozen group, muted user, member or not), the messages and the input bar;
 * leaving the group and removing a participant go through the channel.
 */
class GroupChatWindowPresenter(
    chatFeature: IChatFeature,
    socialFeature: SocialFeature,
    resourceProvider: ResourceProvider
) : BaseChatWindowPresenter<GroupChatVM>(chatFeature, socialFeature, resourceProvider), GroupChatVM.Handler {

    private var groupChatChannel: IGroupChatChannel? = null

    fun getGroupChatChannel(): IGroupChatChannel? = groupChatChannel

    override fun getVM(): GroupChatVM {
        val windowVM = BaseChatWindowVM(this, this)
        val connected = Observable.combineLatest(
            windowVM.isChannelReady.asObservable(),
            windowVM.isConnectedWithSendbird.asObservable(),
            BiFunction<Boolean, Boolean, Boolean> { ready, connected -> ready && connected }
        )
        val inputBarVM = ChatWindowInputBarVM(socialFeature.giphyConfigKey().isNotEmpty(), connected, this, null)
        return GroupChatVM(this, windowVM, false, inputBarVM, GroupLeaderboardVM(), resourceProvider)
    }

    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(getChatUrl()).map {
            groupChatChannel = it
            it
        }

    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        updateGroupState()
        loadInitialMessages(chatChannel, windowVM)
        subscribeForMessageEvents(windowVM)
        subscribeForChannelEvent()
    }

    /** Copies the channel's state into the page: name, cover, members, frozen, muted, membership. */
    private fun updateGroupState() {
        val channel = groupChatChannel ?: return
        pageVM.groupChatChannel = channel
        pageVM.isGroupFrozen.set(channel.isGroupFrozen)
        pageVM.isUserMuted.set(channel.isUserMuted)
        pageVM.isUserMemberOfGroup.set(channel.hasUserJoinedThisGroup())
    }

    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        if (channel is IGroupChatChannel) {
            groupChatChannel = channel
            chatChannel = channel
            updateGroupState()
        }
    }

    fun refreshChannel() {
        val channel = groupChatChannel ?: return
        compositeDisposable.add(
            channel.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateGroupState() }, { postError(it.message ?: it.toString()) })
        )
    }

    fun isMenuVisible(): Boolean =
        flowState?.extras?.getBoolean(BaseChatFlowState.argShouldShowMenuBar, true) ?: true

    fun removeUser(userId: String) {
        val channel = groupChatChannel ?: return
        compositeDisposable.add(
            channel.removeUser(userId, channel.channelType, channel.memberCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshChannel() }, { postError(it.message ?: it.toString()) })
        )
    }

    /** Leaves the group and closes the window. */
    fun onExitGroupClicked() {
        val channel = groupChatChannel ?: return
        compositeDisposable.add(
            channel.leaveGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postDataViewEvent(DataViewEvent(33, null)) }, { postError(it.message ?: it.toString()) })
        )
    }

    fun onPopUpCancelClicked() {
    }

    fun onBackPressed() {
        groupChatChannel?.setMessageDraft(pageVM?.chatInputbarVM()?.typedText ?: "")
    }

    fun onMoreOptionClicked() {
        onGroupDetailsRequested()
    }

    override fun onGroupDetailsRequested() {
        flowState?.let { postDataViewEvent(ChatNavigationEvent(1, it)) }
    }

    override fun onKnowMoreClick() {
        postDataViewEvent(DataViewEvent(20, chatFeature.communityGuidelinesUrl))
    }

    override fun onMinimizeClick() {
        postDataViewEvent(DataViewEvent(204, null))
    }

    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    override fun getSourceNameForEvents() = "group_chat_window"
}
