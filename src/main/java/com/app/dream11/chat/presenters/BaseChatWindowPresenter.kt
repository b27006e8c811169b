package com.app.dream11.chat.presenters

import android.view.MotionEvent
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.chatReactions
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.helpers.DynamicContestCardHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import common.BasePresenter
import common.DataViewEvent
import common.DeepLinkMatcher
import common.FeatureProvider
import common.MessageOptions
import common.ResourceProvider
import common.SocialFeature
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.LinkPreview
import o.ReactionEvent2
import shared.AppFlowNavigator

/**
 * What the group and one-to-one chat windows share: on start it connects to chat and loads the
 * window's channel (getChannelObservable); onChannelReady picks what follows from the helpers here
 * (the latest messages by day, the messages others send as they arrive, typing, reactions, ...).
 * The group window takes them all; the one-to-one window (not in the build) takes no live
 * messages or reactions. The input bar's text goes out through the channel and the sent message
 * joins the list. A long press on a message's reactions opens the view-all sheet, and a reaction
 * the user removes there is taken off the message.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    val chatFeature: IChatFeature,
    val socialFeature: SocialFeature,
    val resourceProvider: ResourceProvider
) : BasePresenter<T>(), IChatWindowHandler, DreamRecyclerView.ScrollListener, IChatInputBarHandler,
    IMessageHandler, IReactionBottomSheetListener {

    protected var chatChannel: IChatChannel? = null
    protected var currentUserId: String = ""
    var numberOfMessagesSent = 0
    protected val chatWindowMessagingHelper = ChatWindowMessagingHelper()
    /** Each shown message's id with its timestamp. */
    protected val messageMap = HashMap<Long, Long>()

    abstract fun getVM(): T

    abstract fun getChannelObservable(): Observable<IChatChannel>

    abstract fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM)

    abstract fun getSourceNameForEvents(): String

    /** The window's view model, its picker holding the reaction set. */
    override fun initializeVM(): T = getVM().also { it.getBaseChatWindowVM().reactions.addAll(chatReactions) }

    override fun onStart(flowState: FlowState?) {
        super.onStart(flowState)
        compositeDisposable.add(
            chatFeature.connectChat()
                .flatMap { user ->
                    currentUserId = user.userId ?: ""
                    getChannelObservable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ channel ->
                    chatChannel = channel
                    val windowVM = pageVM.getBaseChatWindowVM()
                    windowVM.chatChannel = channel
                    onChannelReady(channel, windowVM)
                }, { onChannelError(it) })
        )
    }

    open fun onChannelError(e: Throwable) {
        pageVM?.getBaseChatWindowVM()?.shouldShowErrorState?.set(true)
        postError(e.message ?: e.toString())
    }

    /** The channel's URL from the window's flow state. */
    protected fun getChatUrl(): String = (flowState as BaseChatFlowState).getChatUrl()

    /** The latest page of messages, by day, a same-sender run showing its name once and its picture once. */
    fun loadInitialMessages(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            chatWindowMessagingHelper.fetchInitialMessages(chatChannel, this, currentUserId, resourceProvider, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages ->
                    windowVM.clearMessages()
                    chatWindowMessagingHelper.addListOfMessages(messages, ListDirection.BOTTOM, windowVM, messageMap)
                    chatChannel.markMessagesAsRead()
                }, { onChannelError(it) })
        )
    }

    /** The channel's unread messages, as the window opens, show as the window's unread count. */
    fun updateUnreadCount(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        windowVM.unreadCountString = chatChannel.unreadMessageCount.takeIf { it > 0 }?.toString()
    }

    /** Who of the other members is typing in this window's channel shows over the input bar. */
    fun observeTypingEvents(chatChannel: IChatChannel) {
        compositeDisposable.add(
            chatFeature.subscribeTypingEvent()
                .filter { it.channelUrl == chatChannel.channelUrl }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    pageVM.getBaseChatWindowVM().typingIndicatorText = chatWindowMessagingHelper.getTypingIndicator(
                        event.listOfTypingMembers.map { it.teamName ?: "" }, resourceProvider)
                }
        )
    }

    /** The window is connected to chat once its connection is made or made again; lost, reconnecting or failed, it is not. */
    fun subscribeForConnectionEvents(windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            chatFeature.subscribeNetworkConnectionEventHandler()
                .onErrorReturnItem(ConnectionEvent.CONNECTION_ERROR)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    windowVM.isConnectedWithSendbird.set(it == ConnectionEvent.CONNECTION_SUCCESS || it == ConnectionEvent.RECONNECTION_SUCCESS)
                }
        )
    }

    /** Messages others send to this window's channel join the list as they arrive, read as the loaded ones are. */
    fun subscribeForMessageEvents(windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            chatFeature.subscribeMessageEvents()
                .filter { it.channelUrl == chatChannel?.channelUrl }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    addMessage(it.newMessage, windowVM)
                    chatChannel?.markMessagesAsRead()
                }
        )
    }

    /** Channel changes (update, mute, freeze, ...) of this window's channel. */
    fun subscribeForChannelEvent() {
        compositeDisposable.add(
            chatFeature.subscribeChannelEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    data.chatChannelList.filter { it.channelUrl == chatChannel?.channelUrl }
                        .forEach { onChannelEvents(data.event, it) }
                }
        )
    }

    open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
    }

    /** A contest joined in JS (its RN_JOIN_PERFORMED update) sends the window's contest cards back to the backend for their new state. */
    fun subscribeForContestJoins(windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            FeatureProvider.getInstance().featureUpdater().featureUpdates
                .filter { it.eventType == EventType.RN_JOIN_PERFORMED }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { compositeDisposable.add(DynamicContestCardHelper().updateCurrentContestJoinedCardData(windowVM.listOfSections())) }
        )
    }

    /** Reactions other members add to or take off this window's messages show on those messages. */
    fun subscribeForReactionEvents(windowVM: BaseChatWindowVM) {
        compositeDisposable.add(
            chatFeature.subscribeMessageReactionEvent()
                .filter { it.channelUrl == chatChannel?.channelUrl }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    windowVM.listOfSections().flatMap { it.messages }
                        .filter { it.iMessage.messageId == data.reactionEvent.messageId }
                        .forEach { messageVM ->
                            messageVM.iMessage.sendbirdBaseMessage?.applyReactionEvent(data.reactionEvent)
                            showReactions(messageVM)
                        }
                }
        )
    }

    /** The message's reaction list, from the reactions its chat-service message now holds. */
    private fun showReactions(messageVM: ChatMessageVM) {
        val iMessage = messageVM.iMessage
        messageVM.reactions.setList(
            iMessage.getReactionData(iMessage.sendbirdBaseMessage) ?: ChatReactionData(emptyList(), currentUserId)
        )
    }

    /** Adds the user's reaction to the message through the channel, or takes it off when it is already theirs. */
    private fun toggleReaction(messageVM: ChatMessageVM, reactionKey: String, isSelfReaction: Boolean) {
        val channel = chatChannel ?: return
        val message = messageVM.iMessage.sendbirdBaseMessage ?: return
        val request = if (isSelfReaction) channel.removeMessageReaction(message, reactionKey)
        else channel.addMessageReaction(message, reactionKey)
        compositeDisposable.add(
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    message.applyReactionEvent(event)
                    showReactions(messageVM)
                }, { postError(it.message ?: it.toString()) })
        )
    }

    /** Opens the reaction overlay over the pressed message at the touch point. */
    private fun showReactionOverlay(messageVM: ChatMessageVM, event: MotionEvent) {
        val windowVM = pageVM?.getBaseChatWindowVM() ?: return
        windowVM.longPressOption.set(ReactionViewPositionData(messageVM, event.rawX, event.rawY))
        windowVM.shouldShowReaction.set(true)
    }

    /** A message joins the bottom of its day as a loaded page does: its flags set, a same-sender run continued. */
    protected fun addMessage(message: IMessage, windowVM: BaseChatWindowVM): ChatMessageVM {
        val messageVM = chatWindowMessagingHelper.getMessageVM(message, this, resourceProvider, currentUserId)
        chatWindowMessagingHelper.addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, windowVM, messageMap)
        return messageVM
    }

    open fun canUserSendMessage(): Boolean = chatChannel != null

    override fun onSendTextMessageRequested(text: String, urlPreview: LinkPreview?) {
        val channel = chatChannel ?: return
        if (text.isBlank() || !canUserSendMessage()) return
        addSentMessage(channel.sendTextMessage(text, MessageOptions(), getSourceNameForEvents()))
    }

    override fun onUserMessageTyping(text: String) {
        chatChannel?.sendTypingEvent(text.isNotEmpty())
    }

    override fun onAddImageClick() {
    }

    override fun onAddGIFClick() {
        postDataViewEvent(DataViewEvent(SHOW_GIF_BOTTOM_SHEET, null))
    }

    /** Sends a media picked in the GIF sheet to the channel; the sent message joins the list. */
    fun sendGifMessage(mediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int, label: String) {
        val channel = chatChannel ?: return
        if (!canUserSendMessage()) return
        addSentMessage(channel.sendGiphyGifStickerMediaMessage(label, mediaUrl, mediaType, width, height, getSourceNameForEvents(), mediaId))
    }

    /** A message that the channel reports sent joins the list, which goes to it; a failure is shown. */
    private fun addSentMessage(events: Observable<ChatChannelMessageEvent>) {
        compositeDisposable.add(
            events
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    val message = event.message
                    if (event.event == MessageEvent.SENT && message != null) {
                        numberOfMessagesSent++
                        addMessage(message, pageVM.getBaseChatWindowVM())
                        postDataViewEvent(DataViewEvent(SCROLL_TO_BOTTOM, null))
                    } else {
                        event.error?.let { postError(it) }
                    }
                }, { postError(it.message ?: it.toString()) })
        )
    }

    /** The GIF sheet's media-type and search events are analytics (ChatEventHelper, not in the build yet). */
    open fun sendMediaTypeSelectedEvent(mediaType: String) {
    }

    open fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, searchResult: Int) {
    }

    override fun onCreateContestClick() {
    }

    override fun onReactionOverlayDismissed(dismissed: Boolean) {
        pageVM?.getBaseChatWindowVM()?.shouldShowReaction?.set(false)
    }

    override fun onReactionSelected(reactionClicked: ReactionEvent2) {
        val windowVM = pageVM?.getBaseChatWindowVM() ?: return
        windowVM.shouldShowReaction.set(false)
        val messageVM = windowVM.longPressOption.get()?.messageVM ?: return
        val isSelfReaction = messageVM.iMessage.getReactionData(messageVM.iMessage.sendbirdBaseMessage)
            ?.reactionModelList?.any { it.key == reactionClicked.key && it.userIds.contains(currentUserId) } == true
        toggleReaction(messageVM, reactionClicked.key, isSelfReaction)
    }

    override fun onRetryClick() {
        pageVM?.getBaseChatWindowVM()?.shouldShowErrorState?.set(false)
        // onStart subscribes to the channel's events again: the earlier subscriptions go first.
        compositeDisposable.clear()
        onStart(flowState)
    }

    override fun onScrollBottomButtonClick() {
        pageVM?.getBaseChatWindowVM()?.canShowScrollBottomButton?.set(false)
        postDataViewEvent(DataViewEvent(SCROLL_TO_BOTTOM, null))
    }

    /** The scroll-to-bottom button follows the list's position in the window (BaseChatWindowFragment). */
    override fun onRecyclerScrolled(dx: Int, dy: Int, computeVerticalOffset: Int, visibleItemCount: Int, totalItemCount: Int) {
    }

    override fun onUserProfileRequested(userId: String, userTeamName: String) {
    }

    /** A link in a message opens in the in-app web page; an app deep link opens the screen it names. */
    override fun onLinkClicked(url: String) {
        if (DeepLinkMatcher.isDeepLink(url)) {
            compositeDisposable.add(AppFlowNavigator().getFlowForDeepLink(url).subscribe { postFlowState(it) })
            return
        }
        postFlowState(FlowState(FlowStates.WEBVIEW).apply { putExtra("url", url) })
    }

    override fun onLinkLongClicked(url: String) {
    }

    override fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent) {
        showReactionOverlay(messageVM, event)
    }

    override fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent) {
        showReactionOverlay(messageVM, event)
    }

    override fun onContestJoinRequested(contestCard: ChatContestCard) {
    }

    override fun onContestCardClicked(contestCard: ChatContestCard, matchStatus: MatchStatus) {
    }

    override fun onTeamShareCardClicked(message: IMessage, sharedTime: String, isSentBySelf: Boolean) {
    }

    override fun onGetSharedTeamClicked(message: IMessage, source: String) {
    }

    override fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean) {
    }

    /** A template message's button opens its path as a link in a message does. */
    override fun onAdminMessageCTAClicked(actionUrl: String, templateType: String?) {
        onLinkClicked(actionUrl)
    }

    override fun onReplyMessageClicked(customType: String, replyMessage: ReplyMessage) {
    }

    override fun onGIFLoadingResponse(mediaId: String, error: Throwable?) {
    }

    override fun onGifPlayToggle(gifState: String, messageCustomType: String?, mediaType: String?) {
    }

    /** A tapped picture opens on the full-screen image screen. */
    override fun onChatImageClicked(imageUrl: String, message: IMessage) {
        postFlowState(FlowState(FlowStates.FULL_SCREEN_IMAGE).apply { putExtra("imageUrl", imageUrl) })
    }

    override fun onMessageReactionClicked(messageVM: ChatMessageVM, reaction: ChatReactionItemVM) {
        val key = reaction.reaction.get()?.key ?: return
        toggleReaction(messageVM, key, reaction.isSelfReaction.get())
    }

    /** Asks the window to open the view-all sheet over the message's reactions. */
    override fun openReactionBottomSheet(messageVM: ChatMessageVM) {
        val message = messageVM.iMessage
        val reactions = message.getReactionData(message.sendbirdBaseMessage)?.reactionModelList
        if (reactions.isNullOrEmpty()) return
        postDataViewEvent(
            DataViewEvent(
                SHOW_REACTION_BOTTOM_SHEET,
                ChatReactionViewAllBottomSheetFlowState(
                    ArrayList(reactions), message.messageId, chatChannel?.channelUrl, message.senderId,
                    chatChannel?.isGroupChannel == false
                )
            )
        )
    }

    /** The user took their reaction off the message in the view-all sheet. */
    override fun removeReaction(messageId: Long, reactionKey: String?) {
        val key = reactionKey ?: return
        val messageVM = pageVM?.getBaseChatWindowVM()?.listOfSections()?.flatMap { it.messages }
            ?.firstOrNull { it.iMessage.messageId == messageId } ?: return
        toggleReaction(messageVM, key, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    companion object {
        /** Asks the window to open the GIF sheet. */
        const val SHOW_GIF_BOTTOM_SHEET = 21

        /** Asks the window to open the view-all reactions sheet (the payload is its flow state). */
        const val SHOW_REACTION_BOTTOM_SHEET = 22

        /** Asks the window to show its newest message. */
        const val SCROLL_TO_BOTTOM = 23
    }
}
