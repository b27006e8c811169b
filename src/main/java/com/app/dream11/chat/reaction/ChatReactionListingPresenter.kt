/*
 * Backs a bottom sheet that lists the users who reacted to a chat message, loading their details
 * in pages. initializeVM merges the reaction groups from the flow state into one ordered id list
 * and moves the current user to the front. postPageVM fetches the first page, and
 * onRequestNextPage fetches each later one. Each page takes a slice of ids chosen by pageNo, sends
 * it to getChannelUsers, maps the result into row VMs, appends them to the page VM, and then
 * advances pageNo. Row callbacks and the message button handler become data view events or calls
 * on the bottom sheet listener.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView.Listener as IPaginationListener
import com.app.dream11.model.FlowState
import common.AbstractPresenter
import o.ReactionBottomSheetTabLoadFailedEvent as ChatTabLoadFailed
import common.DataViewEvent
import o.DirectMessageFlag as DmChannel
import common.ErrorCode
import common.ErrorMessage
import common.ResourceProvider as IResourceProvider
import common.SocialFeature as ISocialFeature
import common.ChannelUrl as Message
import common.MessageButtonHelper.MessageButtonClickHandler
import common.ReactionId as ReactionKey
import o.MessageId as SentAt
import common.TaskRunner
import com.app.dream11.model.ErrorModel as UiErrorModel
import common.SenderId as UserId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChatReactionListingPresenter(
    val socialFeature: ISocialFeature,
    val resourceProvider: IResourceProvider
) : AbstractPresenter<ChatReactionListingVM>(), IPaginationListener, IChatReactionUserItemHandler {
    /**
     * Number of ids requested per fetch; with pageNo it sets the slice that getUserListForPage
     * returns.
     */
    private val pageSize = 20
    /**
     * Starts at 1 and is incremented only after a successful fetch, so after a failure the next
     * call requests the same slice again.
     */
    private var pageNo = 1
    /**
     * Flat id list built once in initializeVM; removing a row in onTapToRemoveClicked does not
     * shrink it.
     */
    private val userList = ArrayList<String>()
    private var listener: IChatReactionBottomSheetListener? = null

    override fun initializeVM(): ChatReactionListingVM {
        // Ids from every reaction group are appended in order, so a user found in two groups
        // appears twice.
        getReactionDataFlowState()?.forEach {
            userList.addAll(it.userIds)
            // The current user is listed first
            if (userList.contains(socialFeature.getUserId().toString())) {
                userList.remove(socialFeature.getUserId().toString())
                userList.add(0, socialFeature.getUserId().toString())
            }
        }
        return ChatReactionListingVM(this)
    }

    override fun postPageVM(vm: ChatReactionListingVM) {
        super.postPageVM(vm)
        // The first fetch starts only after the VM is posted, because the fetch callbacks write to
        // pageVM.
        fetchUserInfoList()
    }

    fun getReactionDataFlowState(): ArrayList<ChatReactionModel>? {
        return (flowState as? ChatReactionUserListingFlowState)?.reactions
    }

    fun setListener(chatReactionBottomSheetListener: IChatReactionBottomSheetListener?) {
        listener = chatReactionBottomSheetListener
    }

    fun isDMChannel(): Boolean {
        // Returns false when the flow state is of another type.
        return (flowState as? ChatReactionUserListingFlowState)?.isDM ?: false
    }

    fun fetchUserInfoList() {
        val list = getUserListForPage()
        // An empty slice, for example when there are no reactions, makes no request and leaves the
        // loading flags unchanged.
        if (list.isEmpty()) return
        compositeDisposable.add(
            socialFeature.getChannelUsers(list)
                .doOnSubscribe {
                    // The first page shows the full-page loader; later pages show the pagination
                    // footer loader instead.
                    pageVM.isLoading.set(pageNo == 1)
                    pageVM.paginationVM.isLoading = pageNo > 1
                    pageVM.hasError.set(false)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onUserListFetchSuccess(it)
                }, {
                    onUserListFetchFailure(it)
                })
        )
    }

    fun getUserListForPage(): List<String> {
        // Example with 45 ids: page 2 gives temp 40 and the slice 20..40; page 3 gives temp 60, so
        // the slice is clipped to 40..45, which is 5 ids.
        val temp = pageNo * pageSize
        return if (userList.size <= temp) userList.subList(temp - pageSize, userList.size)
        else userList.subList(temp - pageSize, temp)
    }

    /**
     * With 45 ids, page 2 checks 45 > 40 and returns true, while page 3 checks 45 > 60 and returns
     * false, which turns pagination off.
     */
    private fun hasNextPage(pageNo: Int) = userList.size > (pageNo * pageSize)

    fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
        pageVM.isLoading.set(false)
        pageVM.paginationVM.isLoading = false
        val list = mapToReactionUserItemVM(data.reactionUserDetails)
        pageVM.userList.addAll(list)
        // Uses the page just loaded, before pageNo is incremented.
        pageVM.isPaginationEnabled.set(hasNextPage(pageNo))
        pageNo++
    }

    fun onUserListFetchFailure(it: Throwable) {
        val errorModel = socialFeature.getErrorModel(it)
        pageVM.isLoading.set(false)
        pageVM.paginationVM.isLoading = false
        // If no rows are shown yet, the whole list switches to its error state; otherwise the
        // loaded rows stay and an error event is posted.
        if (pageVM.userList.isEmpty()) {
            pageVM.hasError.set(true)
        } else {
            postDataViewEvent(
                DataViewEvent(
                    SHOW_ERROR,
                    socialFeature.mapError(it)
                )
            )
        }
        // The load-failure tracking event is sent only when the first page fails.
        if (pageNo == 1) sendTabLoadFailedEvent(
            errorModel.error.httpCode,
            errorModel.error.msgText
        )
    }

    fun mapToReactionUserItemVM(list: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {
        val isDMChannel = isDMChannel()
        // Holds the current user's id, which is compared as a string with each item id to detect
        // the self row.
        val hasTeamName = socialFeature.getUserId()
        val chatReactionUserListItemVM = ArrayList<ChatReactionUserItemVM>()
        // In a non-DM channel every row gets this first reaction's key.
        val firstReactionKey = getReactionDataFlowState()?.firstOrNull()?.key
        val isFavourite = socialFeature.hasFavouriteTeamName()
        if (list != null) {
            for (item in list) {
                item?.let { it ->
                    val reactionKey = if (isDMChannel) {
                        // In a DM, each row gets the key of the first reaction group whose ids
                        // contain this user.
                        getReactionDataFlowState()?.firstOrNull { it.userIds.contains(item.id) }?.key
                    } else {
                        firstReactionKey
                    }
                    val isSelf = hasTeamName.toString() == it.id
                    val teamNameString = if (isSelf) {
                        resourceProvider.getString(R.string.chat_self_user_team_name)
                    } else {
                        it.teamName
                    }
                    val chatReactionUserItemVM = ChatReactionUserItemVM(
                        it.id.toIntOrNull(),
                        it.userGuid,
                        it.profilePicUrl,
                        it.teamName,
                        teamNameString,
                        it.userFullName,
                        isSelf,
                        reactionKey,
                        isFavourite,
                        isDMChannel,
                        this
                    )
                    // The self row is placed at the front of this page's rows, and null items are
                    // skipped.
                    if (isSelf) chatReactionUserListItemVM.add(0, chatReactionUserItemVM) else chatReactionUserListItemVM.add(chatReactionUserItemVM)
                }
            }
        }
        return chatReactionUserListItemVM
    }

    override fun onRequestNextPage() {
        fetchUserInfoList()
    }

    private val messageButtonClickHandler = object : MessageButtonClickHandler {
        override fun openDMChat(state: FlowState) {
            postDataViewEvent(DataViewEvent(OPEN_DM_CHAT, state))
        }

        override fun showWarning(msg: String) {
            postDataViewEvent(DataViewEvent(SHOW_WARNING_MESSAGE, msg))
        }

        override fun showError(errorModel: UiErrorModel) {
            postDataViewEvent(DataViewEvent(SHOW_ERROR, errorModel))
        }

        override fun showProgressBar(isPageLoading: Boolean) {
            showHideProgressBar(isPageLoading)
        }

        override fun openMessageRequestForm(state: FlowState) {
            postDataViewEvent(DataViewEvent(OPEN_MESSAGE_REQUEST_FORM, state))
        }
    }

    fun getMessageId(): Long {
        // Returns 0 when the flow state is not the reaction listing state.
        return (flowState as? ChatReactionUserListingFlowState)?.messageId ?: 0L
    }

    fun getChannelUrl(): String? {
        return (flowState as? ChatReactionUserListingFlowState)?.channelUrl
    }

    fun getSenderId(): String? {
        return (flowState as? ChatReactionUserListingFlowState)?.senderId
    }

    override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) {
        compositeDisposable.add(
            socialFeature.getChannelInfo(itemVM.userGuid ?: return)
                .doOnSubscribe {
                    showHideProgressBar(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    showHideProgressBar(false)
                }
                .doOnError {
                    showHideProgressBar(false)
                }
                .subscribe({
                    // Pairs the startChat value with the row so the view can choose which chat
                    // action to run.
                    postDataViewEvent(DataViewEvent(MESSAGE_BUTTON_CLICK, Pair(it.startChat, itemVM)))
                }, {
                    postDataViewEvent(DataViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
                })
        )
    }

    override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) {
        // Only the displayed row is removed here; userList keeps the id.
        pageVM.userList.remove(itemVM)
        // The listener gets how many reacted, less the user: pages not loaded yet count too. The
        // sheet closes when no row is left.
        listener?.removeReaction(itemVM.reactionKey, userList.size - 1)
        if (pageVM.userList.isEmpty()) {
            listener?.dismissBottomSheet()
        }
    }

    override fun onProfileClicked(userId: Int?) {
        val state = ProfileHolderFlowState(
            userId,
            referrer = "reaction_bottom_sheet"
        )
        postDataViewEvent(DataViewEvent(OPEN_USER_PROFILE, state))
        // The sheet closes after the profile event has been posted.
        listener?.dismissBottomSheet()
    }

    fun getMessageButtonClickHandler(): MessageButtonClickHandler {
        return messageButtonClickHandler
    }

    fun sendTabLoadFailedEvent(errorCode: Int, errorMessage: String) {
        // The reaction key is read on the calling thread, while the other event properties are
        // built inside the TaskRunner task.
        val reactionKeyFirst = if (!isDMChannel())
            getReactionDataFlowState()?.firstOrNull()?.key else null
        TaskRunner.execute {
            val message = Message(getChannelUrl().orEmpty())
            val sentAt = SentAt(getMessageId())
            // A missing or non-numeric sender id is tracked as -1.
            val userId = UserId(getSenderId()?.toLongOrNull() ?: -1L)
            val reactionKey = ReactionKey(reactionKeyFirst.orEmpty())
            val dmChannel = DmChannel(isDMChannel())
            val errorCodeProperty = ErrorCode(errorCode)
            val errorMessageProperty = ErrorMessage(errorMessage)
            socialFeature.trackEvent(
                ChatTabLoadFailed(
                    message,
                    errorCodeProperty,
                    errorMessageProperty,
                    dmChannel,
                    sentAt,
                    reactionKey,
                    userId
                )
            )
        }
    }

    companion object {
        /**
         * Event ids carried in DataViewEvent; the view tells the actions apart by these values.
         */
        const val SHOW_ERROR = 0
        const val MESSAGE_BUTTON_CLICK = 1
        const val SHOW_WARNING_MESSAGE = 2
        const val OPEN_USER_PROFILE = 3
        const val OPEN_MESSAGE_REQUEST_FORM = 4
        const val OPEN_DM_CHAT = 5
    }
}
