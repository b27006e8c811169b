package com.app.dream11.chat.models

import java.io.Serializable

/** A contest shared into a chat: the match it belongs to carries the contest's details. */
data class ChatContestCard(val match: ChatContestCardMatch) : Serializable

/**
 * status is the match status enum of the contest the card was made from; it is kept as it came
 * and left out of the card's JSON when the card is sent (the card asks for the live status).
 */
data class ChatContestCardMatch(
    val roundStartTime: String,
    val tour: ChatContestCardTour,
    val wlsSlug: String,
    val wlsId: String,
    val sportDisplayName: String,
    val matchId: Int,
    val squadList: List<ChatContestCardSquad>,
    val contestCardMetaInfo: ChatContestCardMetaInfo,
    @Transient val status: Enum<*>?,
) : Serializable

data class ChatContestCardTour(val tourId: Int, val tourName: String) : Serializable

data class ChatContestCardSquad(val id: Int, val shortTeamName: String, val flag: String) : Serializable

data class ChatContestCardMetaInfo(
    val contestId: String,
    val inviteCode: String?,
    val contestName: String,
    val entryFee: Double,
    val prizePoolDisplayText: String,
    val contestSize: Int,
    val entryFeeDisplayText: String,
    val type: String?,
    val category: String?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: Double,
    val isFlexible: Boolean,
) : Serializable
