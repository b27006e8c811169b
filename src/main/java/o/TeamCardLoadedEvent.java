/*
 * Immutable "TeamCardLoaded" analytics event holding eleven typed wrapper values. toMap flattens
 * them into a string-keyed map through each wrapper's getValue. snapshotId is the only field that
 * may be null; the constructor runs the other ten through checkParameterNotNull. toMap, equals,
 * hashCode and toString all allow for a null snapshotId, and equals and hashCode cover the same
 * eleven fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.CreationFlow;
import common.IsCaption;
import common.RoundId;
import common.SenderId;
import common.SnapshotId;
import common.SportsName;
import common.TourId;

public final class TeamCardLoadedEvent implements AnalyticsEvent {

    private final ChannelUrl channelUrl;

    private final CreationFlow creationFlow;

    private final IsCaption isCaption;

    /**
     * Exported under the key "message_id", the only map key that differs from its field name.
     */
    private final MessageId messageId;

    private final RoundId roundId;

    private final RoundStatus roundStatus;

    private final SenderId senderId;

    private final SnapshotId snapshotId;

    private final SportsName sportsName;

    private final TourId tourId;

    private final UseThisTeamButtonStates useThisTeambuttonStates;

    /**
     * snapshotId is the only argument not passed to checkParameterNotNull.
     */
    public TeamCardLoadedEvent(ChannelUrl _channelUrl, CreationFlow _creationFlow,
            IsCaption _isCaption, MessageId _message_id, RoundId _roundId,
            RoundStatus _roundStatus, SenderId _senderId, SnapshotId _snapshotId,
            SportsName _sportsName, TourId _tourId,
            UseThisTeamButtonStates _useThisTeambuttonStates) {
        RuntimeChecks.checkParameterNotNull(_channelUrl, "_channelUrl");
        RuntimeChecks.checkParameterNotNull(_creationFlow, "_creationFlow");
        RuntimeChecks.checkParameterNotNull(_isCaption, "_isCaption");
        RuntimeChecks.checkParameterNotNull(_message_id, "_message_id");
        RuntimeChecks.checkParameterNotNull(_roundId, "_roundId");
        RuntimeChecks.checkParameterNotNull(_roundStatus, "_roundStatus");
        RuntimeChecks.checkParameterNotNull(_senderId, "_senderId");
        RuntimeChecks.checkParameterNotNull(_sportsName, "_sportsName");
        RuntimeChecks.checkParameterNotNull(_tourId, "_tourId");
        RuntimeChecks.checkParameterNotNull(_useThisTeambuttonStates,
                "_useThisTeambuttonStates");
        this.channelUrl = _channelUrl;
        this.creationFlow = _creationFlow;
        this.isCaption = _isCaption;
        this.messageId = _message_id;
        this.roundId = _roundId;
        this.roundStatus = _roundStatus;
        this.senderId = _senderId;
        this.snapshotId = _snapshotId;
        this.sportsName = _sportsName;
        this.tourId = _tourId;
        this.useThisTeambuttonStates = _useThisTeambuttonStates;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // The key strings are the map's contract, so renaming a field must not change them. The
        // event name entry is fixed.
        map.put("eventName", "TeamCardLoaded");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("creationFlow", this.creationFlow.getValue());
        map.put("isCaption", this.isCaption.getValue());
        map.put("message_id", this.messageId.getValue());
        map.put("roundId", this.roundId.getValue());
        map.put("roundStatus", this.roundStatus.getValue());
        map.put("senderId", this.senderId.getValue());
        SnapshotId snapshot = this.snapshotId;
        // A null snapshotId leaves the key out of the map rather than storing null.
        if (snapshot != null) {
            map.put("snapshotId", snapshot.getValue());
        }
        map.put("sportsName", this.sportsName.getValue());
        map.put("tourId", this.tourId.getValue());
        map
                .put("useThisTeambuttonStates", this.useThisTeambuttonStates.getValue());
        return map;
    }

    /**
     * Compares fields in declaration order and returns at the first mismatch. Because the class is
     * final, instanceof keeps equality symmetric.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamCardLoadedEvent)) {
            return false;
        }
        TeamCardLoadedEvent other = (TeamCardLoadedEvent) o;
        if (!RuntimeChecks.areEqual(this.channelUrl,
                other.channelUrl)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.creationFlow,
                other.creationFlow)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.isCaption,
                other.isCaption)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.messageId,
                other.messageId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.roundId,
                other.roundId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.roundStatus,
                other.roundStatus)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.senderId,
                other.senderId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.snapshotId,
                other.snapshotId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.sportsName,
                other.sportsName)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.tourId, other.tourId)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.useThisTeambuttonStates,
                other.useThisTeambuttonStates)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier chain over the fields in declaration order, where a null
     * snapshotId contributes 0. Example with two fields: h1*31 + h2. Overflow simply wraps.
     */
    public int hashCode() {
        int channelUrlHash = this.channelUrl.hashCode();
        int creationFlowHash = this.creationFlow.hashCode();
        int isCaptionHash = this.isCaption.hashCode();
        int messageIdHash = this.messageId.hashCode();
        int roundIdHash = this.roundId.hashCode();
        int roundStatusHash = this.roundStatus.hashCode();
        int senderIdHash = this.senderId.hashCode();
        SnapshotId snapshot = this.snapshotId;
        return (((((((((((((((((((channelUrlHash * 31) + creationFlowHash) * 31)
                + isCaptionHash) * 31) + messageIdHash) * 31) + roundIdHash) * 31)
                + roundStatusHash) * 31) + senderIdHash) * 31)
                + (snapshot == null ? 0 : snapshot.hashCode())) * 31)
                + this.sportsName.hashCode()) * 31) + this.tourId.hashCode()) * 31)
                + this.useThisTeambuttonStates.hashCode();
    }

    public String toString() {
        // The label uses "TeamCardLoaded" and the constructor parameter names, not the class and
        // field names.
        return "TeamCardLoaded(_channelUrl=" + this.channelUrl + ", _creationFlow="
                + this.creationFlow + ", _isCaption=" + this.isCaption + ", _message_id="
                + this.messageId + ", _roundId=" + this.roundId + ", _roundStatus="
                + this.roundStatus + ", _senderId=" + this.senderId + ", _snapshotId="
                + this.snapshotId + ", _sportsName=" + this.sportsName + ", _tourId=" + this.tourId
                + ", _useThisTeambuttonStates=" + this.useThisTeambuttonStates + ')';
    }
}
