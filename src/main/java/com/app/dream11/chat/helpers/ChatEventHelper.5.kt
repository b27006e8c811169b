package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatContestCard
import shared.AnalyticsFeature
import shared.ChannelTypeProperty
import shared.ChatEventTracking
import shared.CtaTypeProperty
import shared.GiphyIdProperty
import shared.GroupIdProperty
import shared.IsOperatorProperty
import shared.MediaAutoPlayTriggeredEvent
import shared.MediaSelectorOpenedEvent
import shared.MediaTypeProperty
import shared.MemberCountProperty
import shared.OpponentUserIdProperty
import shared.ResultCountProperty
import shared.SearchKeywordProperty
import shared.SearchTagSelectedEvent
import shared.SearchTypeProperty
import shared.SourceProperty
import shared.StringConversions
import shared.SystemMessageCtaClickedEvent
import shared.TotalMembersProperty
import shared.TrackingExecutor

class ChatEventHelper(val feature: AnalyticsFeature) {

    var chatChannel: IChatChannel? = null

    fun trackCardClickedEvent(contestCard: ChatContestCard, error: String) {
        TrackingExecutor.execute {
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
            if (chatChannel?.isGroupChannel == false) {
                opponentId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                    ?.let { StringConversions.toLongOrNull(it) }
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

    fun trackContestJoinButtonClicked(contestCard: ChatContestCard) {
        TrackingExecutor.execute {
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

    fun trackMediaSelectorOpened() {
        TrackingExecutor.execute {
            val opponentUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                ?.let { StringConversions.toLongOrNull(it) } ?: -1L
            val opponentIdProperty = OpponentUserIdProperty(opponentUserId)
            val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
            val totalMembersProperty = TotalMembersProperty(chatChannel?.memberCount ?: -1)
            val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
            val isOperatorProperty = IsOperatorProperty(chatChannel?.isUserOperator ?: false)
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

    fun trackMediaTypeSelected(mediaType: String) {
        TrackingExecutor.execute {
            val channelType = chatChannel?.channelType ?: ""
            val channelUrl = chatChannel?.channelUrl ?: ""
            val memberCount = chatChannel?.memberCount ?: -1
            val opponentUserId: Long? =
                if (chatChannel?.isGroupChannel == false) {
                    (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
                        ?.let { StringConversions.toLongOrNull(it) }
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

  fun trackMediaAutoPlayTriggered(
    gifState: String,
    giphyMediaId: String?,
    mediaType: String?
  ) {
    TrackingExecutor.execute {
        val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
        val isOperatorProperty = IsOperatorProperty(chatChannel?.isUserOperator ?: false)
        val totalMembersProperty = TotalMembersProperty(chatChannel?.memberCount ?: -1)
        val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
        val opponentUserId = (chatChannel as? IOneToOneChatChannel)?.opponent?.userId
            ?.let { StringConversions.toLongOrNull(it) } ?: -1L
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

    fun trackSystemMessageCTAClicked(type: String?) {
        TrackingExecutor.execute {
            val groupIdProperty = GroupIdProperty(chatChannel?.channelUrl ?: "")
            val channelTypeProperty = ChannelTypeProperty(chatChannel?.channelType ?: "")
            val isOperatorProperty = IsOperatorProperty(chatChannel?.isUserOperator ?: false)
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

    fun trackSearchTagSelected(
        mediaType: String,
        searchType: String,
        searchKeyword: String,
        resultCount: Int
    ) {
        TrackingExecutor.execute {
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

    fun sendUrlClickEvent(url: String, isGoldBuyOption: Boolean, buyOption: String) {
        TrackingExecutor.execute(UrlClickAction(url, buyOption, isGoldBuyOption, this))
        // Advances the shared counters and fails on an even value
        val i = cycleIndex + 49
        rotatingIndex = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

  companion object {
    private var instrumentChar = '\u5332'
    private var instrumentActionChar = '\u4d2a'
    private var rotatingIndex = 1
    private var cycleIndex = 0
    private var fillerChar = '\u6c61'
  }
}
