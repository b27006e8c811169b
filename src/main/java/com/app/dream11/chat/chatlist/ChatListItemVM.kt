/*
 * A data-binding view model for one chat-list row wrapping an IChatChannel. The constructor runs
 * refresh, which fills the unread fields and calls notifyChange so that the bound getters re-read
 * the channel, and then fetchCardData. fetchCardData calls one of the injected query functions,
 * fills the matching band VM and tells the handler. Assigning a new channel (onNewMessage) only
 * refreshes; the card data is fetched again only when fetchCardData is called. The unread
 * animation is switched on by onNewMessage and off by animListener when it ends.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import common.ResourceProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.DefaultConstructorMarker
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import o.AnimationEndListener
import o.TaggedViewTracker

/**
 * One row of the chat list: the channel's name, cover, last message, unread count and typing
 * state, plus the GL band (groups) or the H2H band (DMs) filled from the card-data queries.
 */
class ChatListItemVM(
    group: IChatChannel,
    val handler: ChatListItemListener?,
    val resourceProvider: ResourceProvider,
    val shouldShowH2HBand: Boolean,
    val shouldShowGLBand: Boolean,
    private val queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)?,
    private val dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)?,
) : BaseObservable() {

    /** Default-argument bridge: bit 32 of mask omits queryObservable, bit 64 dmQueryObservable. */
    constructor(
        group: IChatChannel,
        handler: ChatListItemListener?,
        resourceProvider: ResourceProvider,
        shouldShowH2HBand: Boolean,
        shouldShowGLBand: Boolean,
        queryObservable: ((String) -> Observable<ChannelCardDataQuery.Data>)?,
        dmQueryObservable: ((Int) -> Observable<DMChatCardDataQuery.Data>)?,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        group, handler, resourceProvider, shouldShowH2HBand, shouldShowGLBand,
        if (mask and 32 != 0) null else queryObservable,
        if (mask and 64 != 0) null else dmQueryObservable,
    )

    /**
     * The setter refreshes the unread badge and notifies the bindings, but it does not fetch the
     * card data again.
     */
    var group: IChatChannel = group
        set(value) {
            field = value
            refresh()
        }

    val unreadCountText = ObservableField<String>()
    val isUnreadCountToBeShown = ObservableField<Boolean>(false)
    val typingIndicatorText = ObservableField<String>()
    val shouldShowTypingStatus = ObservableField<Boolean>(false)
    val shouldShowAnimation = ObservableBoolean(false)
    val isBandShimmerLoading = ObservableField<Boolean>(false)
    val taggedViewEventHandler = ObservableField<TaggedViewTracker>()
    val glIxtelinTag = ObservableField<String>()
    val userGlBandVm = ChatListUserGLBandVM()
    val userH2HBandVM = ChatListH2HBandVM()
    var isAttached = false
    private var cardDataDisposable: Disposable? = null

    /**
     * The row's view reports attach and detach here. Every attach tells the handler again, even if
     * no card data was fetched.
     */
    val viewAttachedCallbackFun: (Boolean) -> Unit = { attached ->
        isAttached = attached
        if (attached) handler?.onCardDataRendered(this)
    }

    /**
     * This init must stay below the fields it touches; if the ObservableFields and band VMs were
     * declared after it, refresh and fetchCardData would find them still null.
     */
    init {
        refresh()
        fetchCardData()
    }

    val groupName: String get() = group.channelName

    val coverPic: String get() = group.channelProfileUrl

    val lastMessageText: String? get() = group.lastMessage?.message

    val lastMessageSenderName: String? get() = group.lastMessage?.senderName

    val lastMessageTime: String? get() = group.lastMessage?.readableTimestamp

    /**
     * The two flags can't both be true for one channel, so fetchCardData starts at most one query.
     */
    val canShowGLBand: Boolean get() = group.isGroupChannel && shouldShowGLBand

    val canShowH2HBand: Boolean get() = !group.isGroupChannel && shouldShowH2HBand

    /** A channel whose notifications are off shows the mute icon. */
    val isMuted: Boolean get() = !group.isPushEnabled

    /** The picture shown while the cover loads, or when there is none: a group's or a person's. */
    val defaultProfilePic: Int
        get() = if (group.isGroupChannel) R.drawable.ic_groups_default_profile else R.drawable.ic_one_to_one_default_profile

    /** The icon before the last message: a GIF or sticker, a photo or a contest card; none for text. */
    val messageDrawable: Int?
        get() = when (group.lastMessage) {
            is IGifStickerMediaMessage -> R.drawable.selector_chat_gif
            is IFileMessage -> android.R.drawable.ic_menu_gallery
            is IContestCardMessage -> R.drawable.ic_private_contest
            else -> null
        }

    /** The unread badge fades in when a new message moves the row up, after animStartOffset ms. */
    val fadeInAnimation: Int = android.R.anim.fade_in
    /**
     * Set by the list to delay the fade-in; it stays 0 unless set.
     */
    val animStartOffset = ObservableLong(0L)
    /**
     * Clearing the flag when the animation ends lets the next onNewMessage start it again.
     */
    val animListener: AnimationEndListener = object : AnimationEndListener {
        override fun onAnimationEnd() = showUnreadAnim(false)
    }

    private fun refresh() {
        val count = group.unreadMessageCount
        // For example, a count of 3 shows "3" with the badge visible, while 0 (or any value below
        // 1) gives an empty text and a hidden badge.
        unreadCountText.set(if (count > 0) count.toString() else "")
        isUnreadCountToBeShown.set(count > 0)
        notifyChange()
    }

    /**
     * Groups ask for their GL band and DMs for the H2H score with the opponent; each answer fills
     * its band and tells the list the row's card data is on screen.
     */
    fun fetchCardData() {
        // Disposing the previous subscription stops an older answer from overwriting the bands
        // after a new fetch begins.
        cardDataDisposable?.dispose()
        if (canShowGLBand && queryObservable != null) {
            isBandShimmerLoading.set(true)
            // On an error only the shimmer stops: the band keeps whatever it held, and the handler
            // is not told.
            cardDataDisposable = queryObservable.invoke(group.channelUrl).subscribe({ data ->
                data.glBandForChannel?.let {
                    // A null band leaves userGlBandVm unchanged, but the shimmer still stops and
                    // the handler is still told.
                    userGlBandVm.setData(ChatListGLModel(it.tourName, it.rank, it.rankChange))
                }
                isBandShimmerLoading.set(false)
                handler?.onCardDataRendered(this)
            }, { isBandShimmerLoading.set(false) })
        } else if (canShowH2HBand && dmQueryObservable != null) {
            // The opponent id must parse as an Int; a missing opponent or a value like "abc"
            // returns before any shimmer or query starts.
            val opponentId = (group as? IOneToOneChatChannel)?.opponent?.userId?.toIntOrNull() ?: return
            isBandShimmerLoading.set(true)
            cardDataDisposable = dmQueryObservable.invoke(opponentId).subscribe({ data ->
                data.user.headToHeadScore?.let {
                    // A missing team name is passed on as an empty string.
                    userH2HBandVM.setData(ChatH2HModel(it.opponent, it.self, data.user.teamName ?: ""))
                }
                isBandShimmerLoading.set(false)
                handler?.onCardDataRendered(this)
            }, { isBandShimmerLoading.set(false) })
        }
    }

    /**
     * Only the display is cleared; the channel's own count is untouched, so the next refresh shows
     * it again if it is still above 0.
     */
    fun resetUnreadCount() {
        unreadCountText.set("")
        isUnreadCountToBeShown.set(false)
    }

    fun onNewMessage(channel: IChatChannel) {
        // Assigning through the setter refreshes the badge before the animation is switched on.
        group = channel
        showUnreadAnim(true)
    }

    fun showUnreadAnim(show: Boolean) {
        shouldShowAnimation.set(show)
    }

    fun updateTypingStatus(typingMembers: List<String>) {
        shouldShowTypingStatus.set(typingMembers.isNotEmpty())
        // No members gives an empty text. One member gives the singular string with that member's
        // name, and three members give the plural string with the number 3.
        typingIndicatorText.set(
            when (typingMembers.size) {
                0 -> ""
                1 -> resourceProvider.getString(R.string.chat_list_typing_one, arrayOf(typingMembers[0]))
                else -> resourceProvider.getString(R.string.chat_list_typing_many, arrayOf(typingMembers.size))
            }
        )
    }

    fun onItemClicked() {
        handler?.onChatListItemClick(this)
    }

    /**
     * Implemented by the list that owns the rows; each of the calls above is skipped when handler
     * is null.
     */
    interface ChatListItemListener {
        fun onCardDataRendered(item: ChatListItemVM)
        fun onChatListItemClick(item: ChatListItemVM)
    }
}
