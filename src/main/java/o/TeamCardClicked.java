/*
 * Represents a team-card-click analytics event as eleven wrapped values and turns them into a
 * property map through getProperties. The constructor passes ten arguments to
 * ExpressionChecks.InstrumentAction with their names and leaves _snapshotId unchecked. snapshotId
 * is also the one value that getProperties can omit and that hashCode counts as 0 when null.
 * equals, hashCode and toString each cover the same eleven fields in the same order.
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

public final class TeamCardClicked implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final SenderId senderId;
    private final IsCaption isCaption;
    private final RoundStatus roundStatus;
    private final RoundId roundId;
    private final TourId tourId;
    private final SportsName sportsName;
    private final SnapshotId snapshotId;
    private final CreationFlow creationFlow;
    private final UseThisTeamButtonStates useThisTeambuttonStates;
    private final MessageId messageId;

    /**
     * Fields are assigned in parameter order rather than declaration order, and each stored
     * reference is the argument itself.
     */
    public TeamCardClicked(ChannelUrl _channelUrl, CreationFlow _creationFlow, IsCaption _isCaption, MessageId _message_id, RoundId _roundId, RoundStatus _roundStatus, SenderId _senderId, SnapshotId _snapshotId, SportsName _sportsName, TourId _tourId, UseThisTeamButtonStates _useThisTeambuttonStates) {
        ExpressionChecks.InstrumentAction(_channelUrl, "_channelUrl");
        ExpressionChecks.InstrumentAction(_creationFlow, "_creationFlow");
        ExpressionChecks.InstrumentAction(_isCaption, "_isCaption");
        ExpressionChecks.InstrumentAction(_message_id, "_message_id");
        ExpressionChecks.InstrumentAction(_roundId, "_roundId");
        ExpressionChecks.InstrumentAction(_roundStatus, "_roundStatus");
        ExpressionChecks.InstrumentAction(_senderId, "_senderId");
        ExpressionChecks.InstrumentAction(_sportsName, "_sportsName");
        ExpressionChecks.InstrumentAction(_tourId, "_tourId");
        ExpressionChecks.InstrumentAction(_useThisTeambuttonStates, "_useThisTeambuttonStates");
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
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call. Keys are the property names, and values come from
        // each wrapper's getValue().
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "TeamCardClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("creationFlow", this.creationFlow.getValue());
        map.put("isCaption", this.isCaption.getValue());
        map.put("message_id", this.messageId.getValue());
        map.put("roundId", this.roundId.getValue());
        map.put("roundStatus", this.roundStatus.getValue());
        map.put("senderId", this.senderId.getValue());
        // snapshotId is the only optional property. When it is null, the key is left out entirely
        // rather than mapped to null.
        if (this.snapshotId != null) {
            map.put("snapshotId", this.snapshotId.getValue());
        }
        map.put("sportsName", this.sportsName.getValue());
        map.put("tourId", this.tourId.getValue());
        map.put("useThisTeambuttonStates", this.useThisTeambuttonStates.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity, then type, then each field through ExpressionChecks.InstrumentAction,
        // stopping at the first failure. The result for useThisTeambuttonStates is returned
        // directly.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamCardClicked)) {
            return false;
        }
        TeamCardClicked teamCardClicked = (TeamCardClicked) obj;
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, teamCardClicked.channelUrl)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.creationFlow, teamCardClicked.creationFlow)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.isCaption, teamCardClicked.isCaption)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.messageId, teamCardClicked.messageId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.roundId, teamCardClicked.roundId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.roundStatus, teamCardClicked.roundStatus)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.senderId, teamCardClicked.senderId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.snapshotId, teamCardClicked.snapshotId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.sportsName, teamCardClicked.sportsName)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.tourId, teamCardClicked.tourId)) {
            return false;
        }
        return ExpressionChecks.InstrumentAction(this.useThisTeambuttonStates, teamCardClicked.useThisTeambuttonStates);
    }

    @Override
    public int hashCode() {
        // i stays 0 when snapshotId is null, so a missing snapshot still adds a fixed term to the
        // fold.
        int i = 0;
        int hashCode = this.channelUrl.hashCode();
        int hashCode2 = this.creationFlow.hashCode();
        int hashCode3 = this.isCaption.hashCode();
        int hashCode4 = this.messageId.hashCode();
        int hashCode5 = this.roundId.hashCode();
        int hashCode6 = this.roundStatus.hashCode();
        int hashCode7 = this.senderId.hashCode();
        if (this.snapshotId != null) {
            i = this.snapshotId.hashCode();
        }
        // Uses the same 31-multiplier fold over all eleven hashes in constructor order. For
        // example, channelUrl hash 1 and creationFlow hash 2 give 1*31+2 = 33 before isCaption is
        // folded in; int overflow wraps without error.
        return (((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + i) * 31) + this.sportsName.hashCode()) * 31) + this.tourId.hashCode()) * 31) + this.useThisTeambuttonStates.hashCode();
    }

    @Override
    public String toString() {
        // String concatenation renders a null snapshotId as "null", so toString needs none of the
        // null checks used in getProperties and hashCode.
        return "TeamCardClicked(_channelUrl=" + this.channelUrl + ", _creationFlow=" + this.creationFlow + ", _isCaption=" + this.isCaption + ", _message_id=" + this.messageId + ", _roundId=" + this.roundId + ", _roundStatus=" + this.roundStatus + ", _senderId=" + this.senderId + ", _snapshotId=" + this.snapshotId + ", _sportsName=" + this.sportsName + ", _tourId=" + this.tourId + ", _useThisTeambuttonStates=" + this.useThisTeambuttonStates + ")";
    }
}
