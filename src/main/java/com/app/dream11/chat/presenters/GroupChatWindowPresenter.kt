/*
 * Builds the group chat window's view model and drives it from a group channel fetched by the flow
 * state's chat URL. getChannelObservable stores the fetched channel in groupChatChannel.
 * onChannelReady then copies its state into the page before starting the message, typing,
 * reaction, connection and contest subscriptions, and onChannelEvents swaps in a newer channel and
 * copies again. Actions on the group (refresh, remove a member, leave, change admins) run the
 * channel or social call on the io scheduler and come back to the main thread. There they either
 * refresh from the channel, post a data-view event, or post an error. Subscriptions are collected
 * in compositeDisposable.
 */
package com.app.dream11.chat.presenters

import app.ConfirmationPopup
import app.ConfirmationType
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupDetailsFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import common.ChannelMemberCount
import common.ChannelUrl
import common.DataViewEvent
import common.ResourceProvider
import common.Selection
import common.SocialFeature
import common.getChatMuteEndTimeString
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.GlBandScrolledEvent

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

    /**
     * Set by getChannelObservable when the fetch emits and again by onChannelEvents; while it is
     * null, the action methods below return without doing anything.
     */
    private var groupChatChannel: IGroupChatChannel? = null

    private val leaderBoardItems = ArrayList<UserGlRankVm>()
    /**
     * Latch for onBandScrolled: it is set on the first scroll and nothing here clears it, so the
     * scroll event is tracked once per presenter instance.
     */
    private var bandScrollTracked = false

    fun getGroupChatChannel(): IGroupChatChannel? = groupChatChannel

    /**
     * The window VM is built first because the input bar's enabled flag is derived from two of its
     * observables.
     */
    override fun getVM(): GroupChatVM {
        val windowVM = BaseChatWindowVM(this, this)
        // Emits true only while both the channel is ready and the chat service connection is up;
        // combineLatest waits until each flag has emitted once, and then ready=true with
        // connected=false gives false.
        val connected = Observable.combineLatest(
            windowVM.isChannelReady.asObservable(),
            windowVM.isConnectedWithSendbird.asObservable(),
            BiFunction<Boolean, Boolean, Boolean> { ready, connected -> ready && connected }
        )
        // GIF input is offered only when the giphy config key is non-empty.
        val inputBarVM = ChatWindowInputBarVM(socialFeature.giphyConfigKey().isNotEmpty(), connected, this, null)
        return GroupChatVM(this, windowVM, false, inputBarVM, GroupLeaderboardVM(), resourceProvider)
    }

    /**
     * The map stores each emitted channel in groupChatChannel as a side effect, so the field is
     * already set before any downstream subscriber sees that channel.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(getChatUrl()).map {
            groupChatChannel = it
            it
        }

    /**
     * updateGroupState runs first and reads groupChatChannel rather than the parameter; the
     * remaining calls start message loading and the event subscriptions.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        updateGroupState()
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(chatChannel, windowVM)
        observeTypingEvents(chatChannel)
        subscribeForMessageEvents(windowVM)
        subscribeForReactionEvents(windowVM)
        subscribeForChannelEvent()
        subscribeForContestJoins(windowVM)
    }

    /** Copies the channel's state into the page: name, cover, members, frozen, muted, membership. */
    private fun updateGroupState() {
        val channel = groupChatChannel ?: return
        pageVM.groupChatChannel = channel
        pageVM.isGroupFrozen.set(channel.isGroupFrozen)
        pageVM.isUserMuted.set(channel.isUserMuted)
        pageVM.isUserMemberOfGroup.set(channel.hasUserJoinedThisGroup())
        // The mute end date is looked up only while the user is muted.
        if (channel.isUserMuted) loadUserMuteEndDate(channel)
    }

    /** A muted user's notice says until when, as the one-to-one window's does: only a mute with an end. */
    private fun loadUserMuteEndDate(channel: IGroupChatChannel) {
        compositeDisposable.add(
            channel.currentUserMuteInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    val endTime = info.endTime ?: 0L
                    // A null end time becomes 0 and, like any non-positive value, is skipped, so
                    // userMuteEndDate stays as it was.
                    if (info.isUserMuted() && endTime > 0L) pageVM.userMuteEndDate.set(getChatMuteEndTimeString(endTime))
                }, { postError(it.message ?: it.toString()) })
        )
    }

    /**
     * Only group channels are taken, and the event kind itself is not inspected: any such event
     * replaces both the group field and the base chatChannel and rewrites the page state.
     */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        if (channel is IGroupChatChannel) {
            groupChatChannel = channel
            chatChannel = channel
            updateGroupState()
        }
    }

    /**
     * Re-reads the channel from the service, then copies its updated fields into the page; the
     * member and admin actions below call this on success.
     */
    fun refreshChannel() {
        val channel = groupChatChannel ?: return
        compositeDisposable.add(
            channel.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateGroupState() }, { postError(it.message ?: it.toString()) })
        )
    }

    /**
     * The menu shows unless the flow state's extras explicitly set the flag to false; a missing
     * flow state, missing extras or missing key all give true.
     */
    fun isMenuVisible(): Boolean =
        flowState?.extras?.getBoolean(BaseChatFlowState.argShouldShowMenuBar, true) ?: true

    /**
     * Passes the channel's own type and current member count along with the user id; on success
     * the channel is refreshed so the page state is re-read.
     */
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

    /** Blocks the member who invited the user, then leaves the group and closes the window. */
    fun onExitAndBlockClicked(invitorId: Int) {
        val channel = groupChatChannel ?: return
        // The leave is subscribed only after the block call emits, through flatMap, so if blocking
        // fails the user stays in the group; that error is mapped by the social feature rather
        // than shown as raw message text.
        compositeDisposable.add(
            socialFeature.blockUser(invitorId, "")
                .flatMap { channel.leaveGroup() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postDataViewEvent(DataViewEvent(33, null)) }, { postError(socialFeature.mapError(it)) })
        )
    }

    /** Makes a member a group admin; the page refreshes from the channel once the backend agrees. */
    fun makeUserAdmin(userId: String, userTeamName: String) {
        val channel = groupChatChannel ?: return
        // The confirm selection is tracked before the request goes out, so it is recorded even
        // when the request then fails.
        sendGroupAdminConfirmationPopupEvent("confirm", "GroupAdminAdditionFlow")
        // A missing addAdminInGroup result counts as failure through the == true comparison.
        compositeDisposable.add(
            socialFeature.makeGroupAdmin(userId, channel.channelUrl)
                .map { it.addAdminInGroup?.success == true }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGroupAdminChanged(it, userTeamName) }, { postError(socialFeature.mapError(it)) })
        )
    }

    /** Takes a member's group admin rights away. */
    fun removeGroupAdmin(userId: String, userTeamName: String) {
        val channel = groupChatChannel ?: return
        sendGroupAdminConfirmationPopupEvent("confirm", "GroupAdminRemovalFlow")
        // As in makeUserAdmin, a missing removeAdminFromGroup result counts as failure.
        compositeDisposable.add(
            socialFeature.removeAdminFromGroup(userId, channel.channelUrl)
                .map { it.removeAdminFromGroup?.success == true }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGroupAdminChanged(it, userTeamName) }, { postError(socialFeature.mapError(it)) })
        )
    }

    /**
     * On success the channel is re-read so the page shows the service's state; on failure the
     * shown message names the member's team from userTeamName.
     */
    private fun onGroupAdminChanged(success: Boolean, userTeamName: String) {
        if (success) {
            refreshChannel()
        } else {
            postError(resourceProvider.getString(com.app.dream11.R.string.group_admin_update_failed, arrayOf(userTeamName)))
        }
    }

    /** The admin prompt's answer, as the first commit's ConfirmationPopup (the flow is its confirmation type). */
    fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
        // The channel URL falls back to an empty string when no channel is loaded, and every other
        // ConfirmationPopup field but the type and selection is null.
        socialFeature.trackEvent(
            ConfirmationPopup(null, ChannelUrl(groupChatChannel?.channelUrl ?: ""), null, null,
                ConfirmationType(confirmationType), null, null, null, null, null, null, null, Selection(selection), null)
        )
    }

    /** The leaderboard band's rows, as last loaded. */
    fun getLeaderBoardItems(): List<UserGlRankVm> = leaderBoardItems

    /** The band is filled only after its ranks have loaded; until then there is no row binding. */
    fun leaderboardRowItemBinding(): ItemBinding<UserGlRankVm>? = null

    /** The first scroll of the leaderboard band in this window is tracked. */
    fun onBandScrolled() {
        if (bandScrollTracked) return
        bandScrollTracked = true
        // A member count of -1 is sent when no channel is loaded.
        socialFeature.trackEvent(GlBandScrolledEvent(ChannelUrl(groupChatChannel?.channelUrl ?: ""),
            ChannelMemberCount(groupChatChannel?.memberCount ?: -1)))
    }

    fun onBackPressed() {
        // Saves the typed text as the channel's draft; a missing page or input bar saves an empty
        // string, which BaseChatChannel treats as clearing the draft.
        groupChatChannel?.setMessageDraft(pageVM?.chatInputbarVM()?.typedText ?: "")
    }

    fun onMoreOptionClicked() {
        onGroupDetailsRequested()
    }

    override fun onGroupDetailsRequested() {
        // Posts only when a flow state exists; the details screen gets a new flow state built from
        // the same chat URL.
        flowState?.let { postDataViewEvent(ChatNavigationEvent(1, GroupDetailsFlowState(getChatUrl()))) }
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
