/*
 * Drives a request-center screen. It builds the page view model, keeps the first menu data it is
 * given, and fetches a message-request count and a list of chat channels through RxJava chains
 * whose subscriptions go into the shared compositeDisposable. Channel items become item view
 * models that call back here on open, accept and reject clicks. Accept and reject each look up
 * opponent info, call the matching feature method and toggle the menu view's progress bar, and
 * they remove the item when the call returns true. Reads of page state go through pageVM cast to
 * RequestCenterPageVM, so they are skipped or fall back to defaults when that cast fails.
 */
package o

import app.RequestCount
import androidx.databinding.ObservableArrayList
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.social.pendingrequest.RequestComponentType
import common.ResourceProvider
import common.SocialFeature
import io.reactivex.Single

class RequestCenterPresenter(
    val socialFeature: SocialFeature,
    private val chatFeature: IChatFeature,
    private val resourceProvider: ResourceProvider
) : CustomViewBasePresenter<Any>(), RequestCenterPageVM.Listener, RequestCenterItemVM.RequestHandler {
    /**
     * Null until setMenuData runs, so titles fall back to "" and the indicator-type checks fail.
     */
    private var menuData: MenuData? = null
    /**
     * Read only by sendAction and changed only by setRequestPending.
     */
    private var isRequestPending = false

    override fun initializeVM(): Any {
        return createPageVM()
    }

    fun createPageVM() = RequestCenterPageVM(this, resourceProvider)

    override fun onViewCreated() {
        trackRequestCenterViewed()
        // The posted title is "" if the view is created before setMenuData is called.
        val title = menuData?.requestTitle ?: ""
        postViewEvent(RequestCenterViewEvent(3, title))
        if (menuData?.componentType == RequestComponentType.REQUEST_INDICATOR_ICON) {
            trackRequestIndicatorViewed()
        }
    }

    fun setMenuData(data: MenuData) {
        // The first MenuData wins. Later calls change nothing, so the team-share flag and the
        // initial count fetch happen at most once.
        if (this.menuData != null) return

        this.menuData = data
        (pageVM as? RequestCenterPageVM)?.isTeamShare?.set(data.isTeamShareEnabled)


        // Only the indicator-icon component fetches a count on setup. Other component types wait
        // for an explicit refresh.
        if (data.componentType == RequestComponentType.REQUEST_INDICATOR_ICON) {
            refreshRequestCount()
        }
    }

    fun refreshRequestCount() {
        // With team share disabled, this returns before unSubscribe, so existing subscriptions are
        // left as they are.
        if (socialFeature.isTeamShareEnabled.not()) return

        unSubscribe()
        subscribeMessageRequestCount()
    }

    /**
     * The query runs on the io scheduler and its result arrives on the main thread, where the
     * callers write view-model fields.
     */
    fun fetchMessageRequestCount(): Single<MessageRequestCountQuery.Data> {
        return socialFeature.fetchMessageRequestCount()
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
    }

    private fun subscribeMessageRequestCount() {
        compositeDisposable.add(
            fetchMessageRequestCount()
                .subscribe({ updateMessageRequestCount(it) }, RequestCountErrorConsumer())
        )
    }

    /**
     * trackRequestCount runs before the new value is set, so the event carries the previous count,
     * or -1 if none can be read. A null count is shown as 0, and the badge flag is still set to
     * true.
     */
    fun updateMessageRequestCount(data: MessageRequestCountQuery.Data) {
        trackRequestCount()
        (pageVM as? RequestCenterPageVM)?.requestCount?.set(data.messageRequestCount?.toInt() ?: 0)
        (pageVM as? RequestCenterPageVM)?.badgeText?.set(true)
    }

    fun refreshChannels() {
        if (socialFeature.isTeamShareEnabled.not()) return

        unSubscribe()
        subscribeMessageRequestCount()
        loadChannels()
    }

    fun getGroupListQuery(): GroupListQuery =
        GroupListQuery(chatFeature.chatRequestListQuery, chatFeature.sendBirdDataExtractor)

    /**
     * Connects chat, fetches the group list, and keeps only the first ChannelData. firstOrError
     * fails if nothing is emitted. The chat is disconnected on success, on error and on dispose
     * alike.
     */
    private fun connectChannels(): Single<ChannelData> {
        return chatFeature.connectChat()
            .flatMap {
                getGroupListQuery().fetchGroupList()
            }
            .firstOrError()
            .doOnError { chatFeature.disconnectChat() }
            .doOnSuccess { chatFeature.disconnectChat() }
            .doOnDispose { chatFeature.disconnectChat() }
    }

    fun loadChannels() {
        compositeDisposable.add(
            connectChannels()
                .subscribe({ onChannelData(it) }, ChannelErrorConsumer())
        )
    }

    /**
     * Only INSERT events add rows. Every other event is ignored.
     */
    fun onChannelData(channelData: ChannelData) {
        if (channelData.event == ChannelEvent.INSERT) {
            (pageVM as? RequestCenterPageVM)?.addItems(buildItems(channelData))
        }
    }

    private fun buildItems(channelData: ChannelData?): ObservableArrayList<RequestCenterItemVM> {
        val list = ObservableArrayList<RequestCenterItemVM>()
        // Each item takes 90% of the screen width
        val width = socialFeature.appConfig.device.screenWidth * 90 / 100
        // A null channelData or null channel list yields an empty list.
        channelData?.chatChannelList?.forEach { chatChannel ->
            list.add(RequestCenterItemVM(chatChannel, this, width))
        }
        return list
    }

    fun trackRequestIndicatorViewed() {
        // Unlike the other tracking methods, this one adds the result of invokeQuietly to
        // compositeDisposable.
        compositeDisposable.add(
            invokeQuietly {
                socialFeature.trackEvent(
                    RequestIndicatorViewedEvent(
                        RequestCount((pageVM as? RequestCenterPageVM)?.requestCount?.get() ?: -1),
                        RequestTitle(menuData?.requestTitle ?: "")
                    )
                )
            }
        )
    }

    /**
     * Called first in onViewCreated, so it records whatever count the page holds at that moment.
     */
    fun trackRequestCenterViewed() {
        invokeQuietly {
            socialFeature.trackEvent(
                RequestCenterViewedEvent(
                    RequestCount((pageVM as? RequestCenterPageVM)?.requestCount?.get() ?: -1),
                    RequestTitle(menuData?.requestTitle ?: "")
                )
            )
        }
    }

    fun trackRequestCount() {
        invokeQuietly {
            socialFeature.trackEvent(
                RequestCountEvent(
                    RequestCount((pageVM as? RequestCenterPageVM)?.requestCount?.get() ?: -1)
                )
            )
        }
    }

    override fun onRequestClicked(channelUrl: String) {
        openChannel(channelUrl)
    }

    /**
     * Posts a one-to-one chat flow state for the channel, titled with the menu's request title.
     */
    private fun openChannel(channelUrl: String) {
        postViewEvent(
            RequestCenterViewEvent(
                2,
                OneToOneChatFlowState(
                    channelUrl,
                    title = menuData?.requestTitle ?: ""
                )
            )
        )
    }

    override fun onRequestAcceptClicked(itemVM: RequestCenterItemVM) {
        // indexOf gives -1 for an item not in the list, so pageNumber becomes "Request0". The 0
        // fallback applies only when there is no page VM, giving "Request1".
        val position = (pageVM as? RequestCenterPageVM)?.items?.indexOf(itemVM) ?: 0
        val opponent = (itemVM.group as? IOneToOneChatChannel)?.opponent
        // Channels that are not one-to-one, or that have no opponent id, do nothing at all, not
        // even tracking.
        opponent?.dream11UserId?.let { userId ->
            sendAction(
                channelUrl = itemVM.group.channelUrl,
                otherUserId = userId.toString(),
                selectedValue = "accept",
                position = position
            )
            // Progress is shown on subscribe, and acceptRequest is chained on the opponent info.
            // Success hides progress through onAccepted. Error hides progress before onAcceptError
            // shows the mapped message.
            val disposable = socialFeature.getOpponentInfo(userId)
                .subscribeOn(BackgroundSchedulers.io())
                .doOnSubscribe { showProgress() }
                .flatMap {
                    return@flatMap acceptRequest(itemVM, it)
                }
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSuccess { onAccepted(itemVM, it) }
                .doOnError { hideProgress() }
                .subscribe({ onAcceptResult(itemVM, it) }, { onAcceptError(it) })
            compositeDisposable.add(disposable)
        }
    }

    private fun showProgress() {
        menuData?.menuView?.showHideProgressBar(true)
    }

    private fun hideProgress() {
        menuData?.menuView?.showHideProgressBar(false)
    }

    private fun acceptRequest(
        itemVM: RequestCenterItemVM,
        it: GetOpponentInformationForChatWindowQuery.Data
    ): Single<Boolean> {
        // A missing userGuid is sent as "".
        return socialFeature.acceptRequest(itemVM.group.channelUrl, it.user.userGuid ?: "")
    }

    private fun onAccepted(itemVM: RequestCenterItemVM, it: Boolean) {
        hideProgress()
    }

    /**
     * The item is removed only on true, but the channel opens on either result.
     */
    private fun onAcceptResult(itemVM: RequestCenterItemVM, it: Boolean) {
        if (it) {
            (pageVM as? RequestCenterPageVM)?.removeItem(itemVM)
        }

        openChannel(itemVM.group.channelUrl)
    }

    private fun onAcceptError(it: Throwable) {
        menuData?.menuView?.showErrorMessage(socialFeature.mapError(it))
    }

    /**
     * Only tracks the tap and posts a RequestRejectViewEvent. The network call is made by
     * rejectRequest(itemVM).
     */
    override fun onRequestRejectClicked(itemVM: RequestCenterItemVM) {
        val position = (pageVM as? RequestCenterPageVM)?.items?.indexOf(itemVM) ?: 0
        // A missing opponent id is tracked as "", so this event is sent even for channels that
        // rejectRequest would skip.
        sendAction(
            channelUrl = itemVM.group.channelUrl,
            otherUserId = (itemVM.group as? IOneToOneChatChannel)?.opponent?.dream11UserId?.toString()
                ?: "",
            selectedValue = "reject",
            position = position
        )

        postViewEvent(
            RequestRejectViewEvent(
                1,
                itemVM
            )
        )
    }

    /**
     * trackReject always runs, but the reject call is sent only when an opponent id exists.
     */
    fun rejectRequest(itemVM: RequestCenterItemVM) {
        trackReject(channelUrl = itemVM.group.channelUrl, selectedValue = "reject")
        (itemVM.group as? IOneToOneChatChannel)?.opponent?.dream11UserId?.let { userId ->
            val disposable = socialFeature.getOpponentInfo(userId)
                .subscribeOn(BackgroundSchedulers.io())
                .doOnSubscribe { showProgress() }
                .flatMap {
                    return@flatMap rejectRequest(itemVM, it)
                }
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSuccess { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe({ onRejectResult(itemVM, it) }, { onRejectError(it) })
            compositeDisposable.add(disposable)
        }
    }

    /**
     * On false the item stays in the list.
     */
    private fun onRejectResult(itemVM: RequestCenterItemVM, it: Boolean) {
        if (it) {
            (pageVM as? RequestCenterPageVM)?.removeItem(itemVM)
        }
    }

    /**
     * Progress has already been hidden by doOnError before this shows the mapped error.
     */
    private fun onRejectError(it: Throwable) {
        menuData?.menuView?.showErrorMessage(socialFeature.mapError(it))
    }

    private fun rejectRequest(
        itemVM: RequestCenterItemVM,
        it: GetOpponentInformationForChatWindowQuery.Data
    ): Single<Boolean> {
        return socialFeature.rejectRequest(itemVM.group.channelUrl, it.user.userGuid ?: "")
    }

    /**
     * position is zero-based: position 0 is reported as "Request1".
     */
    fun sendAction(channelUrl: String, otherUserId: String, selectedValue: String, position: Int) {
        invokeQuietly {
            ActionEvent.track(
                tracker = socialFeature,
                requestTitle = menuData?.requestTitle ?: "",
                selectedValue = selectedValue,
                pageNumber = "Request${position + 1}",
                isRequestPending = isRequestPending,
                channelUrl = channelUrl
            )
        }
    }

    fun trackReject(channelUrl: String, selectedValue: String) {
        compositeDisposable.add(
            invokeQuietly {
                ActionEvent.trackReject(
                    tracker = socialFeature,
                    selectedValue = selectedValue,
                    requestTitle = menuData?.requestTitle ?: "",
                    channelUrl = channelUrl,
                    flowName = "RequestRejectionFlow"
                )
            }
        )
    }

    /**
     * Affects only action events sent after this call.
     */
    fun setRequestPending(isRequestPending: Boolean) {
        this.isRequestPending = isRequestPending
    }

    /**
     * Returns null until setMenuData has been called.
     */
    fun getMenuData(): MenuData? {
        return menuData
    }
}
