/*
 * Exposes a group chat screen's state to data binding by wrapping a chat window model and an input
 * bar model and adding group-specific flags. Assigning groupChatChannel copies the channel's name,
 * cover, participant count and draft into the two wrapped models. Three writable flags (frozen,
 * muted, member) feed combined observables that decide whether the user may send messages and
 * which notice, frozen or muted, to show. User actions such as the know-more link are reported
 * through the Handler interface.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.text.SpannableString
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField
import common.ResourceProvider
import common.SpanUtils
import common.StyledText as SpannableParams
import io.reactivex.Observable

class GroupChatVM(
    handler: Handler,
    chatWindowVM: BaseChatWindowVM,
    isMinimizeButtonVisible: Boolean,
    chatInpurBarVM: ChatWindowInputBarVM,
    groupLeaderboardVM: GroupLeaderboardVM,
    resourceProvider: ResourceProvider
) :
    IChattableVM {
    val handler: Handler
    val resourceProvider: ResourceProvider
    val chatWindowVM: BaseChatWindowVM
    val chatInpurBarVM: ChatWindowInputBarVM
    val groupLeaderboardVM: GroupLeaderboardVM
    val isMinimizeButtonVisible: Boolean
    override fun getBaseChatWindowVM(): BaseChatWindowVM {
        return chatWindowVM
    }

    override fun chatInputbarVM(): ChatWindowInputBarVM {
        return chatInpurBarVM
    }

    /**
     * Null resets the wrapped models to defaults: an empty name, a null cover, zero participants
     * and an empty draft.
     */
    var groupChatChannel: IGroupChatChannel? = null
        set(groupChatChannel) {
            field = groupChatChannel
            chatWindowVM.chatChannel = groupChatChannel
            chatWindowVM.groupName.set(groupChatChannel?.channelName ?: "")
            chatWindowVM.coverUrl.set(groupChatChannel?.channelProfileUrl)
            chatWindowVM.numberOfParticipants =
                groupChatChannel?.participantCount ?: 0
            chatInpurBarVM.typedText =
                groupChatChannel?.draftedMessage ?: ""
        }

    val isGroupFrozen = RxObservableField(false)
    val isUserMuted = RxObservableField(false)
    val isUserMemberOfGroup = RxObservableField(true)
    /**
     * Becomes false when the user is not a member, or when the group is frozen and the set channel
     * says the user is not an operator. Otherwise it is the inverse of muted. Example: member,
     * frozen, operator, not muted gives true. The channel is read only when a flag changes, so
     * setting a new channel alone does not recompute this.
     */
    val canUserSendMessage = RxObservableField(
        Observable.combineLatest(
            isGroupFrozen.asObservable(),
            isUserMuted.asObservable(),
            isUserMemberOfGroup.asObservable()
        ) combine@{ groupFrozen: Boolean, userMuted: Boolean, isUserMember: Boolean ->
            if (!isUserMember) return@combine false
            if (groupFrozen) {
                // a frozen group only lets operators write
                groupChatChannel?.let {
                    if (!it.isUserOperator) return@combine false
                }
            }
            !userMuted
        }
    )
    /**
     * True only when the group is frozen, the user is a member, a channel is set and the user is
     * not an operator.
     */
    val showGroupFrozenMessage = RxObservableField(
        Observable.combineLatest(
            isGroupFrozen.asObservable(),
            isUserMemberOfGroup.asObservable()
        ) combine@{ groupFrozen: Boolean, userMemberOfGroup: Boolean ->
            if (groupFrozen && userMemberOfGroup) {
                groupChatChannel?.let { return@combine !it.isUserOperator }
            }
            false
        }
    )
    /**
     * A member who is frozen out as a non-operator sees only the frozen notice, so the two notices
     * never show together for such a user. With no channel set, a muted member gets this notice
     * even when the group is frozen.
     */
    val showUserMutedMessage = RxObservableField(
        Observable.combineLatest(
            isUserMuted.asObservable(),
            isGroupFrozen.asObservable(),
            isUserMemberOfGroup.asObservable()
        ) combine@{ userMuted: Boolean, groupFrozen: Boolean, userMemberOfGroup: Boolean ->
            if (userMuted && userMemberOfGroup) {
                // the frozen message takes precedence for non-operators
                if (groupFrozen) {
                    groupChatChannel?.let {
                        if (!it.isUserOperator) return@combine false
                    }
                }
                return@combine true
            }
            false
        }
    )
    var userMuteEndDate = RxObservableField("")
    /**
     * An empty date maps to empty text. Otherwise the mute message containing the date is followed
     * by a space and a know-more link, which is styled and calls handler.onKnowMoreClick when
     * tapped.
     */
    val muteMessageText = RxObservableField(
        userMuteEndDate.asObservable().map {
            var spannable: CharSequence = it
            if (spannable.isNotEmpty()) {
                val knowMoreText = resourceProvider.getString(R.string.know_more)
                val text = StringBuilder(resourceProvider.getString(R.string.user_mute_group_message, it))
                text.append(" ").append(knowMoreText)
                val knowMoreStyle = SpannableParams(
                    text,
                    knowMoreText,
                    { handler.onKnowMoreClick() },
                    2131886093,
                    R.color.bluePrimary
                )
                spannable = resourceProvider.formatText(
                    text,
                    listOf(knowMoreStyle)
                )
            }
            spannable
        }
    )

    /**
     * Builds a new spannable on every read rather than caching one.
     */
    val groupLeaderBoardbandMessage: Spannable
        get() = SpanUtils.concat(
            SpannableString("Check out your "),
            SpanUtils.getCenterImageTextSpannable("Group's Leaderboard", 2131886093)
        ) as Spannable

    /**
     * Callbacks the hosting screen implements for navigation and for the know-more link.
     */
    interface Handler {
        fun onGroupDetailsRequested()
        fun onKnowMoreClick()
        fun onMinimizeClick()
        fun onBackClicked()
    }

    /**
     * Assigns the constructor values to the matching properties, which are declared with no
     * initializers.
     */
    init {
        this.handler = handler
        this.resourceProvider = resourceProvider
        this.chatWindowVM = chatWindowVM
        this.groupLeaderboardVM = groupLeaderboardVM
        this.isMinimizeButtonVisible = isMinimizeButtonVisible
        this.chatInpurBarVM = chatInpurBarVM
    }
}
