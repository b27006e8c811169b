/*
 * Wraps one chat message as a data-binding view model for a chat row, exposing bindable flags and
 * derived text for the layout. At construction it picks child view models from the message's
 * runtime type: contest cards, team share cards, URL previews and reactions, with admin templates
 * and GIF/sticker media built lazily on first access. Every gesture from those children is
 * forwarded to one optional messageHandler, assigned after construction; until it is set,
 * callbacks are dropped by the safe calls. Instances sort by message timestamp through compareTo.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import common.DateUtils
import common.GifMessageViewModel as GifMediaVM
import common.ResourceProvider
import common.TimeProvider
import common.disposeSafely
import io.reactivex.Observable
import o.UiSchedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import o.IoSchedulers

class ChatMessageVM(
    message: IMessage,
    private val resourceProvider: ResourceProvider
) : BaseObservable(), Comparable<ChatMessageVM>, UrlPreviewVM.URLPreviewClickListener,
    ReplyToMessageVM.ReplyMessageHandler, GifMediaVM.GifToggleListener {

    /**
     * Replacing the message only calls notifyChange to refresh all bindings; child view models and
     * fields already derived from the earlier message (contest card, team card, URL preview,
     * reactions, fileCommentMessageVisibility) are not rebuilt.
     */
    var iMessage: IMessage = message
        set(value) {
            field = value
            notifyChange()
        }
    var messageState: ObservableField<ChatMessageState> =
        ObservableField(ChatMessageState.SENT)
    var isSentBySelf = false
    var messageHandler: IMessageHandler? = null
    /**
     * Holds the running highlight animation while it plays; animatorListener sets and clears it.
     */
    var objectAnimator: Animator? = null
    /**
     * Assigned from outside; while null, onReplyMessageClicked does nothing.
     */
    var parentMessageVM: ReplyToMessageVM? = null

    @get:Bindable
    var showProfilePic: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showProfilePic)
        }

    @get:Bindable
    var showUserTeamName: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showUserTeamName)
        }
    val tagID: Int = R.id.chatTimeTV

    /**
     * Null when the message has no link preview; this view model is passed in as the preview's
     * click listener.
     */
    var urlPreviewVM: UrlPreviewVM? = iMessage.linkPreview?.let {
        UrlPreviewVM(it, this)
    }
    val onLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {
        override fun onUrlLinkClicked(url: String) {
            messageHandler?.onLinkClicked(url)
        }

        override fun onUrlLinkLongClicked(url: String) {
            messageHandler?.onLinkLongClicked(url)
        }
    }
    /**
     * Evaluated once at construction: true only for non-null, non-empty message text.
     */
    var fileCommentMessageVisibility = iMessage.message?.isNotEmpty() ?: false
    /**
     * Messages that are not FileMessage start with an empty URL, which makes isFileExits false.
     */
    var shareImageUrl: String = (iMessage as? FileMessage)?.fileUrl ?: ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.shareImageUrl)
        }

    @get:Bindable
    val isFileExits: Boolean
        get() {
            return shareImageUrl.isNotEmpty()
        }

    fun getSenderId() = iMessage.senderId

    /**
     * Needs both non-null text and a preview: text containing "****" hides the preview, and null
     * text gives false even when urlPreviewVM exists.
     */
    fun isUrlPreviewToBeShown(): Boolean {
        return iMessage.message?.let {
            urlPreviewVM != null && !it.contains("****")
        } ?: false
    }

    val senderName: String
        get() =
            if (isSentBySelf) resourceProvider.getString(R.string.you) else
                iMessage.senderTeamName.orEmpty()

    fun isSameSender(message: ChatMessageVM) = message.getSenderId() == this.getSenderId()
    /**
     * Ascending by messageTimestamp; equal timestamps return 0, so a stable sort keeps such
     * messages in their existing order.
     */
    override fun compareTo(other: ChatMessageVM): Int {
        return when {
            iMessage.messageTimestamp > other.iMessage.messageTimestamp -> 1
            iMessage.messageTimestamp < other.iMessage.messageTimestamp -> -1
            else -> 0
        }
    }

    val messageHighlightDuration = 5000L

    /**
     * On end or cancel the animation drops all its listeners and the stored reference is cleared,
     * so the view model does not keep a finished animator.
     */
    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            objectAnimator = animation
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            animation.removeAllListeners()
            objectAnimator = null
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * These lambdas are created once and shared by the card view models, so card gestures all
     * reach the current messageHandler.
     */
    private val onJoinRequest: (ChatContestCard) -> Unit = { messageHandler?.onContestJoinRequested(it) }
    private val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit = { card: ChatContestCard, matchStatus: MatchStatus ->
        messageHandler?.onContestCardClicked(
            card, matchStatus
        )
    }
    private val onMessageCardLongClicked: (MotionEvent) -> Unit = { event ->
        messageHandler?.onMessageLongClicked(this, event)
    }

    private val onMessageCardDoubleTapped: (MotionEvent) -> Unit = { event ->
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    /**
     * Branch order decides the card: a message matching IContestCardMessage takes the first
     * branch, and a null contestCard there yields no card, while IAutomaticContestCard always
     * builds one. The current time is captured once as a Date when this view model is created.
     */
    val chatDynamicContestCard: DynamicChatContestCardVM? = when (iMessage) {
        is IContestCardMessage -> (iMessage as IContestCardMessage).contestCard?.run {
            DynamicChatContestCardVM(
                this,
                onJoinRequest,
                onLeagueCardClicked,
                Date(TimeProvider.currentTimeMillis()),
                resourceProvider,
                (iMessage as IContestCardMessage).queryObservable,
                onMessageCardLongClicked,
                onMessageCardDoubleTapped
            )
        }

        is IAutomaticContestCard -> DynamicChatContestCardVM(
            (iMessage as IAutomaticContestCard).contestCard,
            onJoinRequest,
            onLeagueCardClicked,
            Date(TimeProvider.currentTimeMillis()),
            resourceProvider,
            (iMessage as IAutomaticContestCard).queryObservable,
            onMessageCardLongClicked,
            onMessageCardDoubleTapped
        )

        else -> null
    }
    /**
     * Sends the message time formatted with the pattern "dd MMMM, hh:mm aaa" (day, full month
     * name, 12-hour time with AM/PM marker).
     */
    private fun onTeamShareCardClicked() {
        val date = Date(iMessage.messageTimestamp)
        messageHandler?.onTeamShareCardClicked(
            iMessage,
            DateUtils.formatDate(
                date,
                "dd MMMM, hh:mm aaa"
            ), isSentBySelf
        )
    }

    /**
     * The handler receives the fixed source label "TeamCard" along with the message.
     */
    private fun onGetSharedTeamClicked() {
        messageHandler?.onGetSharedTeamClicked(
            iMessage,
            "TeamCard"
        )
    }

    /**
     * Subscribes to the card's match-data query on the IO scheduler and stores the result on the
     * card's view model.
     */
    private fun fetchDynamicMatchData(
        vm: TeamShareCardVm,
        queryObservable: (TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>
    ) {
        // Disposes any earlier subscription first, so repeated fetches for the same card never run
        // side by side.
        vm.disposable?.disposeSafely()
        // No observeOn is applied, so both callbacks run on the thread the query emits on; success
        // leaves dynamicDataLoading untouched, while errors reset both flags.
        vm.disposable = queryObservable(vm.teamShareCardModel)
            .doOnSubscribe {
                vm.dynamicDataLoading = true
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ data ->
                vm.matchData.set(data)
                // Becomes null when the response has no match or no status.
                vm.teamShareCardModel.match.matchStatus = data.match?.status?.rawValue
                messageHandler?.trackTeamCardLoaded(iMessage, isSentBySelf)
            }, {
                vm.dataLoaded = false
                vm.dynamicDataLoading = false
            })
    }


    /**
     * Built only when the message is a TeamShareCardMessage with a non-null teamShareCard;
     * fetchDataOp casts its argument back to TeamShareCardVm before fetching.
     */
    val dynamicTeamShareCard: TeamShareCardVm? =
        (iMessage as? TeamShareCardMessage)?.let { teamShareCardMessage ->
            teamShareCardMessage.teamShareCard?.let { teamShareCardModel ->
                TeamShareCardVm(
                    iMessage.message,
                    teamShareCardModel,
                    onTeamCardClicked = {
                        onTeamShareCardClicked()
                    },
                    onGetTeamClicked = {
                        onGetSharedTeamClicked()
                    },
                    fetchDataOp = {
                        fetchDynamicMatchData(it as TeamShareCardVm, teamShareCardMessage.queryObservable)
                    },
                    resourceProvider = resourceProvider,
                    isTeamShareInChatEnabled = teamShareCardMessage.isTeamShareEnabled,
                    onCardLongClicked = onMessageCardLongClicked,
                    onCardDoubleTapped = onMessageCardDoubleTapped
                )
            }
        }

    @get:Bindable
    var isMessageHighLightNeeded: Boolean = false
        set(value) {
            field = value
            // Only a true value notifies bindings; the scheduled reset writes false without a
            // notification, and each new true schedules its own reset 400 ms later.
            if (value) {
                notifyPropertyChanged(BR.messageHighLightNeeded)
                // Clear the flag again shortly after the highlight has been triggered
                UiSchedulers.mainThread().scheduleDirect(Runnable {
                    this.isMessageHighLightNeeded = false
                }, 400L, TimeUnit.MILLISECONDS)
            }
        }

    /**
     * Reads the constructor parameter rather than iMessage, so it reflects the original message
     * even if iMessage is replaced before first access.
     */
    val adminMessageTemplate: AdminMessageTemplateVM? by lazy {
        (message as? IAdminTemplateMessage)?.let {
            AdminMessageTemplateVM(resourceProvider, it.isAutomaticContestAdminMessage, it.adminMessageTemplateMessage, onClickListener = { actionUrl ->
                messageHandler?.onAdminMessageCTAClicked(actionUrl, it.adminMessageTemplateMessage.type)
            })
        }
    }

    /**
     * The urlPreview argument is not used; only the URL goes to the handler.
     */
    override fun onUrlPreviewClicked(url: String, urlPreview: UrlPreviewVM) {
        messageHandler?.onLinkClicked(url)
    }

    override fun onUrlPreviewDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    override fun onUrlPreviewLongClick(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }

    /**
     * Forwards only when a parent reply view model is set, passing this message's custom type and
     * the replied-to message.
     */
    override fun onReplyMessageClicked() {
        parentMessageVM?.let {
            messageHandler?.onReplyMessageClicked(iMessage.customType, it.replyToMessage)
        }
    }

    override fun onReplyLongClicked(event: MotionEvent) {
        messageHandler?.onMessageLongClicked(this, event)
    }

    override fun onReplyDoubleTapped(event: MotionEvent) {
        messageHandler?.onMessageDoubleTapped(this, event)
    }

    /**
     * Height calculation, for example: with a fixed side of 200 and aspect ratio 0.5, layoutHeight
     * is 400, and a maximum of 300 caps it to 300. A missing or zero aspect ratio gives -1.
     * Non-media messages still get a view model with an empty URL.
     */
    val gifMediaVM: GifMediaVM by lazy {
        val fileMessage = (iMessage as? IGifStickerMediaMessage)
        val mediaUrl = fileMessage?.mediaUrl.orEmpty()
        val mediaId = fileMessage?.mediaId
        val aspectRatio = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0f
        // The type check is a string comparison against the Giphy content type name; any other
        // media type is sized with the sticker dimension.
        val isGIFMessage = fileMessage?.mediaType == GPHContentType.gif.name
        val fixedSideDimen =
            if (isGIFMessage) resourceProvider.getDimension(R.dimen.card_image_view_height) else
                resourceProvider.getDimension(
                    R.dimen.max_chat_sticker_height
                )
        val layoutHeight = if (aspectRatio > 0f) (fixedSideDimen / aspectRatio).toInt() else -1
        val maxHeight = resourceProvider.getDimension(R.dimen.max_chat_image_height).toInt()
        val layoutHeightFinal = if (layoutHeight > maxHeight) maxHeight else layoutHeight
        GifMediaVM(
            mediaUrl,
            mediaId,
            layoutHeightFinal,
            isGIFMessage,
            fileMessage?.mediaType,
            this@ChatMessageVM, object : IGifMediaListener {
                override fun onMediaResponse(mediaId: String, error: Throwable?) {
                    messageHandler?.onGIFLoadingResponse(mediaId, error)
                }
            },
            onMessageCardLongClicked,
            onMessageCardDoubleTapped
        )
    }

    override fun onGifPlayPauseToggle(gifState: String, messageCustomType: String?, mediaType: String?) {
        messageHandler?.onGifPlayToggle(gifState, messageCustomType, mediaType)
    }


    /**
     * Attaching starts the contest card and then fetches its dynamic data; detaching stops it.
     * Without a contest card both cases do nothing.
     */
    val viewAttachedCallbackFun: (Boolean) -> Unit = {
        if (it) {
            chatDynamicContestCard?.onAttached()
            chatDynamicContestCard?.fetchDynamicData()
        } else
            chatDynamicContestCard?.onDetached()
    }
    val isMessageHighlight = ObservableBoolean(false)
    val hightlightDrawble: Int = com.app.dream11Pro.R.drawable.bg_message_long_press_highlight

    val viewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            messageHandler?.onMessageLongClicked(
                this@ChatMessageVM,
                event
            )
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            messageHandler?.onMessageDoubleTapped(
                this@ChatMessageVM,
                event
            )
        }
    }

    /**
     * Same gestures as viewLongPressListener, plus a single tap that opens the image, using
     * shareImageUrl at tap time.
     */
    val imageViewLongPressListener = object : IMessageViewTouchListener {
        override fun onMessageLongPressed(event: MotionEvent) {
            messageHandler?.onMessageLongClicked(
                this@ChatMessageVM,
                event
            )
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
        }

        override fun onMessageSingleClicked(event: MotionEvent) {
            messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
        }
    }

    val reactionListener = object : IReactionListener {
        override fun onReactionClicked(view: View, itemVM: ChatReactionItemVM) {
            // For unsupported messages a reaction tap gives no haptic feedback and never reaches
            // the handler.
            if(!(iMessage is IUnsupportedMessages)) {
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                );
                messageHandler?.onMessageReactionClicked(
                    this@ChatMessageVM,
                    itemVM
                )
            }
        }

        // Returns true even when no handler is set, so the long click counts as consumed.
        override fun onReactionLongClicked(): Boolean {
            messageHandler?.openReactionBottomSheet(this@ChatMessageVM)
            return true
        }
    }

    /**
     * Reaction data is read once at construction; when it is null the list is not set.
     */
    val reactions = ChatReactionsVM(reactionListener).apply {
        iMessage.getReactionData(iMessage.sendbirdBaseMessage)?.run {
            setList(this)
        }
    }
}
