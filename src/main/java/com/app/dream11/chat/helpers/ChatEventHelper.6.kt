package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import common.ChannelTypeProperty
import common.ChannelUrlProperty
import common.GlBandLoadedEvent
import common.GlPodiumClickedEvent
import common.GlRankProperty
import common.GlStatusProperty
import common.GroupLeaderboardButtonClickedEvent
import common.IsOperatorProperty
import common.MemberCountProperty
import common.RankChangeProperty
import common.ScrolledEvent
import common.SelectionProperty
import common.SlotPositionProperty
import common.SlotsFilledProperty
import common.SourceProperty
import common.TaskExecutor
import common.TourIdProperty
import common.TrackingFeature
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
import o.`FragmentManager$OpGenerator`

class ChatEventHelper(val feature: TrackingFeature) {

    companion object {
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

    var chatChannel: IChatChannel? = null

    fun sendGroupShareEvent(source: String) {
        TaskExecutor.execute {
            trackGroupShareEvent(
                feature,
                isUserOperator = chatChannel?.isUserOperator() ?: false,
                memberCount = chatChannel?.getMemberCount() ?: -1,
                channelType = chatChannel?.getChannelType() ?: "",
                channelName = chatChannel?.getChannelName(),
                source = source,
                chatGroupId = chatChannel?.getChannelUrl() ?: ""
            )
        }
        val next = firstCounter + 111
        secondCounter = next % 128
        next % 2
    }

    fun trackFullProfileEvent(source: String) {
        TaskExecutor.execute {
            trackFullProfileViewed(feature, source)
        }
        val next = secondCounter + 77
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as ChatEventHelper?)!!.superHashCode()
        }
    }

    fun sendMuteEvent(isSelected: Boolean) {
        val action: () -> Unit = {
            trackChatMuted(feature, isSelected)
        }

        TaskExecutor.execute(action)
        val next = secondCounter + 37
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as ChatEventHelper?)!!.superHashCode()
        }
    }

    fun sendUserRemovedEvent(userId: String) {
        TaskExecutor.execute {
            trackUserRemovedEvent(
                feature,
                section = "group_chat",
                chatGroupId = chatChannel?.getChannelUrl() ?: "",
                memberCount = chatChannel?.getMemberCount() ?: -1,
                channelType = chatChannel?.getChannelType() ?: "",
                isUserOperator = chatChannel?.isUserOperator() ?: false,
                userId = `FragmentManager$OpGenerator`.`ah$b`(userId)?.toLong() ?: -1L
            )
        }
        val next = secondCounter + 27
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }

    fun sendUserRemoveInitiatedEvent(userId: String) {
        TaskExecutor.execute {
            trackUserRemoveInitiatedEvent(
                feature,
                section = "group_chat",
                chatGroupId = chatChannel?.getChannelUrl() ?: "",
                memberCount = chatChannel?.getMemberCount() ?: -1,
                channelType = chatChannel?.getChannelType() ?: "",
                isUserOperator = chatChannel?.isUserOperator() ?: false,
                userId = `FragmentManager$OpGenerator`.`ah$b`(userId)?.toLong() ?: -1L
            )
        }
        val next = secondCounter + 57
        firstCounter = next % 128
        next % 2
    }

    fun trackGroupLeaderboardButtonClicked(
        source: String,
        glRank: Int?,
        glStatus: String?,
        tourId: Int?,
        rankChange: RankChange?,
        slotPosition: Int,
        selection: String
    ) {
        TaskExecutor.execute {
            feature.trackEvent(
                GroupLeaderboardButtonClickedEvent(
                    source = SourceProperty(source),
                    isUserOperator = IsOperatorProperty(chatChannel?.isUserOperator() ?: false),
                    chatGroupId = ChannelUrlProperty(chatChannel?.getChannelUrl() ?: ""),
                    memberCount = MemberCountProperty(chatChannel?.getMemberCount() ?: -1),
                    channelType = ChannelTypeProperty(chatChannel?.getChannelType() ?: ""),
                    slotPosition = SlotPositionProperty(slotPosition),
                    glRank = GlRankProperty(glRank ?: 0),
                    glStatus = GlStatusProperty(glStatus ?: ""),
                    tourId = TourIdProperty(tourId ?: 0),
                    selection = SelectionProperty(selection),
                    rankChange = RankChangeProperty(rankChange?.name ?: "")
                )
            )
        }
        val next = firstCounter + 9
        secondCounter = next % 128
        next % 2
    }

    fun trackGlPodiumClicked() {
        TaskExecutor.execute {
            feature.trackEvent(
                GlPodiumClickedEvent(
                    ChannelUrlProperty(chatChannel?.getChannelUrl() ?: ""),
                    MemberCountProperty(chatChannel?.getMemberCount() ?: -1)
                )
            )
        }
        val next = firstCounter + 55
        secondCounter = next % 128
        next % 2
    }

    fun trackViewAllClicked() {
        TaskExecutor.execute {
            feature.trackEvent(
                ViewAllClickedEvent(
                    ChannelUrlProperty(chatChannel?.getChannelUrl() ?: ""),
                    MemberCountProperty(chatChannel?.getMemberCount() ?: -1)
                )
            )
        }
        val next = secondCounter + 107
        firstCounter = next % 128
        next % 2
    }

    fun trackScrolledEvent() {
        TaskExecutor.execute {
            feature.trackEvent(
                ScrolledEvent(
                    ChannelUrlProperty(chatChannel?.getChannelUrl() ?: ""),
                    MemberCountProperty(chatChannel?.getMemberCount() ?: -1)
                )
            )
        }
        val next = firstCounter + 87
        secondCounter = next % 128
        if (next % 2 != 0) {
            64 / 0
        }
    }

    fun trackGlBandLoaded(slotsFilled: Int, viewAllLoaded: Boolean) {
        TaskExecutor.execute {
            feature.trackEvent(
                GlBandLoadedEvent(
                    ChannelUrlProperty(chatChannel?.getChannelUrl() ?: ""),
                    SlotsFilledProperty(slotsFilled),
                    ViewAllLoadedProperty(viewAllLoaded)
                )
            )
        }
        val next = secondCounter + 33
        firstCounter = next % 128
        next % 2
    }

    fun trackMessageRequestInteractedEvent(selectedValue: String) {
        TaskExecutor.execute {
            trackMessageRequestEvent(
                feature,
                selectedValue = selectedValue,
                chatGroupId = chatChannel?.getChannelUrl() ?: ""
            )
        }
        val next = firstCounter + 71
        secondCounter = next % 128
        next % 2
    }

    fun trackMessageRequestConfirmationPopUpEvent(
        selectedValue: String,
        confirmationType: String,
        source: String
    ) {
        TaskExecutor.execute {
            trackMessageRequestConfirmationEvent(
                feature,
                selectedValue = selectedValue,
                source = source,
                confirmationType = confirmationType,
                chatGroupId = chatChannel?.getChannelUrl() ?: ""
            )
        }
        val next = firstCounter + 49
        secondCounter = next % 128
        next % 2
    }

    fun sendMessageCTAClickedEvent(status: MyConnectionStatus?, flow: String) {
        TaskExecutor.execute {
            trackMessageCtaClicked(feature, status, flow)
        }
        val next = secondCounter + 57
        firstCounter = next % 128
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
    }
}
