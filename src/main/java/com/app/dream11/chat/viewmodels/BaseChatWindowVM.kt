/*
 * Backs a chat window through data binding. It holds the header fields, connection and readiness
 * flags, the sectioned message store, pagination, reaction state and the typing and unread
 * indicators. User actions such as retry, scroll-to-bottom and reactions are forwarded to the
 * optional IChatWindowHandler, and each does nothing when it is null. Assigning chatChannel drives
 * isChannelReady. The item binding calls getBindingPair for every message to choose the binding
 * variable and layout the list uses.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType

import me.tatarka.bindingcollectionadapter2.ItemBinding

import o.MessageSection
import o.ReactionEvent2
import o.SectionedMessages

class BaseChatWindowVM(
    val chatWindowHandler: IChatWindowHandler?,
    val scrollListener: DreamRecyclerView.ScrollListener? = null
): BaseObservable() {

    val groupName = ObservableField("")
    val coverUrl = ObservableField("")
    val isConnectedWithSendbird = RxObservableField(true)
    var chatChannel : IChatChannel? = null
        /**
         * Only module code can assign this; a non-null channel sets the ready flag to true, and
         * notifyChange refreshes every bound property of this object.
         */
        internal set(value) {
            field = value
            isChannelReady.set(value != null)
            notifyChange()
        }
    /**
     * This one store is read and changed by listOfSections, getSection, getLastMessage and
     * clearMessages.
     */
    val messages = SectionedMessages<ChatMessageSectionKey, ChatMessageVM>()
    val isChannelReady = RxObservableField(false)
    val onScrollToBottomClicked: () -> Unit? = {
        chatWindowHandler?.onScrollBottomButtonClick()
    }

    /**
     * Runs each time the adapter binds an item; the first value of the pair is the binding
     * variable id and the second is the layout resource.
     */
    val chatMessageItemBinding: ItemBinding<ChatMessageVM> = ItemBinding.of { binding, _, vm ->
        getBindingPair(vm).let { bindPair ->
            binding.set(bindPair.first, bindPair.second)
        }
    }

    val canShowScrollBottomButton = ObservableField(false)

    val exitOrContinueGroupVM = ObservableField<ExitOrContinueGroupVM?>()
    val shouldShowExitAndContinueBtn = ObservableField(false)
    val shouldShowErrorState = ObservableField(false)
    val topPaginationVM = PaginationVM()
    val bottomPaginationVM = PaginationVM()
    @get:Bindable
    var numberOfParticipants : Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.numberOfParticipants)
        }

    fun onRetryClicked() {
        chatWindowHandler?.onRetryClick()
    }

    fun listOfSections(): ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>> {
        return messages.sections()
    }

    fun clearMessages() {
        messages.clear()
    }

    val reactions = ObservableArrayList<ReactionEvent2>()
    val shouldShowReaction = ObservableBoolean(false)
    /**
     * Passes overlay dismissal and the chosen reaction straight to the handler; nothing happens
     * when no handler is set.
     */
    val reactionOverlayListener = object : IChatReactionOverlayListener{
        override fun onOverlayDismissed(isDismissed: Boolean) {
            chatWindowHandler?.onReactionOverlayDismissed(isDismissed)
        }

        override fun userReacted(reaction: ReactionEvent2) {
            chatWindowHandler?.onReactionSelected(reaction)
        }
    }
    val longPressOption: ObservableField<ReactionViewPositionData> = ObservableField()

    @get:Bindable
    var showTypingIndicator: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTypingIndicator)
        }

    @get:Bindable
    var typingIndicatorText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.typingIndicatorText)
            // The flag follows the text, so "   " or null hides the indicator and any non-blank
            // text shows it; both properties are notified.
            showTypingIndicator = !typingIndicatorText.isNullOrBlank()
        }

    @get:Bindable
    var showUnreadCount: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showUnreadCount)
        }

    @get:Bindable
    var unreadCountString: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.unreadCountString)
            // Like the typing text, a blank or null count string hides the unread badge.
            showUnreadCount = !unreadCountString.isNullOrBlank()
        }

    @get:Bindable
    var showProfilePic : Boolean = true

    fun getLastMessage(): ChatMessageVM = messages.lastMessage()

    fun getSection(chatMessageSectionKey: ChatMessageSectionKey) =
        messages.section(chatMessageSectionKey)

    /**
     * The checks run in order: unsupported, automatic contest card, admin template, then admin
     * message. A message implementing several of these interfaces gets the first match. Only
     * messages matching none are split by isSentBySelf.
     */
    fun getBindingPair(message: ChatMessageVM): Pair<Int, Int> {
        return when (val items = message.iMessage) {
            is IUnsupportedMessages -> 115 to 2131558482
            is IAutomaticContestCard -> {
                1 to 2131558451
            }
            is IAdminTemplateMessage -> {
                1 to 2131558455
            }
            is IAdminMessage -> {
                getAdminMessageBindingPairs(items)
            }
            else -> {
                if (message.isSentBySelf) getSelfMessagesBindingPairs(message) else getOtherMessageBindingPairs(message)
            }
        }
    }

    /**
     * The sign of messageType picks one of three layouts: positive, negative or zero.
     */
    private fun getAdminMessageBindingPairs(items: IAdminMessage): Pair<Int, Int> {
        return when {
            items.messageType > 0 -> 1 to 2131558454
            items.messageType < 0 -> 1 to 2131558452
            else -> 1 to 2131558453
        }
    }

    /**
     * File messages are checked before team share and contest cards. A GIF is told apart from
     * other media by comparing mediaType with the gif content type name. Among plain messages, a
     * reply (non-null parentMessageVM) wins over a URL preview.
     */
    private fun getSelfMessagesBindingPairs(message: ChatMessageVM): Pair<Int, Int> {
        val iMessage = message.iMessage
        return if (iMessage is IFileMessage) {
            if(iMessage is IGifStickerMediaMessage) {
                if(iMessage.mediaType == GPHContentType.gif.name) 7 to 2131558472 else 7 to 2131558473
            } else {
                7 to 2131558474
            }
        } else if(iMessage is TeamShareCardMessage) {
            7 to 2131558481
        } else if(iMessage is IContestCardMessage) {
            7 to 2131558480
        } else {
            when {
                message.parentMessageVM != null -> 7 to 2131558475
                message.isUrlPreviewToBeShown() -> 7 to 2131558476
                else -> 7 to 2131558471
            }
        }
    }

    private fun getOtherMessageBindingPairs(message: ChatMessageVM): Pair<Int, Int> {
        return when(val iMessage = message.iMessage) {
            is IFileMessage -> {
                if(iMessage is IGifStickerMediaMessage) {
                    if(iMessage.mediaType == GPHContentType.gif.name) 7 to 2131558466 else 7 to 2131558467
                } else {
                    7 to 2131558468
                }
            }
            else -> {
                // Unlike the self branch, reply and URL preview are tested before team share and
                // contest card, so a reply that is also a team share card gets the reply layout
                // here.
                when {
                    message.parentMessageVM != null -> 7 to 2131558469
                    message.isUrlPreviewToBeShown() -> 7 to 2131558470
                    iMessage is TeamShareCardMessage -> 7 to 2131558478
                    iMessage is IContestCardMessage -> 7 to 2131558477
                    else -> 7 to 2131558465
                }
            }
        }
    }

    val emptyStateResourceId: Int
        get() = R.drawable.chat_empty_state
}
