package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper

import tracking.ChatReactionAddedEvent
import tracking.ChatReactionSelectedEvent
import tracking.ChatType
import tracking.CurrentMemberCount
import tracking.ErrorCode
import tracking.ErrorMessage
import tracking.EventSource
import tracking.GroupAdminFlowErrorEvent
import tracking.GroupKey
import tracking.MessageDoubleTappedEvent
import tracking.MessageId
import tracking.MessageLongPressEvent
import tracking.MessageType
import tracking.MessageUserId
import tracking.NewAdminId
import tracking.OtherUserId
import o.ReactionCount
import tracking.ReactionId
import tracking.ReactionMenuDismissedEvent
import tracking.TrackingFeature
import tracking.TrackingRunner
import tracking.UserIsAdmin
import tracking.trackChatEvent
import tracking.trackDmEvent

class ChatEventHelper(val feature: TrackingFeature) {

  var chatChannel: IChatChannel? = null

  fun trackFollowButtonClickedEvent(userType: String) {
    TrackingRunner.execute {
      val otherUserId =
        chatChannel?.let { if (!it.isGroupChannel) (it as? IOneToOneChatChannel)?.opponent?.userId else null }
      feature.trackDmEvent(
        "DM_Accepted",
        otherUserId,
        chatChannel?.channelUrl,
        chatChannel?.memberCount,
        chatChannel?.channelType,
        chatChannel?.isUserOperator ?: false,
        0,
        SocialHelper.ConnectionStatus.FOLLOWING.name,
        userType
      )
    }
  }

  fun sendGifLoadingFailedEvent(mediaId: String, reason: String) {
    TrackingRunner.execute {
      val properties = NewEvents("MediaLoaded")
      properties.addProperty("result", "failed")
      properties.addProperty("media_type", "gifs")
      properties.addProperty("media_url", mediaId)
      properties.addProperty("errorMessage", reason)
      feature.trackEvent(properties)
    }
  }

  fun trackCreateContestButtonTappedEvent(contestType: String, selectedTeam: Boolean?) {
    TrackingRunner.execute(CreateContestButtonTappedAction(contestType, this, selectedTeam))
  }

  fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
    TrackingRunner.execute {
      feature.trackChatEvent(
        selection = selection,
        screenName = "chat_window",
        channelUrl = chatChannel?.channelUrl ?: "",
        confirmationType = confirmationType
      )
    }
  }

  fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
    TrackingRunner.execute(
      sendGroupAdminChangedAction(
        otherUserId,
        this,
        selection
      )
    )
  }

  fun sendGroupAdminFlowErrorEvent(
    selection: String, otherUserId: String,
    errorCode: String, errorMessage: String
  ) {
    TrackingRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val iDAResponse = ErrorCode(errorCode.toInt())
      val error = ErrorMessage(errorMessage)
      val newAdminId = NewAdminId(selection)
      val goId = OtherUserId(otherUserId.toLong())
      val screenName = EventSource("chat_window")
      feature.trackEvent(
        GroupAdminFlowErrorEvent(
          groupKey,
          iDAResponse,
          error,
          goId,
          newAdminId,
          screenName
        )
      )
    }
  }

  fun sendMessageLongPressEvent(
    messageId: Long, messageType: String, senderId: String?
  ) {
    TrackingRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val messageFormat = MessageType(messageType)
      val chatType = ChatType(chatChannel?.channelType ?: "")
      // Ids that are missing or not numeric are reported as -1
      val convoUserId =
        OtherUserId((chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L)
      val messageUserId = MessageUserId(senderId?.toLongOrNull() ?: -1L)
      val userIsAdmin = UserIsAdmin(chatChannel?.isUserOperator ?: false)
      val currentMemberCount = CurrentMemberCount(chatChannel?.memberCount ?: 0)
      val messageId = MessageId(messageId.toLong())

      feature.trackEvent(
        MessageLongPressEvent(
          groupKey,
          chatType,
          currentMemberCount,
          userIsAdmin,
          messageId,
          messageFormat,
          convoUserId,
          messageUserId
        )
      )
    }
  }

  fun sendMessageDoubleTappedEvent(
    messageId: Long, messageType: String, senderId: String?
  ) {
    TrackingRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val messageFormat = MessageType(messageType)
      val chatType = ChatType(chatChannel?.channelType ?: "")
      val messageId = MessageId(messageId.toLong())
      val messageUserId = MessageUserId(senderId?.toLongOrNull() ?: -1L)
      val userIsAdmin = UserIsAdmin(chatChannel?.isUserOperator ?: false)
      val currentMemberCount = CurrentMemberCount(chatChannel?.memberCount ?: 0)
      feature.trackEvent(
        MessageDoubleTappedEvent(
          groupKey,
          chatType,
          currentMemberCount,
          userIsAdmin,
          messageId,
          messageFormat,
          messageUserId
        )
      )
    }
  }

  fun sendChatReactionSelectedEvent(
    messageId: Long,
    messageType: String,
    senderId: String?,
    reactionId: String
  ) {
    TrackingRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val messageFormat = MessageType(messageType)
      val messageId = MessageId(messageId.toLong())
      val messageUserId = MessageUserId(senderId?.toLongOrNull() ?: -1L)
      val userIsAdmin = UserIsAdmin(chatChannel?.isUserOperator ?: false)
      val emojiType = ReactionId(reactionId)

      feature.trackEvent(
        ChatReactionSelectedEvent(
          groupKey,
          userIsAdmin,
          messageId,
          messageFormat,
          emojiType,
          messageUserId
        )
      )
    }
  }

  fun sendReactionMenuDismissedEvent() {
    TrackingRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val openedFrom = ReactionMenuDismissedEvent(groupKey)
      feature.trackEvent(openedFrom)
    }
  }

  fun sendChatReactionAddedEvent(
    messageId: Long,
    reactionCount: Int,
    senderId: String?,
    reactionId: String,
    source: String
  ) {
    TrackingRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val reactionCount = ReactionCount(reactionCount)
      val messageId = MessageId(messageId.toLong())
      val messageUserId = MessageUserId(senderId?.toLongOrNull() ?: -1L)
      val addedFrom = EventSource(source)
      val emojiType = ReactionId(reactionId)

      feature.trackEvent(
        ChatReactionAddedEvent(
          groupKey,
          messageId,
          reactionCount,
          emojiType,
          messageUserId,
          addedFrom
        )
      )
    }
  }


}
