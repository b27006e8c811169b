package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import java.util.concurrent.TimeUnit
import common.ChannelTypeProperty
import common.ChannelUrlProperty
import common.ChatClosedEvent
import common.ChatClosedOpponentIdProperty
import common.ChatOpenFailedEvent
import common.ChatOpenedEvent
import common.ContestChatTypeProperty
import common.ContestIdProperty
import common.EventTrackingFeature
import common.ExitPopUpShownProperty
import common.IsReplyProperty
import common.MediaTypeProperty
import common.MemberCountProperty
import common.MessageIdProperty
import common.MessageLengthProperty
import common.MessageSentEvent
import common.MessageTypeProperty
import common.MessagesSentCountProperty
import common.OpenFailedOpponentIdProperty
import common.OpenSourceProperty
import common.OpponentIdProperty
import common.ProfilePicProperty
import common.ReplyCustomTypeProperty
import common.ReplyMessageTextProperty
import common.ReplySenderIdProperty
import common.SelectionProperty
import common.SourceProperty
import common.StatusProperty
import common.TaskRunner
import common.TimeProvider
import common.TimeSpentProperty
import common.UrlProperty
import common.UserMutedProperty
import common.UserOperatorProperty

/**
 * Builds the chat analytics events (message sent, chat opened, chat closed, chat open failed,
 * profile picture clicked, image upload initiated and automatic contest) from the current
 * chat channel and tracks them through [feature].
 */
class ChatEventHelper(val feature: EventTrackingFeature) {

  var chatChannel: IChatChannel? = null

  fun sendMessageSentEvent(
    messageId: Long?,
    messageType: String,
    length: Int,
    url: String?,
    replyMessage: ReplyMessage?,
    mediaType: String,
    contestChatType: String,
    source: String,
    contestId: String?
  ) {
    TaskRunner.execute {
      val messageIdProperty = MessageIdProperty(messageId ?: -1L)
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      val isUserOperator = chatChannel?.let { UserOperatorProperty(it.isUserOperator) }
      val memberCount = MemberCountProperty(chatChannel?.memberCount ?: -1)
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      val opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
        OpponentIdProperty(it.toLong())
      }
      val urlProperty = UrlProperty(url ?: "")
      val sourceProperty = SourceProperty(source)
      val contestChatTypeProperty = ContestChatTypeProperty(contestChatType)
      val messageTypeProperty = MessageTypeProperty(messageType)
      val messageLength = MessageLengthProperty(length)
      val mediaTypeProperty = MediaTypeProperty(mediaType)
      val isReply = IsReplyProperty(replyMessage != null)
      val contestIdProperty = contestId?.toLongOrNull()?.let { ContestIdProperty(it) }
      val replyMessageText = replyMessage?.messageText?.let { ReplyMessageTextProperty(it) }
      val replySenderId = replyMessage?.senderReply?.id?.toLongOrNull()?.let { ReplySenderIdProperty(it) }
      val replyCustomType = replyMessage?.customType?.let { ReplyCustomTypeProperty(it) }
      feature.trackEvent(
        MessageSentEvent(
          contestChatTypeProperty,
          messageIdProperty,
          channelUrl,
          channelType,
          memberCount,
          contestIdProperty,
          isUserOperator = isUserOperator,
          isReply = isReply,
          mediaType = mediaTypeProperty,
          messageType = messageTypeProperty,
          messageLength = messageLength,
          opponentId = opponentId,
          replyMessageText = replyMessageText,
          replySenderId = replySenderId,
          replyCustomType = replyCustomType,
          source = sourceProperty,
          url = urlProperty
        )
      )
    }
  }

  fun trackChatOpenedEvent(
    source: String,
    isExitPopUpShown: Boolean = false,
    hasProfilePic: Boolean,
    contestId: String?,
    status: String = ""
  ) {
    TaskRunner.execute {
      val sourceProperty = SourceProperty(source)
      val contestIdProperty = contestId?.toLongOrNull()?.let { ContestIdProperty(it) }
      val openSource = OpenSourceProperty(source)
      val isUserMuted = UserMutedProperty(chatChannel?.isUserMuted ?: false)
      val exitPopUpShown = ExitPopUpShownProperty(isExitPopUpShown)
      val statusProperty = StatusProperty(status)
      val profilePic = ProfilePicProperty(hasProfilePic)
      val isUserOperator = UserOperatorProperty(chatChannel?.isUserOperator ?: false)
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      val memberCount = MemberCountProperty(chatChannel?.memberCount ?: 0)
      val opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
        OpponentIdProperty(it.toLong())
      }
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      feature.trackEvent(
        ChatOpenedEvent(
          channelUrl,
          channelType,
          memberCount,
          contestIdProperty,
          exitPopUpShown,
          profilePic,
          isUserOperator,
          isUserMuted,
          opponentId,
          openSource,
          sourceProperty,
          statusProperty
        )
      )
    }
  }

  fun trackAutomaticContestEvent() {
    TaskRunner.execute {
      feature.trackEvent(NewEvents("groupAdminIxtelinTagSet"), EventTracker.IXTELIN)
    }
  }

  fun trackChatClosedEvent(
    selection: String,
    numberOfMessagesSent: Int,
    chatOpenedTimestamp: Long,
    source: String,
    status: String = ""
  ) {
    TaskRunner.execute {
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      val sourceProperty = SourceProperty(source)
      val messagesSent = MessagesSentCountProperty(numberOfMessagesSent)
      // Time spent in the chat, in seconds
      val timeSpent = TimeSpentProperty(
        TimeUnit.MILLISECONDS.toSeconds(TimeProvider.currentTimeMillis() - chatOpenedTimestamp)
      )
      val statusProperty = StatusProperty(status)
      val selectionProperty = SelectionProperty(selection)
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      val opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toIntOrNull()?.let {
        ChatClosedOpponentIdProperty(it)
      }
      feature.trackEvent(
        ChatClosedEvent(
          channelUrl,
          channelType,
          messagesSent,
          opponentId,
          selectionProperty,
          sourceProperty,
          statusProperty,
          timeSpent
        )
      )
    }
  }

  fun trackChatOpenFailedEvent(source: String) {
    TaskRunner.execute {
      val sourceProperty = SourceProperty(source)
      val isUserOperator = UserOperatorProperty(chatChannel?.isUserOperator ?: false)
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      val memberCount = MemberCountProperty(chatChannel?.memberCount ?: -1)
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      val opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
        OpenFailedOpponentIdProperty(it.toLong())
      }
      feature.trackEvent(
        ChatOpenFailedEvent(channelUrl, channelType, memberCount, isUserOperator, opponentId, sourceProperty)
      )
    }
  }

  fun trackProfilePictureClickedEvent(source: String, position: Int) {
    TaskRunner.execute(`ChatEventHelper$trackProfilePictureClickedEvent$1`(source, position, this))
  }

  fun trackImageUploadInitiatedEvent(source: String) {
    TaskRunner.execute(`ChatEventHelper$trackImageUploadInitiatedEvent$1`(source, this))
  }
}
