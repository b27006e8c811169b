/*
 * Collects the callbacks a chat message row raises toward the screen that hosts it, one per user
 * action or card event. Each callback passes the row's ChatMessageVM or IMessage, or plain values
 * such as URLs, IDs and custom types, so the implementer can act on the message without reaching
 * back into the row.
 */
package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** What a message row asks of the chat window: taps, long presses, links, cards, media, reactions. */
interface IMessageHandler {
    fun onUserProfileRequested(userId: String, userTeamName: String)
    fun onLinkClicked(url: String)
    fun onLinkLongClicked(url: String)
    /**
     * This and the double-tap callback pass the MotionEvent together with the row's ChatMessageVM,
     * so the handler gets the touch that caused the action as well as the message.
     */
    fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent)
    fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent)
    fun onContestJoinRequested(contestCard: ChatContestCard)
    fun onContestCardClicked(contestCard: ChatContestCard, matchStatus: MatchStatus)
    fun onTeamShareCardClicked(message: IMessage, sharedTime: String, isSentBySelf: Boolean)
    fun onGetSharedTeamClicked(message: IMessage, source: String)
    fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean)
    fun onAdminMessageCTAClicked(actionUrl: String, templateType: String?)
    fun onReplyMessageClicked(customType: String, replyMessage: ReplyMessage)
    fun onGIFLoadingResponse(mediaId: String, error: Throwable?)
    fun onGifPlayToggle(gifState: String, messageCustomType: String?, mediaType: String?)
    fun onChatImageClicked(imageUrl: String, message: IMessage)
    fun onMessageReactionClicked(messageVM: ChatMessageVM, reaction: ChatReactionItemVM)
    fun openReactionBottomSheet(messageVM: ChatMessageVM)
}
