package com.app.dream11.chat.rncjhelper

/**
 * What the chat hands to ContestJoinNavUtils.getCJIParams for a contest join: the match and
 * contest, the join's source and the contest's section and network details.
 */
data class RNCJHelperParams(
    val isOnBoarding: Boolean,
    val isQuickJoinModeOn: Boolean,
    val tourId: Int,
    val roundId: Int,
    val site: String,
    val currentTime: String,
    val leagueId: String,
    val teamIds: ArrayList<Int>,
    val triggerLeagueJoinEvent: Boolean,
    val source: String,
    val flow: String,
    val channelUrl: String,
    val contestPage: String,
    val joinedViaInvite: Boolean,
    val srcScreen: String,
    val previousScreenName: String,
    val sectionID: String?,
    val contestCategory: String?,
    val isConfirmed: Boolean,
    val isMultiEntry: Boolean,
    val contestSize: Int,
    val prizeAmount: Double,
    val sectionSequenceNumber: Int?,
    val channelMemberCount: Int,
    val channelCustomType: String?,
    val contestType: String?,
    val currentSize: Int?,
    val has_network: Boolean,
    val isRejoin: Boolean,
    val network_count: Int,
    val network_label: String?,
    val behaviour: String?,
    val entryFee: Double,
    val inviteCode: String?
)
