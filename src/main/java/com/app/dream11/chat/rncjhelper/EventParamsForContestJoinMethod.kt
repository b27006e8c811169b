package com.app.dream11.chat.rncjhelper

/** The contest-join method's event properties, sent with the join params. */
data class EventParamsForContestJoinMethod(
    val sectionID: String?,
    val contestCategory: String?,
    val contestConfirmed: Boolean,
    val contestMultiEntry: Boolean,
    val contestSize: Int,
    val contestPrize: Double,
    val sectionSequenceNumberValue: Int?,
    val secondaryMemberCount: Int,
    val secondaryLeagueType: String?,
    val contestType: String?,
    val currentSize: Int?,
    val has_network: Boolean,
    val isSmart: Boolean,
    val isRejoin: Boolean,
    val network_count: Int,
    val network_label: String?,
    val ctrBehaviour: String?,
    val entry_fees: Double,
    val invite_code: String?,
    val leagueId: String,
    val tourId: Int,
    val roundId: Int
)
