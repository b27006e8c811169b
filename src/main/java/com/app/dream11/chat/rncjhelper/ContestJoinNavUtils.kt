/*
 * Maps RNCJHelperParams into a ContestJoinInitiatorParams and serializes it to a JSON string. The
 * companion object holds a single shared Gson and the one conversion function, so callers need no
 * instance. Data flows one way: helper params in, nested params object built, JSON out.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.Gson

/**
 * Builds the contest join initiator params as a JSON string.
 */
class ContestJoinNavUtils {

    companion object{

        /**
         * Created on first access and then reused by every getCJIParams call; Kotlin's default
         * lazy initialization is synchronized, so concurrent first calls still share one instance.
         */
        val gson by lazy {
            Gson()
        }

        /**
         * Most values are copied straight across, but shouldHandleToast is always true and isSmart
         * always false. shouldCheckGeoLocation and isFromNative keep their constructor defaults
         * (false and true).
         */
        fun getCJIParams(rnCjParams: RNCJHelperParams): String{
            // leagueId, tourId and roundId are written both at the top level and inside
            // extraParamsForContestJoinMethod. Both nested objects serialize as nested JSON
            // objects.
            val contestJoinParams = ContestJoinInitiatorParams(
                isOnBoarding = rnCjParams.isOnBoarding,
                isQuickJoinModeOn = rnCjParams.isQuickJoinModeOn,
                tourId = rnCjParams.tourId,
                roundId = rnCjParams.roundId,
                site = rnCjParams.site,
                currentTime = rnCjParams.currentTime,
                shouldHandleToast = true,
                leagueId = rnCjParams.leagueId,
                teamIds = rnCjParams.teamIds,
                triggerLeagueJoinEvent = rnCjParams.triggerLeagueJoinEvent,
                extraParams = ContestJoinEventParams(
                    source = rnCjParams.source,
                    flow = rnCjParams.flow,
                    channelUrl = rnCjParams.channelUrl,
                    contestPage = rnCjParams.contestPage,
                    joinedViaInvite = rnCjParams.joinedViaInvite,
                    srcScreen = rnCjParams.srcScreen,
                    previousScreenName = rnCjParams.previousScreenName
                ),
                extraParamsForContestJoinMethod = EventParamsForContestJoinMethod(
                    sectionID = rnCjParams.sectionID,
                    contestCategory = rnCjParams.contestCategory,
                    contestConfirmed = rnCjParams.isConfirmed,
                    contestMultiEntry = rnCjParams.isMultiEntry,
                    contestSize = rnCjParams.contestSize,
                    contestPrize = rnCjParams.prizeAmount,
                    sectionSequenceNumberValue = rnCjParams.sectionSequenceNumber,
                    secondaryMemberCount = rnCjParams.channelMemberCount,
                    secondaryLeagueType = rnCjParams.channelCustomType,
                    contestType = rnCjParams.contestType,
                    currentSize = rnCjParams.currentSize,
                    has_network = rnCjParams.has_network,
                    isSmart = false,
                    isRejoin = rnCjParams.isRejoin,
                    network_count = rnCjParams.network_count,
                    network_label = rnCjParams.network_label,
                    ctrBehaviour = rnCjParams.behaviour,
                    entry_fees = rnCjParams.entryFee,
                    invite_code = rnCjParams.inviteCode,
                    leagueId = rnCjParams.leagueId,
                    tourId = rnCjParams.tourId,
                    roundId = rnCjParams.roundId
                )
            )

            // Gson derives JSON keys from field names by default, so renaming a property here
            // changes the output the receiver parses.
            return  gson.toJson(contestJoinParams)
        }
    }
}
