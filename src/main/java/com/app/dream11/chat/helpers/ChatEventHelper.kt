/*
 * Turns chat-screen actions into analytics events and hands them to the tracker held in feature. A
 * caller first sets chatChannel, then calls a track or send method. Each of these methods gives
 * its work to TaskRunner.execute as a task. Inside the task, the method reads the channel's url,
 * type, member count, operator flag and, for one-to-one channels, the opponent's user id, then
 * wraps them in typed property objects or NewEvents properties. When no channel is set, fixed
 * defaults are used in place of channel values ("" for text, -1 or 0 for counts, false for flags,
 * -1 or absent for ids), so the event is still sent. Because the fields are read inside the task,
 * an event carries the channel that is set when the task runs, not when the method was called.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.model.NewEvents
import app.MessageReplyInitiated as ChatMessageEvent
import o.BaseFeature as EventTrackingFeature
import app.AdminStatus as IsChannelAdmin
import common.MenuBuilder
import common.OtherUserId
import o.ParentMessageSenderId
import common.ParentMessageType
import common.ChannelUrl as Pools
import common.ChannelMemberCount as PriorityGoalRow
import app.Flow as ReplyFlow
import common.EventSource as ReplySource
import o.Suggested
import common.toInt
import common.trackContestInviteEvent
import com.app.dream11.integration.EventTracker
import java.util.concurrent.TimeUnit
import o.ChannelCustomType as ChannelTypeProperty
import common.ChannelUrl as ChannelUrlProperty
import app.ChatClosedEvent
import common.OtherUserId as ChatClosedOpponentIdProperty
import common.ChatOpenFailedEvent
import o.ChatOpenedEvent
import o.ContestChatType as ContestChatTypeProperty
import o.ContestId as ContestIdProperty
import o.ExitPopUpShown as ExitPopUpShownProperty
import o.IsReply as IsReplyProperty
import app.MediaType as MediaTypeProperty
import common.ChannelMemberCount as MemberCountProperty
import o.MessageId as MessageIdProperty
import o.MessageLength as MessageLengthProperty
import o.LinearSystem as MessageSentEvent
import shared.MessageType as MessageTypeProperty
import o.MessageCount as MessagesSentCountProperty
import common.OpenFailedOpponentIdProperty
import analytics.Screen as OpenSourceProperty
import common.OtherUserId as OpponentIdProperty
import o.HasProfilePicture as ProfilePicProperty
import common.ParentMessageType as ReplyCustomTypeProperty
import o.ParentMessage as ReplyMessageTextProperty
import o.ParentMessageSenderId as ReplySenderIdProperty
import common.Selection as SelectionProperty
import o.Source as SourceProperty
import app.Status as StatusProperty
import common.TaskRunner
import common.TimeProvider
import app.TimeSpent as TimeSpentProperty
import o.Url as UrlProperty
import o.IsUserMuted as UserMutedProperty
import o.IsAdmin as UserOperatorProperty
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import common.ChannelMemberCount
import o.ChannelCustomType as ChannelType
import common.ChannelUrl
import common.ChatImageModeratedEvent
import o.GroupImageOpened as ChatImageOpenedEvent
import app.ChatImageUploadFailedEvent
import common.ChatImageUploadedTracker
import common.ChannelUrl as ContestChannelUrl
import common.ContestType
import o.CreateContestTypeSelected as CreateContestTypeSelectedEvent
import common.ErrorMessage
import common.EventSource
import o.Source
import shared.AdminFlag
import common.ErrorCode as HttpCode
import o.IsAdmin as IsChannelOperator
import o.JumpToBottomClicked as JumpToBottomClickedEvent
import o.MessageSendingFailedEvent
import common.SenderId
import com.app.dream11.chat.models.ChatContestCard
import java.io.Serializable
import o.ChannelCustomType as ChannelTypeParam
import common.ChannelUrl as ChannelUrlParam
import o.ChannelUrlText
import app.MessageListLoadFailed as ChatMessageLoadFailedEvent
import common.ErrorMessage as ErrorMessageParam
import o.ExitGroupPopUpClickedEvent
import o.ArrayLinkedVariables as ExitGroupPopupCanceledEvent
import o.GroupExitBlockConfirmed as GroupExitBlockConfirmedEvent
import o.GroupMuteFailed as GroupMuteFailedEvent
import app.GroupOpenFailedEvent
import common.ErrorCode as HttpCodeParam
import common.ChannelMemberCount as MemberCountParam
import o.MemberCountText
import o.IsAdmin as OperatorFlagParam
import o.OperatorText
import common.OtherUserId as OtherUserIdParam
import o.ParticipantEventTracker
import o.SelectedValueParam
import shared.ChatEventTracking
import o.SystemMessageType as CtaTypeProperty
import analytics.GiphyMediaId as GiphyIdProperty
import common.ChannelUrl as GroupIdProperty
import o.IsAdmin as IsOperatorProperty
import analytics.MediaAutoPlayTriggered as MediaAutoPlayTriggeredEvent
import o.MediaSelectorOpenedEvent
import common.OtherUserId as OpponentUserIdProperty
import shared.ResultCountProperty
import shared.SearchKeywordProperty
import shared.SearchTagSelectedEvent
import shared.SearchTypeProperty
import o.SystemMessageCtaClicked as SystemMessageCtaClickedEvent
import common.ChannelMemberCount as TotalMembersProperty
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import common.GlBandLoadedEvent
import o.GLPodiumClicked as GlPodiumClickedEvent
import o.GroupLeaderboardRank as GlRankProperty
import o.GroupLeaderboardStatus as GlStatusProperty
import o.ArrayRow as GroupLeaderboardButtonClickedEvent
import o.RankProgress as RankChangeProperty
import o.GlBandScrolledEvent as ScrolledEvent
import o.SlotPosition as SlotPositionProperty
import common.SlotsFilledProperty
import common.TourId as TourIdProperty
import common.ViewAllClickedEvent
import common.ViewAllLoadedProperty
import common.trackChatMuted
import common.trackFullProfileViewed
import common.trackGroupShareEvent
import common.trackMessageCtaClicked
import common.trackMessageRequestConfirmationEvent
import common.trackMessageRequestEvent
import common.trackUserRemoveInitiatedEvent
import common.trackUserRemovedEvent
import com.app.dream11.social.SocialHelper
import tracking.ChatReactionAddedEvent
import app.ChatReactionSelected as ChatReactionSelectedEvent
import o.ChannelCustomType as ChatType
import common.ChannelMemberCount as CurrentMemberCount
import common.ErrorCode
import o.GroupAdminFlowError as GroupAdminFlowErrorEvent
import common.ChannelUrl as GroupKey
import tracking.MessageDoubleTappedEvent
import o.MessageId
import app.MessageLongPress as MessageLongPressEvent
import shared.MessageType
import common.SenderId as MessageUserId
import common.Selection as NewAdminId
import o.ReactionCount
import common.ReactionId
import tracking.ReactionMenuDismissedEvent
import app.AdminStatus as UserIsAdmin
import tracking.trackChatEvent
import tracking.trackDmEvent
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.TextMessage
import o.IsAdmin as ChannelAdmin
import common.ChatReactionEditedEvent
import common.ChatReactionFailedEvent
import common.ChatReactionLongPressEvent
import o.TransitionAdapter as ChatReactionRemovedEvent
import common.ChannelMemberCount as MemberCount
import app.MessageCopiedEvent
import common.NewReactionId
import common.PreviousReactionId
import common.Selection

/**
 * Builds the chat analytics events (messages, chat open/close, images, reactions, group admin,
 * exit, mute, contest cards, media and GIF search, leaderboard band and message requests) from
 * the current chat channel and tracks them through [feature].
 */
class ChatEventHelper(
  val feature: EventTrackingFeature
) {

  /**
   * Read by almost every tracking method and by the getters at the end of the class. While it is
   * null, events are still sent, filled with the defaults each method picks. Set it before
   * tracking so that events carry real channel data.
   */
  var chatChannel: IChatChannel? = null

  /**
   * Adds the url, operator flag, member count and custom type to an event already being built,
   * plus other_user_id for a non-group channel. With no channel set, the event gets nothing from
   * this method. trackParentMessageClickedEvent uses it before adding its own fields.
   */
  fun addCommonProperties(event: NewEvents) {
    chatChannel?.let { channel ->
      event
        .addProperty("channelUrl", channel.channelUrl)
        .addProperty("isAdmin", channel.isUserOperator.toInt())
        .addProperty("channel_member_count", channel.memberCount)
        .addProperty("channel_custom_type", channel.channelType)
      // This reads the field again rather than the captured channel. Only a channel that reports
      // isGroupChannel == false gets an opponent id. The as? cast yields null for a channel that
      // is not an IOneToOneChatChannel, so the value passed can be null.
      if (chatChannel?.isGroupChannel == false) {
        event.addProperty("other_user_id", (chatChannel as? IOneToOneChatChannel)?.opponent?.userId)
      }
    }
  }

  /**
   * Chains three addProperty calls on the given event to add the parent message's custom type, its
   * sender's id (kept as the raw string) and its media type.
   */
  fun addReplyInfo(
    event: NewEvents,
    replyMessage: ReplyMessage
  ) {
    event
      .addProperty("parentMessageType", replyMessage.customType)
      .addProperty("parentMessageSenderId", replyMessage.senderReply.id)
      .addProperty("media_type", replyMessage.mediaType)
  }

  /**
   * Sends a contest invite through trackContestInviteEvent. A contestId that is not numeric is
   * sent as -1, and a missing channel url as "". The fee loses its fraction through Double.toInt,
   * so 49.9 becomes 49. The values "create_contest" and 1 are always sent at their fixed
   * positions.
   */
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
    // Every argument is read inside the task, including chatChannel, so the url sent is the one
    // set when the task runs.
    TaskRunner.execute {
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
    // The action object is built and invoked inside the task. It gets this helper, so it can read
    // the channel itself. Note that it takes isAdmin before reason, which is the reverse of this
    // method's parameter order.
    TaskRunner.execute {
      MessageReportedEventAction(
        message,
        this,
        isAdmin,
        reason
      )()
    }
  }

  fun messageReportInitiatedEvent(
    message: IMessage,
    isAdmin: Boolean,
    reason: String
  ) {
    // Builds MessageReportInitiatedEvent from the message, this helper and the admin flag, then
    // tracks it through feature.
    TaskRunner.execute {
      feature.trackEvent(
        MessageReportInitiatedEvent(
          message,
          this,
          isAdmin
        )
      )
    }
  }

  /**
   * Named arguments hand the match phase string and this helper to the event, which is then
   * tracked.
   */
  fun trackCommunityGuidelinesOpenedEvent(prePostMatch: String) {
    TaskRunner.execute {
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
    // The action is built with the message, this helper and the reason, then invoked at once
    // inside the task.
    TaskRunner.execute {
      ReportCategorySelectedEventAction(
        chatMessage = message,
        helper = this,
        reason = reason
      )()
    }
  }

  /**
   * Uses the derived getters at the bottom of the class rather than chatChannel directly. A
   * missing url or type becomes "", a missing count -1, the admin flag false and the other user
   * -1. A non-numeric parent sender id is sent as -1. The media type property is passed only when
   * the reply has one. The seventh slot is always null.
   */
  fun trackMessageReplyInitiatedEvent(
    replyMessage: ReplyMessage,
    flow: String,
    source: String
  ) {
    TaskRunner.execute {
      feature.trackEvent(
        ChatMessageEvent(
          Pools(channelUrl ?: ""),
          ChannelTypeProperty(channelType ?: ""),
          PriorityGoalRow(channelMemberCount ?: -1),
          ReplyFlow(flow),
          IsChannelAdmin(isChannelAdmin ?: false),
          replyMessage.mediaType?.let { MediaTypeProperty(it) },
          null,
          OtherUserId(otherUserId ?: -1L),
          ParentMessageSenderId(replyMessage.senderReply.id.toLongOrNull() ?: -1L),
          ParentMessageType(replyMessage.customType),
          ReplySource(source)
        )
      )
    }
  }

  /**
   * Builds the message-sent event from about twenty values. Channel values fall back to "" or -1.
   * Reply fields are filled only when replyMessage is given. A message id of null is sent as -1.
   */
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
      // A message id that is not yet known (null) is reported as -1 rather than left out.
      val messageIdProperty = MessageIdProperty(messageId ?: -1L)
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      // With no channel, this stays null, so the operator property is left out of the event rather
      // than defaulted to false.
      val isUserOperator = chatChannel?.let { UserOperatorProperty(it.isUserOperator.toInt()) }
      val memberCount = MemberCountProperty(chatChannel?.memberCount ?: -1)
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      // String.toLong throws NumberFormatException inside the task for an opponent id that is not
      // numeric. Group channels and non-one-to-one channels give null, and the property is then
      // left out.
      val opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
        OpponentIdProperty(it.toLong())
      }
      val urlProperty = UrlProperty(url ?: "")
      val sourceProperty = SourceProperty(source)
      val contestChatTypeProperty = ContestChatTypeProperty(contestChatType)
      val messageTypeProperty = MessageTypeProperty(messageType)
      val messageLength = MessageLengthProperty(length)
      val mediaTypeProperty = Suggested(mediaType)
      // True exactly when a reply target was passed, whatever the reply's content.
      val isReply = IsReplyProperty(replyMessage != null)
      // Example: "4821" gives ContestIdProperty(4821), while null, "" or "abc" give null, so the
      // property is left out.
      val contestIdProperty = contestId?.toLongOrNull()?.let { ContestIdProperty(it) }
      val replyMessageText = replyMessage?.messageText?.let { ReplyMessageTextProperty(it) }
      // A sender id such as "u12" that does not parse gives null, and the property is dropped
      // instead of being sent as -1.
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
          null,
          null,
          isUserOperator,
          isReply,
          mediaTypeProperty,
          messageTypeProperty,
          messageLength,
          opponentId,
          replyMessageText,
          replySenderId,
          replyCustomType,
          sourceProperty,
          null,
          urlProperty
        )
      )
    }
  }

  /**
   * Sends the chat-opened event. The same source string fills both the open-source and the source
   * property. Here a missing channel gives a member count of 0, where most other methods use -1.
   * isExitPopUpShown defaults to false and status to "".
   */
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
      // An unknown mute state is sent as not muted.
      val isUserMuted = UserMutedProperty(chatChannel?.isUserMuted ?: false)
      val exitPopUpShown = ExitPopUpShownProperty(isExitPopUpShown)
      val statusProperty = StatusProperty(status)
      val profilePic = ProfilePicProperty(hasProfilePic)
      // With no channel, the flag is false before the imported toInt extension turns it into the
      // number sent.
      val isUserOperator = UserOperatorProperty((chatChannel?.isUserOperator ?: false).toInt())
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      val memberCount = MemberCountProperty(chatChannel?.memberCount ?: 0)
      // The same strict toLong parse as in sendMessageSentEvent: a non-numeric id throws inside
      // the task, and a missing opponent leaves the property out.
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

  /**
   * Sends an event with a name and no properties. It goes to EventTracker.IXTELIN through the
   * two-argument trackEvent, rather than the default tracker used by the other calls.
   */
  fun trackAutomaticContestEvent() {
    TaskRunner.execute {
      feature.trackEvent(NewEvents("groupAdminIxtelinTagSet"), EventTracker.IXTELIN)
    }
  }

  /**
   * Sends the chat-closed event. Time spent is the gap since chatOpenedTimestamp, cut down to
   * whole seconds. Example: opened at 1_000_000 ms and closed at 1_065_900 ms gives 65_900 ms,
   * which is 65 s. A timestamp later than the current time gives a negative value.
   */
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
      // The count comes from the caller; this class keeps no count of messages sent.
      val messagesSent = MessagesSentCountProperty(numberOfMessagesSent)
      // Time spent in the chat, in seconds
      val timeSpent = TimeSpentProperty(
        TimeUnit.MILLISECONDS.toSeconds(TimeProvider.currentTimeMillis() - chatOpenedTimestamp)
      )
      // status defaults to "" when the caller leaves it out.
      val statusProperty = StatusProperty(status)
      val selectionProperty = SelectionProperty(selection)
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      // Parsed as Int, not Long. An id such as "3000000000" is out of Int range and gives null, so
      // the opponent property is dropped, like a non-numeric id.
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

  /**
   * Sends the chat-open-failed event. The operator flag is passed as a Boolean here, not converted
   * to a number. A missing count gives -1.
   */
  fun trackChatOpenFailedEvent(source: String) {
    TaskRunner.execute {
      val sourceProperty = SourceProperty(source)
      val isUserOperator = UserOperatorProperty(chatChannel?.isUserOperator ?: false)
      val channelUrl = ChannelUrlProperty(chatChannel?.channelUrl ?: "")
      val memberCount = MemberCountProperty(chatChannel?.memberCount ?: -1)
      val channelType = ChannelTypeProperty(chatChannel?.channelType ?: "")
      // A non-numeric opponent id makes toLong throw inside the task.
      val opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.let {
        OpenFailedOpponentIdProperty(it.toLong())
      }
      feature.trackEvent(
        ChatOpenFailedEvent(channelUrl, channelType, memberCount, isUserOperator, opponentId, sourceProperty)
      )
    }
  }

  /**
   * The action object itself is handed to TaskRunner.execute as the task. It receives this helper,
   * so it can read the channel when it runs.
   */
  fun trackProfilePictureClickedEvent(source: String, position: Int) {
    TaskRunner.execute(ProfilePictureClickedEventAction(source, position, this))
  }

  /**
   * Like trackProfilePictureClickedEvent, this passes an action object instead of a lambda.
   */
  fun trackImageUploadInitiatedEvent(source: String) {
    TaskRunner.execute(ImageUploadInitiatedEventAction(source, this))
  }

    /**
     * Passes raw values to ChatImageUploadedTracker.track rather than property objects. The
     * opponent id is parsed leniently, so a missing or non-numeric id gives -1L. The trailing
     * toLong on a Long does not change the value.
     */
    fun trackChatImageUploadedEvent(source: String, hasCaption: Boolean) {
        TaskRunner.execute {
            ChatImageUploadedTracker.track(
                feature,
                chatChannel?.channelUrl ?: "",
                hasCaption,
                source,
                chatChannel?.channelType ?: "",
                chatChannel?.memberCount ?: -1,
                (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { it.toLongOrNull() }?.toLong() ?: -1L,
                chatChannel?.isUserOperator ?: false
            )
        }
    }

    /**
     * A missing channel gives a member count of 0 here, while sendImageOpenedEvent and
     * trackChatImageUploadFailedEvent use -1.
     */
    fun trackChatImageModeratedEvent(source: String) {
        TaskRunner.execute {
            // Parsed strictly: a non-numeric opponent id throws here
            val receiverId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
            feature.trackEvent(ChatImageModeratedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    ChannelMemberCount(chatChannel?.memberCount ?: 0),
                    IsChannelOperator((chatChannel?.isUserOperator ?: false).toInt()),
                    OtherUserId(receiverId?.toLong() ?: -1L),
                    EventSource(source)
            ))
        }
    }

    /**
     * The other-user slot carries the given senderId, not the channel's opponent. A null or
     * non-numeric sender gives -1.
     */
    fun sendImageOpenedEvent(senderId: String?) {
        TaskRunner.execute {
            feature.trackEvent(ChatImageOpenedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    IsChannelOperator((chatChannel?.isUserOperator ?: false).toInt()),
                    OtherUserId(senderId?.let { it.toLongOrNull()?.toLong() } ?: -1L)
            ))
        }
    }

    /**
     * Like trackChatImageModeratedEvent, this parses the opponent id with toLong, so a non-numeric
     * id throws inside the task. The source is wrapped in Source rather than EventSource.
     */
    fun trackChatImageUploadFailedEvent(source: String) {
        TaskRunner.execute {
            val receiverId = (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.toLong()
            feature.trackEvent(ChatImageUploadFailedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    IsChannelOperator((chatChannel?.isUserOperator ?: false).toInt()),
                    OtherUserId(receiverId ?: -1L),
                    Source(source)
            ))
        }
    }

    /**
     * Like trackAutomaticContestEvent, this sends an event with no properties to the IXTELIN
     * tracker only.
     */
    fun trackReactionIxtelinEvent() {
        TaskRunner.execute {
            feature.trackEvent(
                    NewEvents("ChatReactionIxtelinTagSet"),
                    EventTracker.IXTELIN)
        }
    }

    /**
     * The channel url comes from the argument, not from chatChannel, so the event can name a
     * channel other than the one set. null becomes "".
     */
    fun trackCreateContestTypeSelected(channelUrl: String?, type: String, source: String) {
        TaskRunner.execute {
            feature.trackEvent(CreateContestTypeSelectedEvent(
                    ContestChannelUrl(channelUrl ?: ""),
                    EventSource(source),
                    ContestType(type)
            ))
        }
    }

    /**
     * Builds a NewEvents by hand with the $UNKNOWN category. It first adds the shared channel
     * fields, then the message type and the parent message's type and sender id. The finished
     * event is then tracked.
     */
    fun trackParentMessageClickedEvent(messageType: String, replyMessage: ReplyMessage) {
        TaskRunner.execute {
            val newEvents = NewEvents("ParentMessageClicked", EventCategory.`$UNKNOWN`)
            // apply runs the block with newEvents as the receiver, so the bare addProperty calls
            // add to that event.
            newEvents.apply {
                addCommonProperties(newEvents)
                addProperty("messageType", messageType)
                addProperty("parentMessageType", replyMessage.customType)
                addProperty("parentMessageSenderId", replyMessage.senderReply.id)
            }
            feature.trackEvent(newEvents)
        }
    }

    /**
     * The operator flag is wrapped as a Boolean in AdminFlag. The opponent id is parsed leniently,
     * and -1 stands for missing or non-numeric.
     */
    fun trackJumpToBottomClickedEvent() {
        TaskRunner.execute {
            feature.trackEvent(JumpToBottomClickedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    ChannelMemberCount(chatChannel?.memberCount ?: -1),
                    AdminFlag(chatChannel?.isUserOperator ?: false),
                    OtherUserId((chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()?.let { it.toLongOrNull() }?.toLong() ?: -1L)
            ))
        }
    }

    /**
     * The channel url comes from the argument. Type, count, admin flag and other-user id come from
     * the derived getters, with defaults "", -1, false and -1. The HTTP code is passed to HttpCode
     * as is, while other error events first turn it into a String.
     */
    fun sendMessageSendingFailedEvent(
        errorModel: ErrorModel,
        channelUrl: String?,
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                MessageSendingFailedEvent(
                    ChannelUrl(channelUrl ?: ""),
                    ChannelType(channelType ?: ""),
                    ChannelMemberCount(channelMemberCount ?: -1),
                    HttpCode(errorModel.error.httpCode),
                    ErrorMessage(errorModel.error.message),
                    IsChannelOperator((isChannelAdmin ?: false).toInt()),
                    OtherUserId(otherUserId ?: -1L)
                )
            )
        }
    }

    // Adds the contest card's match and contest details to the event's properties.
    private fun addContestInfo(
            card: ChatContestCard,
            events: NewEvents) {
        events.addProperty("tourId", card.match.tour.tourId as Serializable)
                .addProperty("roundId", card.match.matchId as Serializable)
                .addProperty("contestId", card.match.contestCardMetaInfo.id as Serializable)
                .addProperty("prizeAmount", card.match.contestCardMetaInfo.prizeAmount as Serializable)
                .addProperty("entryFee", card.match.contestCardMetaInfo.entryFee as Serializable)
                .addProperty("contestSize", card.match.contestCardMetaInfo.contestSize as Serializable)
                .addProperty("contestCategory", card.match.contestCardMetaInfo.category as Serializable)
                .addProperty("contestType", card.match.contestCardMetaInfo.type as Serializable)
                .addProperty("isMultiEntry", card.match.contestCardMetaInfo.isMultiEntry as Serializable)
                .addProperty("isConfirmed", card.match.contestCardMetaInfo.isConfirmed as Serializable)
                .addProperty("onboardingFlag", false as Serializable)
                .addProperty("contestPage", "group_contest_card" as Serializable)
                .addProperty("leagueJoinSource", "group_contest_card" as Serializable)
    }

    /**
     * The opponent id is parsed leniently, so group channels, a missing channel and non-numeric
     * ids all give -1.
     */
    fun sendExitGroupPopupCanceledEvent() {
        TaskRunner.execute {
            val opponentId: Long =
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull() ?: -1L
            feature.trackEvent(
                    ExitGroupPopupCanceledEvent(
                            ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                            ChannelTypeParam(chatChannel?.channelType
                                    ?: ""), MemberCountParam(
                            (chatChannel?.memberCount)
                                    ?: -1
                    ),
                            OperatorFlagParam((chatChannel?.isUserOperator ?: false).toInt()),
                            OtherUserIdParam(opponentId)
                    )
            )
        }
    }

    /**
     * invitorId is sent as the other user. String.toLong throws inside the task if it is not
     * numeric.
     */
    fun sendGroupExitBlockConfirmedEvent(invitorId: String) {
        TaskRunner.execute {
            feature.trackEvent(
                    GroupExitBlockConfirmedEvent(
                            ChannelUrlParam(chatChannel?.channelUrl ?: ""),
                            ChannelTypeParam(chatChannel?.channelType ?: ""),
                            MemberCountParam(chatChannel?.memberCount ?: -1),
                            OperatorFlagParam(
                                    ((chatChannel?.isUserOperator)
                                            ?: false).toInt()
                            ),
                            OtherUserIdParam(invitorId.toLong())
                    )
            )
        }
    }

    /**
     * Passes raw values with a fixed "chat_window" source. The opponent id can be null for group
     * channels or non-numeric ids, and is passed as null in that case.
     */
    fun sendGroupParticipantLeftEvent() {
        TaskRunner.execute {
            ParticipantEventTracker.trackParticipantLeft(
                    feature,
                    (chatChannel?.channelUrl) ?: "",
                    chatChannel?.channelType ?: "",
                    chatChannel?.isUserOperator ?: false,
                    "chat_window",
                    chatChannel?.memberCount ?: -1,
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    /**
     * Unlike sendGroupParticipantLeftEvent, the url and type are passed as nullable values with no
     * "" default. A missing member count becomes 0, not -1.
     */
    fun sendGroupParticipantLeaveInitiatedEvent() {
        TaskRunner.execute {
            ParticipantEventTracker.trackParticipantLeaveInitiated(
                    feature,
                    chatChannel?.channelUrl,
                    chatChannel?.channelType,
                    chatChannel?.isUserOperator ?: false,
                    "chat_window",
                    (chatChannel?.memberCount) ?: 0,
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId?.toLongOrNull()
            )
        }
    }

    /**
     * Every channel value is wrapped only when a channel is set and is null otherwise. The member
     * count and operator flag are sent as text through toString, so 12 becomes "12" and true
     * becomes "true".
     */
    fun sendExitGroupPopUpClickedEvent(selectedValue: String) {
        TaskRunner.execute {
            feature.trackEvent(
                    ExitGroupPopUpClickedEvent(
                            chatChannel?.let { ChannelTypeParam(it.channelType) },
                            chatChannel?.let {
                                MemberCountText(it.memberCount.toString())
                            },
                            chatChannel?.let { ChannelUrlText(it.channelUrl) },
                            chatChannel?.let { OperatorText(it.isUserOperator.toString()) },
                            SelectedValueParam(selectedValue)
                    )
            )
        }
    }

    /**
     * The url property is present only when the channel url argument is not null. The type, count
     * and operator flag are null when no channel is set. The HTTP code is sent as a String.
     */
    fun sendGroupMuteFailed(errorModel: ErrorModel, channelUrl: String?) {
        TaskRunner.execute {
            feature.trackEvent(
                    GroupMuteFailedEvent(
                            channelUrl?.let { ChannelUrlParam(it) },
                            chatChannel?.channelType?.let { ChannelTypeParam(it) },
                            chatChannel?.let { MemberCountParam(it.memberCount) },
                            HttpCodeParam(errorModel.error.httpCode.toString()),
                            ErrorMessageParam(errorModel.error.message),
                            chatChannel?.let {
                                OperatorFlagParam(it.isUserOperator.toInt())
                            }
                    )
            )
        }
    }

    /**
     * The url falls back to "" instead of being dropped. The other channel values are null when no
     * channel is set. The last slot is always null.
     */
    fun sendGroupOpenFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        TaskRunner.execute {
            feature.trackEvent(
                    GroupOpenFailedEvent(
                            ChannelUrlParam(channelUrl ?: ""),
                            chatChannel?.channelType?.let { ChannelTypeParam(it) },
                            chatChannel?.let { MemberCountParam(it.memberCount) },
                            HttpCodeParam(errorModel.error.httpCode.toString()),
                            ErrorMessageParam(errorModel.error.message),
                            chatChannel?.let {
                                OperatorFlagParam(it.isUserOperator.toInt())
                            },
                            null
                    )
            )
        }
    }

    /**
     * Reads the derived getters. otherUserId is already a Long, so .toLong() does not change it. A
     * group channel, no channel or a non-numeric id gives -1.
     */
    fun sendMessageLoadFailedEvent(errorModel: ErrorModel, channelUrl: String?) {
        TaskRunner.execute {
            feature.trackEvent(
                    ChatMessageLoadFailedEvent(
                            ChannelUrlParam(channelUrl ?: ""),
                            ChannelTypeParam(channelType ?: ""),
                            MemberCountParam(channelMemberCount ?: -1),
                            HttpCodeParam(errorModel.error.httpCode.toString()),
                            ErrorMessageParam(errorModel.error.message),
                            OperatorFlagParam((isChannelAdmin ?: false).toInt()),
                            OtherUserIdParam(otherUserId?.toLong() ?: -1)
                    )
            )
        }
    }

    /**
     * Collects the contest card's match, tour and contest metadata together with the channel
     * values, and forwards them positionally to trackContestInviteClicked with the fixed screen
     * "contest_invite_bottomsheet". A null category or type is sent as "". isOperator stays null
     * when no channel is set instead of defaulting to false.
     */
    fun trackCardClickedEvent(contestCard: ChatContestCard, error: String) {
        TaskRunner.execute {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val tourId = contestCard.match.tour.tourId
            val matchId = contestCard.match.matchId
            val id = contestCard.match.contestCardMetaInfo.id
            val prizeAmount = contestCard.match.contestCardMetaInfo.prizeAmount
            val entryFee = contestCard.match.contestCardMetaInfo.entryFee
            val contestSize = contestCard.match.contestCardMetaInfo.contestSize
            val contestCategory = contestCard.match.contestCardMetaInfo.category ?: ""
            val contestType = contestCard.match.contestCardMetaInfo.type ?: ""
            val multiEntry = contestCard.match.contestCardMetaInfo.isMultiEntry
            val confirmed = contestCard.match.contestCardMetaInfo.isConfirmed
            val isOperator: Boolean? = chatChannel?.isUserOperator
            val memberCount = chatChannel?.memberCount ?: -1
            var opponentId: Long? = null
            // Only a channel that reports not being a group gets an opponent id. Group channels, a
            // missing channel and non-numeric ids all leave it null.
            if (chatChannel?.isGroupChannel == false) {
                opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                    ?.let { it.toLongOrNull() }
            }
            val channelType = chatChannel?.channelType ?: ""
            ChatEventTracking.trackContestInviteClicked(
                feature, matchId, tourId, prizeAmount, id, error, channelUrl, opponentId, isOperator,
                memberCount, channelType, entryFee, contestType, contestCategory, "",
                "contest_invite_bottomsheet", contestSize, -1L, false, "", confirmed, multiEntry, -1, null,
                -1, -1, 8388608
            )
        }
        // Advances the shared counters
        val i = rotatingIndex + 39
        cycleIndex = i % 128
        val parity = i % 2
    }

    /**
     * Like trackCardClickedEvent, but it also sends the invite code ("" when absent), sends no
     * opponent id, and uses "group_contest_card" both as the screen and at the later source slot.
     */
    fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
        TaskRunner.execute {
            val channelUrl = chatChannel?.channelUrl ?: ""
            val tourId = contestCard.match.tour.tourId
            val matchId = contestCard.match.matchId
            val id = contestCard.match.contestCardMetaInfo.id
            val prizeAmount = contestCard.match.contestCardMetaInfo.prizeAmount
            val entryFee = contestCard.match.contestCardMetaInfo.entryFee
            val contestSize = contestCard.match.contestCardMetaInfo.contestSize
            val contestCategory = contestCard.match.contestCardMetaInfo.category ?: ""
            val contestType = contestCard.match.contestCardMetaInfo.type ?: ""
            val multiEntry = contestCard.match.contestCardMetaInfo.isMultiEntry
            val confirmed = contestCard.match.contestCardMetaInfo.isConfirmed
            val inviteCode = contestCard.match.contestCardMetaInfo.inviteCode ?: ""
            val isOperator: Boolean? = chatChannel?.isUserOperator
            val memberCount = chatChannel?.memberCount ?: -1
            val channelType = chatChannel?.channelType ?: ""
            ChatEventTracking.trackContestJoinClicked(
                feature, matchId, tourId, prizeAmount, id, channelUrl, isOperator, memberCount, channelType,
                entryFee, contestType, contestCategory, "", "group_contest_card", contestSize, -1L, false,
                inviteCode, confirmed, multiEntry, -1, null, -1, -1, false, "group_contest_card", "", 2097152
            )
        }
        // Advances the shared counters and fails on an even value
        val i = cycleIndex + 85
        rotatingIndex = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds the media-selector-opened event from channel values only. The opponent id falls back
     * to -1 and the operator flag is sent through toInt.
     */
    fun trackMediaSelectorOpened() {
        TaskRunner.execute {
            val opponentUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                ?.let { it.toLongOrNull() } ?: -1L
            val opponentIdProperty = OpponentUserIdProperty(opponentUserId)
            val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
            val totalMembersProperty = TotalMembersProperty(chatChannel?.memberCount ?: -1)
            val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
            val isOperatorProperty = IsOperatorProperty((chatChannel?.isUserOperator ?: false).toInt())
            feature.trackEvent(
                MediaSelectorOpenedEvent(
                    groupIdProperty, channelTypeProperty, totalMembersProperty, isOperatorProperty,
                    opponentIdProperty
                )
            )
        }
        // Advances the shared counters and fails on an odd value
        val i = rotatingIndex + 91
        cycleIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Forwards the chosen media type with channel values to
     * ChatEventTracking.trackMediaTypeSelected.
     */
    fun trackMediaTypeSelected(mediaType: String) {
        TaskRunner.execute {
            val channelType = chatChannel?.channelType ?: ""
            val channelUrl = chatChannel?.channelUrl ?: ""
            val memberCount = chatChannel?.memberCount ?: -1
            // Three outcomes. A group channel gives -1. No channel also gives -1, because null ==
            // false is false. A one-to-one channel gives the parsed id, or null if the id is not
            // numeric.
            val opponentUserId: Long? =
                if (chatChannel?.isGroupChannel == false) {
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                        ?.let { it.toLongOrNull() }
                } else {
                    -1L
                }
            val isOperator = chatChannel?.isUserOperator ?: false
            ChatEventTracking.trackMediaTypeSelected(
                feature, mediaType, channelUrl, channelType, memberCount, opponentUserId, isOperator
            )
        }
        // Advances the shared counters
        val i = rotatingIndex + 77
        cycleIndex = i % 128
        val parity = i % 2
    }

  /**
   * Sends the autoplay event with the channel values, the media type and the GIPHY id. A null
   * media type or id is sent as "".
   */
  fun trackMediaAutoPlayTriggered(
    gifState: String,
    giphyMediaId: String?,
    mediaType: String?
  ) {
    TaskRunner.execute {
        val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
        val isOperatorProperty = IsOperatorProperty((chatChannel?.isUserOperator ?: false).toInt())
        val totalMembersProperty = TotalMembersProperty(chatChannel?.memberCount ?: -1)
        val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
        val opponentUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
            ?.let { it.toLongOrNull() } ?: -1L
        val opponentIdProperty = OpponentUserIdProperty(opponentUserId)
        val mediaTypeProperty = MediaTypeProperty(mediaType ?: "")
        val giphyIdProperty = GiphyIdProperty(giphyMediaId ?: "")
        feature.trackEvent(
            MediaAutoPlayTriggeredEvent(
                groupIdProperty, channelTypeProperty, totalMembersProperty, giphyIdProperty,
                isOperatorProperty, mediaTypeProperty, opponentIdProperty
            )
        )
    }
    // Advances the shared counters and fails on an odd value
    val i = rotatingIndex + 51
    cycleIndex = i % 128
    if (i % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
  }

    /**
     * The source is always "chat_window", and a null CTA type is sent as "". The operator flag is
     * a Boolean wrapped in AdminFlag.
     */
    fun trackSystemMessageCTAClicked(type: String?) {
        TaskRunner.execute {
            val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
            val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
            val isOperatorProperty = AdminFlag(chatChannel?.isUserOperator ?: false)
            val totalMembersProperty = TotalMembersProperty(chatChannel?.memberCount ?: -1)
            val ctaTypeProperty = CtaTypeProperty(type ?: "")
            val sourceProperty = SourceProperty("chat_window")
            val event = SystemMessageCtaClickedEvent(
                groupIdProperty, channelTypeProperty, totalMembersProperty, isOperatorProperty,
                sourceProperty, ctaTypeProperty
            )
            feature.trackEvent(event)
        }
        // Advances the shared counters and fails on an even value
        val i = cycleIndex + 3
        rotatingIndex = i % 128
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * The member count is sent as a String, with "" when no channel is set, while the operator
     * flag is passed as a Boolean. The sixth slot is always null, and the trailing constant is
     * passed as it stands.
     */
    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int
    ) {
        TaskRunner.execute {
            val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
            val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
            val isOperatorProperty = IsOperatorProperty(chatChannel?.isUserOperator ?: false)
            val memberCountProperty = MemberCountProperty(chatChannel?.memberCount?.toString() ?: "")
            val searchTypeProperty = SearchTypeProperty(searchType)
            val mediaTypeProperty = MediaTypeProperty(mediaType)
            val searchKeywordProperty = SearchKeywordProperty(searchKeyword)
            val resultCountProperty = ResultCountProperty(resultCount)
            val event = SearchTagSelectedEvent(
                groupIdProperty, channelTypeProperty, memberCountProperty, isOperatorProperty,
                mediaTypeProperty, null, searchKeywordProperty, resultCountProperty, searchTypeProperty, 32
            )
            feature.trackEvent(event)
        }
        // Advances the shared counters
        val i = rotatingIndex + 121
        cycleIndex = i % 128
        val parity = i % 2
    }

    /**
     * The action takes url, buyOption and isGoldBuyOption in that order, which differs from this
     * method's parameter order, and also receives this helper.
     */
    fun sendUrlClickEvent(url: String, isGoldBuyOption: Boolean, buyOption: String) {
        TaskRunner.execute(UrlClickAction(url, buyOption, isGoldBuyOption, this))
        // Advances the shared counters and fails on an even value
        val i = cycleIndex + 49
        rotatingIndex = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Named arguments forward the channel values. Only channelName is passed without a default, so
     * it can be null.
     */
    fun sendGroupShareEvent(source: String) {
        TaskRunner.execute {
            trackGroupShareEvent(
                feature,
                isUserOperator = chatChannel?.isUserOperator ?: false,
                memberCount = chatChannel?.memberCount ?: -1,
                channelType = chatChannel?.channelType ?: "",
                channelName = chatChannel?.channelName,
                source = source,
                chatGroupId = chatChannel?.channelUrl ?: ""
            )
        }
        val next = firstCounter + 111
        secondCounter = next % 128
        next % 2
    }

    /**
     * Sends only the source. No channel values are added.
     */
    fun trackFullProfileEvent(source: String) {
        TaskRunner.execute {
            trackFullProfileViewed(feature, source)
        }
        val next = secondCounter + 77
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as ChatEventHelper?)!!.hashCode()
        }
    }

    /**
     * The lambda is kept in a val before it is handed to TaskRunner.execute. It sends only the
     * selected state.
     */
    fun sendMuteEvent(isSelected: Boolean) {
        val action: () -> Unit = {
            trackChatMuted(feature, isSelected)
        }

        TaskRunner.execute(action)
        val next = secondCounter + 37
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as ChatEventHelper?)!!.hashCode()
        }
    }

    /**
     * The section is always "group_chat". A non-numeric userId is sent as -1.
     */
    fun sendUserRemovedEvent(userId: String) {
        TaskRunner.execute {
            trackUserRemovedEvent(
                feature,
                section = "group_chat",
                chatGroupId = chatChannel?.channelUrl ?: "",
                memberCount = chatChannel?.memberCount ?: -1,
                channelType = chatChannel?.channelType ?: "",
                isUserOperator = chatChannel?.isUserOperator ?: false,
                userId = userId.toLongOrNull()?.toLong() ?: -1L
            )
        }
        val next = secondCounter + 27
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    /**
     * Mirrors sendUserRemovedEvent: same fixed section, same defaults and same -1 for a
     * non-numeric userId.
     */
    fun sendUserRemoveInitiatedEvent(userId: String) {
        TaskRunner.execute {
            trackUserRemoveInitiatedEvent(
                feature,
                section = "group_chat",
                chatGroupId = chatChannel?.channelUrl ?: "",
                memberCount = chatChannel?.memberCount ?: -1,
                channelType = chatChannel?.channelType ?: "",
                isUserOperator = chatChannel?.isUserOperator ?: false,
                userId = userId.toLongOrNull()?.toLong() ?: -1L
            )
        }
        val next = secondCounter + 57
        firstCounter = next % 128
        next % 2
    }

    /**
     * A null rank or tourId becomes 0. The rank change is sent as its enum name (for example, the
     * constant's name as written), and null becomes "".
     */
    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        rankChange: RankChange?,
        slotPosition: Int,
        selection: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                GroupLeaderboardButtonClickedEvent(
                    ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    ChannelTypeProperty(chatChannel?.channelType ?: ""),
                    MemberCountProperty(chatChannel?.memberCount ?: -1),
                    GlRankProperty(glRank ?: 0),
                    GlStatusProperty(glStatus ?: ""),
                    IsOperatorProperty((chatChannel?.isUserOperator ?: false).toInt()),
                    RankChangeProperty(rankChange?.name ?: ""),
                    SelectionProperty(selection),
                    SlotPositionProperty(slotPosition),
                    SourceProperty(source),
                    TourIdProperty(tourId ?: 0)
                )
            )
        }
        val next = firstCounter + 9
        secondCounter = next % 128
        next % 2
    }

    /**
     * Sends only the channel url and member count, with defaults "" and -1.
     */
    fun trackGlPodiumClicked() {
        TaskRunner.execute {
            feature.trackEvent(
                GlPodiumClickedEvent(
                    ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    MemberCountProperty(chatChannel?.memberCount ?: -1)
                )
            )
        }
        val next = firstCounter + 55
        secondCounter = next % 128
        next % 2
    }

    /**
     * Same two properties as trackGlPodiumClicked, wrapped in the view-all event.
     */
    fun trackViewAllClicked() {
        TaskRunner.execute {
            feature.trackEvent(
                ViewAllClickedEvent(
                    ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    MemberCountProperty(chatChannel?.memberCount ?: -1)
                )
            )
        }
        val next = secondCounter + 107
        firstCounter = next % 128
        next % 2
    }

    /**
     * Same url and count pair, wrapped in the band-scrolled event.
     */
    fun trackScrolledEvent() {
        TaskRunner.execute {
            feature.trackEvent(
                ScrolledEvent(
                    ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    MemberCountProperty(chatChannel?.memberCount ?: -1)
                )
            )
        }
        val next = firstCounter + 87
        secondCounter = next % 128
        if (next % 2 != 0) {
            64 / 0
        }
    }

    /**
     * Sends the number of filled slots and whether "view all" loaded, along with the channel url.
     */
    fun trackGlBandLoaded(slotsFilled: Int, viewAllLoaded: Boolean) {
        TaskRunner.execute {
            feature.trackEvent(
                GlBandLoadedEvent(
                    ChannelUrlProperty(chatChannel?.channelUrl ?: ""),
                    SlotsFilledProperty(slotsFilled),
                    ViewAllLoadedProperty(viewAllLoaded)
                )
            )
        }
        val next = secondCounter + 33
        firstCounter = next % 128
        next % 2
    }

    /**
     * Sends the user's choice on a message request together with the channel url as the group id.
     */
    fun trackMessageRequestInteractedEvent(selectedValue: String) {
        TaskRunner.execute {
            trackMessageRequestEvent(
                feature,
                selectedValue = selectedValue,
                chatGroupId = chatChannel?.channelUrl ?: ""
            )
        }
        val next = firstCounter + 71
        secondCounter = next % 128
        next % 2
    }

    /**
     * Named arguments pass the choice, confirmation type and source, with the channel url as the
     * group id.
     */
    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String
    ) {
        TaskRunner.execute {
            trackMessageRequestConfirmationEvent(
                feature,
                selectedValue = selectedValue,
                source = source,
                confirmationType = confirmationType,
                chatGroupId = chatChannel?.channelUrl ?: ""
            )
        }
        val next = firstCounter + 49
        secondCounter = next % 128
        next % 2
    }

    /**
     * The nullable connection status is forwarded without change to trackMessageCtaClicked,
     * together with the flow string.
     */
    fun sendMessageCTAClickedEvent(status: MyConnectionStatus?, flow: String) {
        TaskRunner.execute {
            trackMessageCtaClicked(feature, status, flow)
        }
        val next = secondCounter + 57
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

  /**
   * Sends a "DM_Accepted" event with the FOLLOWING connection status name and a fixed 0. The other
   * user id is the opponent's raw string, passed only for a non-group one-to-one channel and null
   * otherwise. The url, count and type are passed as nullable values.
   */
  fun trackFollowButtonClickedEvent(userType: String) {
    TaskRunner.execute {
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
    TaskRunner.execute {
      // The event is named "MediaLoaded", and the fixed "failed" result marks it as a failure.
      // mediaId is stored under media_url.
      val properties = NewEvents("MediaLoaded")
      properties.addProperty("result", "failed")
      properties.addProperty("media_type", "gifs")
      properties.addProperty("media_url", mediaId)
      properties.addProperty("errorMessage", reason)
      feature.trackEvent(properties)
    }
  }

  /**
   * The action gets contestType, this helper and the selected-team flag, which may be null.
   */
  fun trackCreateContestButtonTappedEvent(contestType: String, selectedTeam: Boolean?) {
    TaskRunner.execute(CreateContestButtonTappedEventAction(contestType, this, selectedTeam))
  }

  /**
   * Sends a chat event with the fixed screen name "chat_window" and the channel url, defaulting to
   * "".
   */
  fun sendGroupAdminConfirmationPopupEvent(selection: String, confirmationType: String) {
    TaskRunner.execute {
      feature.trackChatEvent(
        selection = selection,
        screenName = "chat_window",
        channelUrl = chatChannel?.channelUrl ?: "",
        confirmationType = confirmationType
      )
    }
  }

  /**
   * The action receives otherUserId, this helper and the selection, in that order, and is run as
   * the task.
   */
  fun sendGroupAdminChangedEvent(selection: String, otherUserId: String) {
    TaskRunner.execute(
      sendGroupAdminChangedAction(
        otherUserId,
        this,
        selection
      )
    )
  }

  /**
   * errorCode uses String.toInt and otherUserId uses String.toLong, so non-numeric input throws
   * inside the task. sendChatReactionFailedEvent maps such input to -1 instead. The selection is
   * wrapped as NewAdminId, and the source is always "chat_window".
   */
  fun sendGroupAdminFlowErrorEvent(
    selection: String, otherUserId: String,
    errorCode: String, errorMessage: String
  ) {
    TaskRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val iDAResponse = ErrorCode(errorCode.toInt())
      val error = ErrorMessage(errorMessage)
      val newAdminId = NewAdminId(selection)
      val goId = OtherUserId(otherUserId.toLong())
      val screenName = Source("chat_window")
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

  /**
   * Sends the long-press event with both the conversation's opponent id and the message sender's
   * id. A missing channel gives a member count of 0 and a false admin flag.
   */
  fun sendMessageLongPressEvent(
    messageId: Long, messageType: String, senderId: String?
  ) {
    TaskRunner.execute {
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

  /**
   * Same fields as sendMessageLongPressEvent, but without the opponent id.
   */
  fun sendMessageDoubleTappedEvent(
    messageId: Long, messageType: String, senderId: String?
  ) {
    TaskRunner.execute {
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

  /**
   * Sends the reaction picked, as its id string, with the message id, its sender (-1 when not
   * numeric), the message type and the admin flag.
   */
  fun sendChatReactionSelectedEvent(
    messageId: Long,
    messageType: String,
    senderId: String?,
    reactionId: String
  ) {
    TaskRunner.execute {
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

  /**
   * The event carries only the channel url. The local name does not describe its content.
   */
  fun sendReactionMenuDismissedEvent() {
    TaskRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      val openedFrom = ReactionMenuDismissedEvent(groupKey)
      feature.trackEvent(openedFrom)
    }
  }

  /**
   * Sends the reaction-added event. A sender id that is null or not numeric is sent as -1.
   */
  fun sendChatReactionAddedEvent(
    messageId: Long,
    reactionCount: Int,
    senderId: String?,
    reactionId: String,
    source: String
  ) {
    TaskRunner.execute {
      val groupKey = GroupKey(chatChannel?.channelUrl ?: "")
      // This local val shadows the Int parameter. The right-hand side still reads the parameter,
      // and the later uses read the wrapped value.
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

    /**
     * Same fields as the added event, built inline. The sender id falls back to -1.
     */
    fun sendChatReactionRemovedEvent(
        messageId: Long,
        reactionCount: Int,
        senderId: String?,
        reactionId: String,
        source: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionRemovedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MessageId(messageId),
                    ReactionCount(reactionCount),
                    ReactionId(reactionId),
                    SenderId(senderId?.toLongOrNull() ?: -1),
                    Source(source)
                )
            )
        }
    }

    /**
     * A null previous reaction is sent as "". newReactionId is non-null, so its ?: fallback never
     * applies.
     */
    fun sendChatReactionEditedEvent(
        messageId: Long,
        senderId: String?,
        prevReactionId: String?,
        newReactionId: String,
        source: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionEditedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MessageId(messageId),
                    NewReactionId(newReactionId ?: ""),
                    PreviousReactionId(prevReactionId ?: ""),
                    SenderId(senderId?.toLongOrNull() ?: -1),
                    EventSource(source)
                )
            )
        }
    }

    /**
     * The error code is parsed leniently: "500" gives 500 and "timeout" gives -1. The selection
     * and source are sent as given.
     */
    fun sendChatReactionFailedEvent(
        messageId: Long,
        selection: String,
        reactionId: String,
        source: String,
        errorCode: String,
        errorMessage: String
    ) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionFailedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ErrorCode(
                        errorCode.toIntOrNull()
                            ?: -1
                    ),
                    ErrorMessage(errorMessage),
                    MessageId(messageId),
                    ReactionId(reactionId),
                    Selection(selection),
                    EventSource(source)
                )
            )
        }
    }

    /**
     * Sends the long-press reaction event with the url, the message id and the sender (-1 when not
     * numeric).
     */
    fun sendChatReactionLongPressEvent(messageId: Long, senderId: String?) {
        TaskRunner.execute {
            feature.trackEvent(
                ChatReactionLongPressEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    MessageId(messageId),
                    SenderId(senderId?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Derives a message type label from the message's class and content, then sends it with the
     * channel values, the opponent id for non-group channels and the sender id. Missing numeric
     * values become -1.
     */
    fun sendMesageCopiedEvent(iMessage: IMessage) {
        TaskRunner.execute {
            feature.trackEvent(
                MessageCopiedEvent(
                    ChannelUrl(chatChannel?.channelUrl ?: ""),
                    ChannelType(chatChannel?.channelType ?: ""),
                    MemberCount(chatChannel?.memberCount ?: -1),
                    ChannelAdmin((isChannelAdmin ?: false).toInt()),
                    MessageType(
                        when {
                            // The checks run in order, so an image never reaches the text checks,
                            // and a TextMessage is tested for a url before falling back to "text".
                            iMessage is FileMessage -> "image"
                            // A link preview only counts as a url when the text is not masked with "****"
                            iMessage is TextMessage && iMessage.getLinkPreview() != null && iMessage.getMessage()?.contains(
                                "****"
                            ) == false -> "url"
                            // A TextMessage whose text is null also ends here, because
                            // null?.contains gives null, which is not equal to false.
                            iMessage is TextMessage -> "text"
                            else -> ""
                        }
                    ),
                    OtherUserId(
                        if (chatChannel?.isGroupChannel == false) {
                            (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
                                ?.toLongOrNull() ?: -1
                        } else -1
                    ),
                    SenderId(iMessage.getSenderId()?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * The opponent's id parsed as Long, only for a channel that reports not being a group. A group
     * channel, no channel or a non-numeric id gives null.
     */
    val otherUserId
        get() = if (chatChannel?.isGroupChannel == false) (chatChannel as? IOneToOneChatChannel)?.getOpponent()?.getUserId()
            ?.toLongOrNull()
        else null

    /**
     * This and the three getters below read chatChannel on each access, so the tasks that use them
     * see the channel set when they run. Each returns null when no channel is set.
     */
    val channelUrl
        get() = chatChannel?.channelUrl

    val channelMemberCount
        get() = chatChannel?.memberCount

    val channelType
        get() = chatChannel?.channelType

    /**
     * Null when no channel is set; callers turn that into false.
     */
    val isChannelAdmin
        get() = chatChannel?.isUserOperator

  /**
   * Companion fields are shared by every ChatEventHelper instance.
   */
  companion object {
    private var instrumentChar = '\u5332'
    private var instrumentActionChar = '\u4d2a'
    /**
     * Read and rewritten together with cycleIndex by the contest card, media, system message,
     * search and url methods after they schedule their task.
     */
    private var rotatingIndex = 1
    private var cycleIndex = 0
    private var fillerChar = '\u6c61'
    private var firstKeyChar = '\ub028'
    private var secondKeyChar = '\u5332'
    private var thirdKeyChar = '\u4d2a'
    private var fourthKeyChar = '\u6c61'

    // Counters advanced after every event call; each call reads one and writes the other.
    @JvmField
    internal var firstCounter = 1

    @JvmField
    internal var secondCounter = 0
  }
}
