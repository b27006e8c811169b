package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.model.NewEvents
import common.ChatMessageEvent
import common.EventTrackingFeature
import common.IsChannelAdmin
import common.MenuBuilder
import common.OtherUserId
import common.ParentMessageSenderId
import common.ParentMessageType
import o.Pools
import o.PriorityGoalRow
import common.ReplyFlow
import common.ReplySource
import o.Suggested
import common.runTask
import common.toInt
import common.trackContestInviteEvent

class ChatEventHelper(
  val feature: EventTrackingFeature
) {

  var chatChannel: IChatChannel? = null

  fun addCommonProperties(event: NewEvents) {
    chatChannel?.let { channel ->
      event
        .addProperty("channelUrl", channel.channelUrl)
        .addProperty("isAdmin", channel.isUserOperator.toInt())
        .addProperty("channel_member_count", channel.memberCount)
        .addProperty("channel_custom_type", channel.channelType)
      if (chatChannel?.isGroupChannel == false) {
        event.addProperty("other_user_id", (chatChannel as? IOneToOneChatChannel)?.opponent?.userId)
      }
    }
  }

  fun addReplyInfo(
    event: NewEvents,
    replyMessage: ReplyMessage
  ) {
    event
      .addProperty("parentMessageType", replyMessage.customType)
      .addProperty("parentMessageSenderId", replyMessage.senderReply.id)
      .addProperty("media_type", replyMessage.mediaType)
  }

  fun sendInviteEvent(
    type: String,
    category: ContestCategory,
    tourId: Int,
    roundId: Int,
    contestId: String,
    startTime: Long,
    screenName: String,
    contestCreationSource: String = "",
    memberCount: Int?,
    entryFee: Double
  ) {
    runTask {
      feature.trackContestInviteEvent(
        contestId.toLongOrNull() ?: -1L,
        tourId,
        roundId,
        screenName,
        chatChannel?.channelUrl ?: "",
        category.rawValue,
        type,
        "create_contest",
        contestCreationSource,
        1,
        MenuBuilder.ItemInvoker.boxLong(startTime),
        entryFee.toInt(),
        memberCount
      )
    }
  }

  fun trackMessageReportedEvent(
    message: IMessage,
    reason: String,
    isAdmin: Boolean
  ) {
    runTask {
      feature.trackEvent(
        TrackMessageReportedEvent(
          message,
          this,
          isAdmin,
          reason
        )
      )
    }
  }

  fun messageReportInitiatedEvent(
    message: IMessage,
    isAdmin: Boolean,
    reason: String
  ) {
    runTask {
      feature.trackEvent(
        MessageReportInitiatedEvent(
          message,
          this,
          isAdmin
        )
      )
    }
  }

  fun trackCommunityGuidelinesOpenedEvent(prePostMatch: String) {
    runTask {
      feature.trackEvent(
        TrackCommunityGuidelinesOpenedEvent(
          prePostMatch = prePostMatch,
          chatEventHelper = this
        )
      )
    }
  }

  fun trackReportCategorySelectedEvent(
    message: IMessage,
    reason: String,
    isAdmin: Boolean
  ) {
    runTask {
      feature.trackEvent(
        TrackReportCategorySelectedEvent(
          message = message,
          chatEventHelper = this,
          reason = reason
        )
      )
    }
  }

  fun trackMessageReplyInitiatedEvent(
    replyMessage: ReplyMessage,
    flow: String,
    source: String
  ) {
    runTask {
      feature.trackEvent(
        ChatMessageEvent(
          isAdmin = IsChannelAdmin(isChannelAdmin ?: false),
          channelUrl = Pools(channelUrl ?: ""),
          channelType = Pools.SimplePool(channelType ?: ""),
          otherUserId = OtherUserId(otherUserId ?: -1L),
          memberCount = PriorityGoalRow(channelMemberCount ?: -1),
          flow = ReplyFlow(flow),
          source = ReplySource(source),
          mediaType = replyMessage.mediaType?.let { Suggested(it) },
          parentMessageSenderId = ParentMessageSenderId(replyMessage.senderReply.id.toLongOrNull() ?: -1L),
          parentMessageType = ParentMessageType(replyMessage.customType)
        )
      )
    }
  }
}
