/*
 * Holds the data-binding state for the chat list screen and sends user actions and events from
 * child view models to one nullable ChatListHandler. ChatListLiveVM reports list size changes
 * through onListUpdate, which passes the size to chatListSize, the pending-request carousel and
 * the suggested-people model. Derived fields combine that size with isLoading and hasError to
 * choose between the loading, error and empty states. Each child view model gets a callback object
 * that routes back to the handler, so a null handler turns every action into a no-op.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import common.FlowListener as BannerListener
import com.app.dream11.model.ErrorModel as ErrorMessage
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.Observable
import common.PagerAnimationViewModel
import o.PendingRequestCallback
import o.ProfileCallback
import common.ResourceProvider

class ChatListVM(val handler: ChatListHandler?, val resourceProvider: ResourceProvider,
                 val paginationListener: PaginationRecyclerView.Listener?,
                 val channelEventObservable: () -> Observable<ChannelData>,
                 val shouldShowH2HBand : Boolean,
                 val shouldShowBanners: Boolean,
                 val listener : BannerListener,
                 val scrollDuration: Long = 0L,
                 val shouldShowGLBand : Boolean) : BaseObservable() {

    /**
     * Written only inside the isErrorStateToBeShown combiner, so it holds the result of the latest
     * combined emission; onListUpdate and setAnimationActive read it.
     */
    var isEmptyStateToBeShown = false
    val chatListSize = RxObservableField(0)
    /**
     * Suggested people are shown at or below this size: a size of 5 shows them and a size of 6
     * hides them.
     */
    val suggestPeopleVisibilityThreshold = 5

    /**
     * Receives events from ChatListLiveVM: clicks and scroll-to-top requests go to the handler,
     * and size changes go to onListUpdate.
     */
    private val chatListListHandler = object : ChatListLiveVM.ChatListLiveHandler {

        override fun onItemClicked(item: ChatListItemVM) {
            handler?.onGroupItemClicked(item)
        }

        override fun onListUpdate(newSize: Int) {
            this@ChatListVM.onListUpdate(newSize)
        }

        override fun listScrollToTop() {
            handler?.listScrollToTop()
        }


    }

    val chatListLiveVM = ChatListLiveVM(channelEventObservable, resourceProvider,
            shouldShowH2HBand, shouldShowGLBand, chatListListHandler)

    /**
     * Shares the new size with every dependent model and then asks the handler to refresh the
     * empty state and the suggested-people visibility.
     */
    fun onListUpdate(newSize: Int) {
        chatListSize.set(newSize)
        pendingRequestCarousalVM.chatListFilled.set(newSize>0)
        // Passes the flag that isErrorStateToBeShown last derived from size, loading and error;
        // onListUpdate does not compute it itself.
        handler?.showHideEmptyState(isEmptyStateToBeShown)
        suggestedPeopleVM.chatListSize.set(newSize)
        handler?.showSuggestedPeople(newSize <= suggestPeopleVisibilityThreshold)
    }

    private val pagerAnimationHandler = object : PagerAnimationViewModel.OnPageSelectedListener{

        override fun onPageSelected(position: Int) {
            handler?.onPageSelected(position)
        }
    }

    private val emptyStateHandler = object : ChatEmptyStateVM.IChatEmptyStateHandler{

        override fun onCreateGroupClicked() {
            handler?.onCreateGroupRequested()
        }

        override fun onStartDMClicked() {
            handler?.onStartDMRequested()
        }

    }


    /**
     * When the empty state does not apply, the request is ignored and the pager animation keeps
     * its current value.
     */
    fun setAnimationActive(animationToBeShown: Boolean){
        if (isEmptyStateToBeShown)
            emptyStateVM.pagerAnimationVM.isActive.set(animationToBeShown)
    }


    // Binding variable id and the adapter_chat_list_item layout
    var itemBinding: ItemBinding<ChatListItemVM> = ItemBinding.of(46, 2131558461)
    val hasError = RxObservableField(false)
    /**
     * Starts true, so an empty list counts as loading until the first load finishes.
     */
    val isLoading = RxObservableField(true)
    val isPaginationEnabled = ObservableBoolean(false)
    /**
     * True only for an empty list that is still loading: a size of 3 while loading gives false, so
     * existing rows stay visible during a refresh.
     */
    val isLoadingStateToBeShown = RxObservableField(Observable.combineLatest(chatListSize.asObservable(),
            isLoading.asObservable()) { size, isLoading -> size == 0 && isLoading})
    // Also records whether the empty state applies
    val isErrorStateToBeShown = RxObservableField(Observable.combineLatest(chatListSize.asObservable(),
            isLoading.asObservable(), hasError.asObservable(), { size, isLoading, hasError ->
        isEmptyStateToBeShown = size == 0 && !isLoading && !hasError
        // With size 0 and loading finished, hasError true gives the error state, while hasError
        // false sets the empty flag instead; any non-zero size clears both.
        size == 0 && !isLoading && hasError
    }))

    /**
     * The add-group button appears only once the list has at least one item.
     */
    val isAddGroupButtonToBeShown = RxObservableField(chatListSize.asObservable().map {
        it>0
    })


    /**
     * Routes the empty state's create-group, start-DM and page-selection events to the handler.
     */
    val emptyStateVM = ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)
    val showSwipeToRefresh = ObservableBoolean(false)
    val pullToRefresh: () -> Unit = {
        handler?.onPullToRefresh()
    }

    var paginationVM = PaginationVM()

    fun onRetryClick(){
        handler?.onRetryClicked()
    }

    val pendingRequestCallback = object : PendingRequestCallback {

        override fun showHideProgressBar(showProgressBar: Boolean) {
            handler?.progressBarVisibility(showProgressBar)
        }

        override fun showErrorMessage(message: ErrorMessage) {
            handler?.showErrorMessage(message)
        }

    }

    /**
     * Its chatListFilled flag is updated from onListUpdate whenever the list size changes.
     */
    val pendingRequestCarousalVM = PendingRequestCarousalVM(pendingRequestCallback)
    val promotionBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

    val recommendedProfileCallback = object : ProfileCallback {

        override fun showWarningMessage(message: String) {
            handler?.showWarningMessage(message)
        }

        override fun onError(message: ErrorMessage) {

        }

        override fun onSuccess(message: String) {

        }
    }

    val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

    val chatListFABClicked: () -> Unit = {
        handler?.showFABOptionPopup()
    }

    /**
     * Implemented by the screen; every call is made with a safe call on the nullable handler.
     */
    interface ChatListHandler {
        fun showFABOptionPopup()
        fun onPageSelected(position: Int)
        fun onGroupItemClicked(item : ChatListItemVM)
        fun onCreateGroupRequested()
        fun onStartDMRequested()
        fun onRetryClicked()
        fun onPullToRefresh()
        fun listScrollToTop()
        fun showHideEmptyState(isEmptyStateToBeShown: Boolean)
        fun progressBarVisibility(isVisible: Boolean)
        fun showErrorMessage(message: ErrorMessage)
        fun showWarningMessage(message: String)
        fun showSuggestedPeople(shouldShow : Boolean)
    }
}
