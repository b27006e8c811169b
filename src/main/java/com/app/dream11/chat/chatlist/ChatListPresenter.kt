/*
 * Runs the chat list screen: it builds the ChatListVM, connects the chat client, fetches channels
 * a page at a time through a GroupListQuery into the live list, and then disconnects again.
 * Lifecycle callbacks connect on start and disconnect on stop. While real-time subscriptions are
 * active, reconnection and feature-update streams trigger reloads. Taps, FAB popup choices, retry,
 * pull-to-refresh and pagination become view events sent through postDataViewEvent, with analytics
 * run through TrackingRunner. Most methods dereference pageVM with !!, so it must exist before
 * they run.
 */
package com.app.dream11.chat.chatlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.event.EventType
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11Pro.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.BasePresenter
import common.ChatAnalytics
import common.ChatCount
import common.ChatFabClickedEvent
import common.FlowListener as ChatListListener
import common.ChatListLoadErrorEvent
import common.ContactSyncFeature
import common.ErrorLogger
import com.app.dream11.model.ErrorModel as ErrorMessage
import common.ErrorText
import common.HttpStatusCode
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import common.PageName
import common.PageSelectedEvent
import common.PerformanceEvent
import common.PopupItemClickListener
import common.PopupMenuItem
import common.ReactEventName
import common.ReactEvents
import common.ResourceProvider
import o.ScreenName
import common.SocialFeature
import common.StringHelper
import io.reactivex.disposables.Disposable as Subscription
import io.reactivex.disposables.CompositeDisposable as SubscriptionBag
import o.TaggedViewTracker as TaggedViewEventHandler
import common.TrackingRunner
import common.ViewEvent as ViewActionEvent
import java.util.ArrayList
import java.util.HashMap

class ChatListPresenter(
    val listener: ChatListListener,
    val chatFeature: IChatFeature,
    private val socialFeature: SocialFeature,
    private val contactSyncFeature: ContactSyncFeature,
    val resourceProvider: ResourceProvider,
) : BasePresenter<ChatListVM>(), ChatListVM.ChatListHandler, LifecycleObserver, PopupItemClickListener,
    PaginationRecyclerView.Listener {

    /**
     * Holds the connect subscription from onScreenStarted. It is disposed before a new one is made
     * and again on stop, so at most one is live.
     */
    var connectionDisposable: Subscription? = null
    private var groupListQuery: GroupListQuery? = null
    /**
     * Collects the reconnection and feature-update subscriptions. It is cleared by
     * unsubscribeForRealtimeUpdates and by onDestroy.
     */
    private val realTimeUpdatesListeners = SubscriptionBag()
    /**
     * Page size handed to the chat list query, so each fetchGroupList call asks for up to 100
     * channels.
     */
    private val CHAT_LIST_LIMIT = 100
    /**
     * Stays true until a connect in onScreenStarted succeeds, so the promotion banner is fetched
     * on every start until then.
     */
    private var isFirstAPICall = true

    /**
     * Wrapped in lambdas so each stream is created only when the view model invokes it.
     */
    private val channelEventObservable = { chatFeature.subscribeChannelEvents() }

    private val channelMessageTypingEventObservable = { chatFeature.subscribeTypingEvent() }

    /**
     * Takes a group id string. Errors are printed here but still reach the subscriber.
     */
    private val groupCardDataQueryObservable = { it: String ->
        socialFeature.getGroupCardData(it).doOnError { it.printStackTrace() }
    }

    private val dmCardDataQueryObservable = { it: Int ->
        socialFeature.getDMCardData(it).doOnError { it.printStackTrace() }
    }
    val isDMEnabled: Boolean
        get() = socialFeature.getMaxGroupMemberCount()

    /**
     * Forwards each tagged view event to socialFeature.trackEvent with the IXTELIN tracker.
     */
    private val mTaggedViewEventHandler: TaggedViewEventHandler = TaggedViewEventHandler(
        { socialFeature.trackEvent(it, EventTracker.IXTELIN) }
    )

    /**
     * After construction, the apply block gives the live list its typing, group-card and DM-card
     * sources and the tagged view handler.
     */
    override fun initializeVM(): ChatListVM =
        ChatListVM(
            this@ChatListPresenter,
            resourceProvider,
            this,
            channelEventObservable,
            socialFeature.isChatListH2hEnabled(),
            socialFeature.isChatListSectionEnabled(),
            listener,
            socialFeature.getChatListRefreshInterval(),
            socialFeature.isChatListGlBandEnabled()
        ).apply {
            with(chatListLiveVM) {
                setChannelTypingEventObservable(channelMessageTypingEventObservable)
                setQueryObservable(groupCardDataQueryObservable)
                setDmQueryObservable(dmCardDataQueryObservable)
                setTaggedViewEventHandler(mTaggedViewEventHandler)
            }
        }

    /**
     * With getCachedData false, a fresh query is built from the first page and pagination is
     * switched off until a successful load turns it back on. With true, the existing query is
     * returned so the next fetch continues where the last one stopped. It returns null if no query
     * was ever built.
     */
    fun initializeGroupListQuery(getCachedData: Boolean): GroupListQuery? {
        if (!getCachedData) {
            groupListQuery = GroupListQuery(
                chatFeature.getChatListQuery(CHAT_LIST_LIMIT),
                chatFeature.sendBirdDataExtractor
            )
            pageVM!!.isPaginationEnabled.set(false)
        }
        return groupListQuery
    }

    fun onNewGroupInviteFlowState(flowState: FlowState) {
        if (flowState is GroupInviteFlowState) {
            openChatInvite(flowState)
        }
    }

    fun loadChatList(
        groupListVM: ChatListVM, getCachedData: Boolean = false,
        isPendingRequestCarousalVisible: Boolean = false
    ) {
    // Marks the start of the load for performance tracking; onListLoadSuccess or onListLoadFailure
    // posts the matching response marker.
    postDataViewEvent(PerformanceEvent("api_initiated"))
        unsubscribe()
        val groupListQuery = initializeGroupListQuery(getCachedData)

        // Connects on the io scheduler, optionally refreshes the pending-request carousel, then
        // fetches one page of channels. Results are delivered on the main thread.
        compositeDisposable.add(chatFeature.connectChat()
            .subscribeOn(IoSchedulers.io())
            .doOnNext {
                // The carousel refreshes only when the caller says it is visible; pagination and
                // reconnection reloads pass false.
                if (isPendingRequestCarousalVisible.not()) return@doOnNext
                groupListVM.pendingRequestCarousalVM.refreshPendingRequest()
            }
            .flatMap { groupListQuery?.fetchGroupList() }
            .doOnSubscribe {
                // Loading and error flags are set when the chain is subscribed, before any network
                // work.
                groupListVM.isLoading.set(true)
                groupListVM.hasError.set(false)
            }
            .doFinally { resetData() }
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext { resetData() }
            .doOnError {
                // Loading flags are cleared, the error flag is raised, and only ErrorModel
                // failures send the load-error analytics event.
                resetData()
                groupListVM.hasError.set(true)
                if (it is ErrorModel) {
                    sendGroupListLoaderError(it)
                }
            }
            .subscribe({
                onListLoadSuccess(groupListVM, it, getCachedData)
            }, {
                onListLoadFailure(it)
            }))
    }

    /**
     * Used after group creation. It connects, loads one channel, and inserts it only if the live
     * list does not already hold that channel url, so the list gets no duplicate row.
     */
    fun fetchChannelById(channelUrl: String) {
        compositeDisposable.add(chatFeature.connectChat()
            .subscribeOn(IoSchedulers.io())
            .flatMap { chatFeature.getGroupById(channelUrl) }
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnNext { chatFeature.disconnectChat() }
            .doOnError { chatFeature.disconnectChat() }
            .subscribe({ channel ->
                pageVM?.chatListLiveVM?.let { vm ->
                    if (vm.findGroup(channel.channelUrl) == null) {
                        // Wrapped as a one-item INSERT event so it goes through the same path as
                        // real-time channel inserts.
                        val groupData = listOf(channel)
                        vm.handleChannelEvent(ChannelData(groupData, ChannelEvent.INSERT))
                    }
                }
            },{

            }))
    }

    /**
     * Disconnects the client and clears the refresh, loading and pagination flags. loadChatList
     * runs it from doOnNext, doOnError and doFinally.
     */
    private fun resetData() {
        chatFeature.disconnectChat()
        pageVM!!.showSwipeToRefresh.set(false)
        pageVM!!.isLoading.set(false)
        pageVM!!.paginationVM.setLoading(false)
        pageVM!!.hasError.set(false)
    }

    /**
     * Shows how results are merged into the list. With getCachedData false, the list is cleared
     * first. Only INSERT results are appended. Example: the first page brings 100 channels and the
     * list size becomes 100; the next page with getCachedData true appends another 100, giving
     * 200.
     */
    private fun onListLoadSuccess(
        vm: ChatListVM,
        it: ChannelData,
        getCachedData: Boolean
    ) {
        postDataViewEvent(PerformanceEvent("api_response_received"))
        val list = vm.chatListLiveVM.convertChannelDataToVM(it)
        if (!getCachedData) {
            vm.chatListLiveVM.chatList.clear()
        }
        if (it.event == ChannelEvent.INSERT) {
            vm.chatListLiveVM.chatList.addAll(list)
            vm.onListUpdate(vm.chatListLiveVM.chatList.size)
        }
        if (list.size > 0) {
            chatFeature.trackChatListLoadedEvent(getScreenNameFromFlowState(), list.size)
        }
        // Pagination stays on only while the query reports more groups. A null query turns it off.
        vm.isPaginationEnabled.set(groupListQuery?.hasMoreGroups() == true)
        stopPerformanceEvent()
    }

    fun setAnimationActive(isAnimationActive: Boolean) {
        pageVM!!.setAnimationActive(isAnimationActive)
    }

    /**
     * Logs the failure and shows the mapped error. The performance markers are still closed so
     * tracking ends.
     */
    private fun onListLoadFailure(it: Throwable) {
        postDataViewEvent(PerformanceEvent("api_response_received"))
        ErrorLogger.log(it)
        postError(socialFeature.mapError(it))
        stopPerformanceEvent()
    }

    /**
     * The screen name is always "home", whichever screen started the load.
     */
    private fun sendGroupListLoaderError(errorMode: ErrorModel) {
        TrackingRunner.execute {
            socialFeature.trackEvent(
                ChatListLoadErrorEvent(
                    HttpStatusCode(errorMode.error.httpCode),
                    ErrorText(errorMode.error.msgText),
                    ScreenName("home")
                )
            )
        }
    }

    /**
     * reset() always runs, so an invite is handled once even when it is not valid. The popup is
     * posted and the timestamp saved only when it is valid.
     */
    fun openChatInvite(groupInviteFlowState: GroupInviteFlowState) {

        val channelUrl = groupInviteFlowState.chatUrl
        val timeStamp = groupInviteFlowState.getString("timeStamp")
        if (isValidGroupInviteDeeplink(channelUrl, timeStamp)) {
            postDataViewEvent(GroupInvitePopupFlowState(channelUrl))
            socialFeature.saveGroupInviteTimestamp(timeStamp)
        }
        groupInviteFlowState.reset()
    }

    fun isValidGroupInviteDeeplink(groupId: String, deeplinkTimestamp: String): Boolean {
        return !StringHelper.isEmpty(groupId) && (
                socialFeature.getGroupName()!=deeplinkTimestamp
                )
    }

    /**
     * Sends the current chat list size as the count, or 0 when pageVM is null.
     */
    fun sendChatFabClickedEvent() {
        TrackingRunner.execute {
            chatFeature.feature.trackEvent(
                ChatFabClickedEvent(
                    ChatCount(pageVM?.chatListSize?.get() ?: 0),
                    ScreenName("home")
                )
            )
        }
    }

    private fun sendEventGroupCreationInitiated(source: String) {
        TrackingRunner.execute {
            ChatAnalytics.trackGroupCreationInitiated(
                socialFeature = chatFeature.feature,
                screenName = source,
                numberOfUnreadMessages = pageVM?.chatListSize?.get() ?: 0,
                groupSize = -1
            )
        }
    }

    /**
     * Any successful reconnection reloads the full list from the first page, without refreshing
     * the carousel.
     */
    fun subscribeConnectionEvents(listenerList: SubscriptionBag) {
        listenerList.add(chatFeature.subscribeNetworkConnectionEventHandler()
            .subscribe { connectionEvent ->
                if (connectionEvent == ConnectionEvent.RECONNECTION_SUCCESS) {
                    pageVM?.let { loadChatList(it, false, false) }
                }
            })
    }

    /**
     * A new group or DM reloads the list. Accepted, rejected or blocked one-to-one events refresh
     * only the pending-request carousel. Stream errors are ignored.
     */
    fun subscribeFeatureUpdateEvents(
        vm: ChatListVM,
        listenerList: SubscriptionBag
    ) {
        listenerList.add(socialFeature.subscribeFeatureUpdate()
            .subscribe({ featureUpdate ->
                if (featureUpdate.eventType == EventType.NEW_GROUP_OR_DM_CREATED) {
                    loadChatList(vm, false, false)
                }
                if (
                    featureUpdate.eventType == EventType.ONE_ON_ONE_REQUEST_ACCEPTED
                    || featureUpdate.eventType == EventType.ONE_ON_ONE_REQUEST_REJECTED
                    || featureUpdate.eventType == EventType.ONE_TO_ONE_USER_BLOCKED
                ) {
                    pageVM?.pendingRequestCarousalVM?.refreshPendingRequest()
                }
            }, {}))
    }

    /**
     * Drops any earlier connect subscription before starting a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onScreenStarted() {
        connectionDisposable?.dispose()
        // Captured before connectChat, so the list reloads only if the client was not already
        // connected or the list is empty. Example: coming back with a connected client and 20 rows
        // does not reload.
        val isSendBirdConnected = chatFeature.isConnected
        if (isFirstAPICall)
            pageVM!!.promotionBannerVM.fetchPromotion(false)
        connectionDisposable = chatFeature.connectChat()
            .subscribe({
                pageVM?.let {
                    if (!isSendBirdConnected || pageVM!!.chatListLiveVM.chatList.isEmpty()) {
                        loadChatList(it, false, true)
                    }
                }
                // A pending group invite from the flow state is handled only after the connect
                // succeeds.
                val state = flowState
                if (state is GroupInviteFlowState) {
                    openChatInvite(state)
                }
                isFirstAPICall = false
            }, { error ->
                pageVM?.hasError?.set(true)
                pageVM?.isLoading?.set(false)
                if (error is ErrorModel) {
                    sendGroupListLoaderError(error)
                }
                postError(socialFeature.mapError(error))
            })
        // The find-contacts prompt shows only while contacts are not synced.
        pageVM!!.suggestedPeopleVM.shouldShowFindContacts.set(contactSyncFeature.isContactsSynced().not())
    }

    /**
     * Ends the connect subscription and disconnects the client so no connection stays open while
     * the screen is stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onScreenStopped() {
        connectionDisposable?.dispose()
        chatFeature.disconnectChat()
    }

    /**
     * Group channels open the group chat window; other channels open the DM window with its
     * boolean flag set to false. The unread count is cleared after the navigation event is posted.
     */
    override fun onGroupItemClicked(group : ChatListItemVM) {
        if (group.group.isGroupChannel) {
            postDataViewEvent(
                ViewActionEvent(
                    OPEN_GROUP_CHAT_WINDOW,
                    GroupChatFlowState(group.group.channelUrl, getScreenNameFromFlowState())
                )
            )
        } else {
            postDataViewEvent(
                ViewActionEvent(
                    OPEN_DM_CHAT_WINDOW,
                    OneToOneChatFlowState(
                        group.group.channelUrl,
                        false,
                        getScreenNameFromFlowState()
                    )
                )
            )
        }
        group.resetUnreadCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the real-time listeners along with the base presenter's cleanup.
        realTimeUpdatesListeners.clear()
    }

    override fun onCreateGroupRequested() {
        openCreateGroupFlow()
    }

    override fun onStartDMRequested() {
        openStartDMFlow()
    }

    /**
     * Retry refetches the promotion with false, while pull-to-refresh below passes true. Both
     * reload from the first page and refresh the carousel.
     */
    override fun onRetryClicked() {
        pageVM!!.promotionBannerVM.fetchPromotion(false)
        loadChatList(pageVM!!, false, true)
    }

    override fun onPullToRefresh() {
        pageVM!!.promotionBannerVM.fetchPromotion(true)
        pageVM!!.showSwipeToRefresh.set(true)
        loadChatList(pageVM!!, false, true)
    }

    /**
     * Builds a two-item bottom sheet for starting a DM and creating a group. This presenter
     * receives the clicks through onPopupItemClick.
     */
    override fun showFABOptionPopup() {
        sendChatFabClickedEvent()
        val popupCells: MutableList<PopupMenuItem> =
            ArrayList()
        popupCells.add(
            PopupMenuItem(
                START_DM_POP_UP_ITEM,
                resourceProvider.getString(R.string.text_start_a_direct_message),
                R.drawable.ic_start_dm,
                null,
                this
            )
        )
        popupCells.add(
            PopupMenuItem(
                CREATE_GROUP_POP_UP_ITEM,
                resourceProvider.getString(R.string.text_invite_friends),
                R.drawable.ic_vector_invite_friends,
                null,
                this
            )
        )
        postDataViewEvent(ViewActionEvent(SHOW_POPUP_BOTTOM_SHEET_MENU, popupCells))
    }

    /**
     * Page indexes start at 0, so page 0 is tracked as "Page1".
     */
    override fun onPageSelected(page: Int) {
        TrackingRunner.execute {
            socialFeature.trackEvent(
                PageSelectedEvent(
                    pageName = PageName("Page${page + 1}"),
                    screenName = ScreenName("chat_tab")
                )
            )
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        showHideProgressBar(show)
    }

    override fun showErrorMessage(message: ErrorMessage) {
        postError(message)
    }

    override fun listScrollToTop() {
        postDataViewEvent(ViewActionEvent(SCROLL_TO_TOP, null))
    }

    override fun showHideEmptyState(state: Boolean) {
        postDataViewEvent(ViewActionEvent(SHOW_HIDE_EMPTY_STATE, state))
    }

    override fun showSuggestedPeople(state: Boolean) {
        postDataViewEvent(ViewActionEvent(SHOW_HIDE_SUGGESTED_PEOPLE, state))
    }

    override fun showWarningMessage(message: String) {
        postWarningMessage(message)
    }

    /**
     * Shows the pagination loader and continues the existing query with getCachedData true, so
     * results are appended.
     */
    override fun onRequestNextPage() {
        pageVM?.let {
           it.paginationVM.setLoading(true)
            loadChatList(it, true, false)
        }
    }

    /**
     * The "screen" extra must be a String, or the cast throws. Without a flow state or that key,
     * the name is "chat_list".
     */
    fun getScreenNameFromFlowState(): String {
        val flowState = flowState
        return if (flowState != null && flowState.containsKey("screen")) {
            flowState.getExtra("screen") as String
        } else "chat_list"
    }

    /**
     * Closes the performance trace with a render marker followed by a stop marker.
     */
    private fun stopPerformanceEvent() {
        postDataViewEvent(PerformanceEvent("view_render"))
        postDataViewEvent(PerformanceEvent("stop_tracking"))
    }

    /**
     * The sheet is dismissed first, then the matching flow opens. Unknown ids only dismiss it.
     */
    override fun onPopupItemClick(popupMenu : PopupMenuItem) {
        postDataViewEvent(ViewActionEvent(DISMISS_POPUP_BOTTOM_SHEET_MENU, null))
        when (popupMenu.id) {
            START_DM_POP_UP_ITEM -> openStartDMFlow()
            CREATE_GROUP_POP_UP_ITEM -> openCreateGroupFlow()
            else -> {}
        }
    }

    /**
     * Zero state means the add-group button flag is exactly false. A null flag counts as not zero
     * state, so the flow-state screen name is used.
     */
    private fun openCreateGroupFlow() {
        val inZeroStateFlow = pageVM!!.isAddGroupButtonToBeShown.get() == false
        val screenNameForAnalytics =
            if (inZeroStateFlow) "home_zero_state" else getScreenNameFromFlowState()
        sendEventGroupCreationInitiated(screenNameForAnalytics)
        val data: HashMap<String, Any> = HashMap<String, Any>()
        data["flow"] = "createGroup"
        data["channelUrl"] = ""
        data["isDeeplink"] = false
        data["addParticipantsSource"] = screenNameForAnalytics
        postDataViewEvent(ViewActionEvent(OPEN_USER_PICKER, data))
        // Once the React Native flow reports the new group's channel url, it is fetched into the list
        ReactEvents.register(
            ReactEventName("ADD_NEWLY_CREATED_GROUP_IN_LIST"),
            PromiseImpl(Callback { args ->
                val response = args?.firstOrNull() as? WritableNativeMap
                // An absent or blank channel url is ignored, so nothing is fetched.
                val channelUrl = response?.getString("channelUrl")
                if (!channelUrl.isNullOrBlank()) {
                    fetchChannelById(channelUrl)
                }
            }, null),
        )
    }

    /**
     * Same zero-state rule and user-picker payload as group creation, but with the "startDm" flow
     * and no callback for a created channel.
     */
    private fun openStartDMFlow() {
        val inZeroStateFlow = pageVM!!.isAddGroupButtonToBeShown.get() == false
        val screen =
            if (inZeroStateFlow) "home_zero_state" else getScreenNameFromFlowState()
        TrackingRunner.execute {
            ChatAnalytics.trackStartDmInitiated(
                socialFeature = chatFeature.feature,
                screenName = screen,
                numberOfUnreadMessages = pageVM?.chatListSize?.get() ?: 0
            )
        }
        val data: HashMap<String, Any> = HashMap<String, Any>()
        data["flow"] = "startDm"
        data["channelUrl"] = ""
        data["isDeeplink"] = false
        data["addParticipantsSource"] = screen
        postDataViewEvent(ViewActionEvent(OPEN_USER_PICKER, data))
    }

    /**
     * Connection events are always subscribed. Live list updates and feature updates are
     * subscribed only when pageVM exists.
     */
    fun subscribeForRealtimeUpdates() {
        subscribeConnectionEvents(realTimeUpdatesListeners)
        pageVM?.let {
            it.chatListLiveVM.subscribeForRealtimeUpdates()
            subscribeFeatureUpdateEvents(it, realTimeUpdatesListeners)
        }
    }

    /**
     * Stops the live list's updates, then clears every listener in the shared bag.
     */
    fun unsubscribeForRealtimeUpdates() {
        pageVM?.let {
            it.chatListLiveVM?.unsubscribeForRealtimeUpdates()
        }
        realTimeUpdatesListeners.clear()
    }

    /**
     * These codes are distinct. Most are ViewActionEvent types the view reacts to;
     * START_DM_POP_UP_ITEM and CREATE_GROUP_POP_UP_ITEM are popup item ids matched in
     * onPopupItemClick.
     */
    companion object {
        const val SHOW_POPUP_BOTTOM_SHEET_MENU = 6
        const val DISMISS_POPUP_BOTTOM_SHEET_MENU = 3
        const val START_DM_POP_UP_ITEM = 5
        const val CREATE_GROUP_POP_UP_ITEM = 4
        const val OPEN_USER_PICKER = 10
        const val OPEN_DM_CHAT_WINDOW = 9
        const val OPEN_GROUP_CHAT_WINDOW = 8
        const val SHOW_HIDE_SUGGESTED_PEOPLE = 7
        const val SHOW_HIDE_EMPTY_STATE = 2
        const val SCROLL_TO_TOP = 1
    }
}
