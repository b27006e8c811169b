/*
 * Carries the typed properties of one "use this team" tap and flattens them into the map that
 * analytics reads.
 */
package common

import o.AnalyticsEvent

/** Analytics event: the team card's "use this team" button was tapped, and what was picked. */
class ThisButtonClickedEvent(
    val channelUrl: ChannelUrl,
    val roundId: RoundId,
    val selection: Selection,
    val senderId: SenderId,
    val snapshotId: SnapshotId,
    val sportsName: SportsName,
    val tourId: TourId,
    val channelType: ChannelType
) : AnalyticsEvent {
    /**
     * Each wrapper contributes only its raw value, which may be null, under a fixed key, and
     * eventName is always "UseThisButtonClicked".
     */
    override fun toMap(): Map<String, Any?> = hashMapOf(
        "eventName" to "UseThisButtonClicked",
        "channelUrl" to channelUrl.value,
        "roundId" to roundId.value,
        "selection" to selection.value,
        "senderId" to senderId.value,
        "snapshotId" to snapshotId.value,
        "sportsName" to sportsName.value,
        "tourId" to tourId.value,
        "channelType" to channelType.value
    )
}
