/*
 * An immutable analytics event for a league card click. It holds twenty-six typed values, checks
 * nineteen of them for null at construction, and toAnalyticsMap turns them into a flat
 * string-keyed map. The other seven values are optional: channel URL, custom type, member count,
 * collection id, error message, network label and other user id. The map leaves them out when they
 * are null. A second constructor lets callers pass a bitmask that blanks optional arguments.
 * equals, hashCode and toString all cover the twenty-six fields in the same declaration order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import analytics.Behaviour;
import analytics.ContestCategory;
import analytics.ContestPage;
import analytics.ContestSize;
import analytics.CurrentSize;
import analytics.EntryFee;
import analytics.HasNetwork;
import analytics.IsConfirmed;
import analytics.IsMultiEntry;
import analytics.NetworkCount;
import analytics.PrizeAmount;
import analytics.SectionId;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.ContestType;
import common.ErrorMessage;
import common.OtherUserId;
import common.RoundId;
import common.TourId;

public final class LeagueCardClickedEvent implements AnalyticsEvent {
    /**
     * Every field is final and set once in the main constructor, so an event cannot change after
     * it is built. channelUrl, channelCustomType, channelMemberCount, collectionId, errorMessage,
     * networkLabel and otherUserId are the only fields that may hold null.
     */
    private final Behaviour behaviour;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final CollectionId collectionId;
    private final ContestCategory contestCategory;
    private final ContestId contestId;
    private final ContestPage contestPage;
    private final ContestSize contestSize;
    private final ContestType contestType;
    private final CurrentSize currentSize;
    private final EntryFee entryFee;
    private final ErrorMessage errorMessage;
    private final HasNetwork hasNetwork;
    private final InviteCode inviteCode;
    private final IsAdmin isAdmin;
    private final IsConfirmed isConfirmed;
    private final IsMultiEntry isMultiEntry;
    private final NetworkCount networkCount;
    private final NetworkLabel networkLabel;
    private final OtherUserId otherUserId;
    private final PrizeAmount prizeAmount;
    private final RoundId roundId;
    private final SectionId sectionId;
    private final SectionSequenceNumber sectionSequenceNumber;
    private final TourId tourId;

    /**
     * Each required argument goes to KotlinChecks.checkNotNull before any field is assigned. The
     * seven optional arguments are not checked and are stored even when null. toAnalyticsMap and
     * hashCode call methods on the required fields with no null check of their own, so they depend
     * on this gate.
     */
    public LeagueCardClickedEvent(Behaviour _behaviour, ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, CollectionId _collectionId, ContestCategory _contestCategory, ContestId _contestId, ContestPage _contestPage, ContestSize _contestSize, ContestType _contestType, CurrentSize _currentSize, EntryFee _entryFee, ErrorMessage _errorMessage, HasNetwork _has_network, InviteCode _inviteCode, IsAdmin _isAdmin, IsConfirmed _isConfirmed, IsMultiEntry _isMultiEntry, NetworkCount _network_count, NetworkLabel _network_label, OtherUserId _other_user_id, PrizeAmount _prizeAmount, RoundId _roundId, SectionId _sectionId, SectionSequenceNumber _sectionSequenceNumber, TourId _tourId) {
        KotlinChecks.checkNotNull(_behaviour, "_behaviour");
        KotlinChecks.checkNotNull(_contestCategory, "_contestCategory");
        KotlinChecks.checkNotNull(_contestId, "_contestId");
        KotlinChecks.checkNotNull(_contestPage, "_contestPage");
        KotlinChecks.checkNotNull(_contestSize, "_contestSize");
        KotlinChecks.checkNotNull(_contestType, "_contestType");
        KotlinChecks.checkNotNull(_currentSize, "_currentSize");
        KotlinChecks.checkNotNull(_entryFee, "_entryFee");
        KotlinChecks.checkNotNull(_has_network, "_has_network");
        KotlinChecks.checkNotNull(_inviteCode, "_inviteCode");
        KotlinChecks.checkNotNull(_isAdmin, "_isAdmin");
        KotlinChecks.checkNotNull(_isConfirmed, "_isConfirmed");
        KotlinChecks.checkNotNull(_isMultiEntry, "_isMultiEntry");
        KotlinChecks.checkNotNull(_network_count, "_network_count");
        KotlinChecks.checkNotNull(_prizeAmount, "_prizeAmount");
        KotlinChecks.checkNotNull(_roundId, "_roundId");
        KotlinChecks.checkNotNull(_sectionId, "_sectionId");
        KotlinChecks.checkNotNull(_sectionSequenceNumber, "_sectionSequenceNumber");
        KotlinChecks.checkNotNull(_tourId, "_tourId");
        this.behaviour = _behaviour;
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.collectionId = _collectionId;
        this.contestCategory = _contestCategory;
        this.contestId = _contestId;
        this.contestPage = _contestPage;
        this.contestSize = _contestSize;
        this.contestType = _contestType;
        this.currentSize = _currentSize;
        this.entryFee = _entryFee;
        this.errorMessage = _errorMessage;
        this.hasNetwork = _has_network;
        this.inviteCode = _inviteCode;
        this.isAdmin = _isAdmin;
        this.isConfirmed = _isConfirmed;
        this.isMultiEntry = _isMultiEntry;
        this.networkCount = _network_count;
        this.networkLabel = _network_label;
        this.otherUserId = _other_user_id;
        this.prizeAmount = _prizeAmount;
        this.roundId = _roundId;
        this.sectionId = _sectionId;
        this.sectionSequenceNumber = _sectionSequenceNumber;
        this.tourId = _tourId;
    }

    // Bits set in the mask replace the matching optional arguments with null.
    public LeagueCardClickedEvent(Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee, ErrorMessage errorMessage, HasNetwork hasNetwork, InviteCode inviteCode, IsAdmin isAdmin, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, NetworkCount networkCount, NetworkLabel networkLabel, OtherUserId otherUserId, PrizeAmount prizeAmount, RoundId roundId, SectionId sectionId, SectionSequenceNumber sectionSequenceNumber, TourId tourId, int _mask) {
        // Bit n of _mask matches the argument at zero-based position n. Only positions 1 to 4, 12,
        // 19 and 20, the optional ones, are tested. For example, _mask = 4098 (4096 + 2) passes
        // null for errorMessage and channelUrl and keeps every other argument. Bits for required
        // positions, such as bit 0 for behaviour, are ignored, so required values still pass
        // through the main constructor's null checks.
        this(behaviour, (_mask & 2) != 0 ? null : channelUrl, (_mask & 4) != 0 ? null : channelCustomType, (_mask & 8) != 0 ? null : channelMemberCount, (_mask & 16) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, contestType, currentSize, entryFee, (_mask & 4096) != 0 ? null : errorMessage, hasNetwork, inviteCode, isAdmin, isConfirmed, isMultiEntry, networkCount, (524288 & _mask) != 0 ? null : networkLabel, (_mask & 1048576) != 0 ? null : otherUserId, prizeAmount, roundId, sectionId, sectionSequenceNumber, tourId);
    }

    @Override
    public Map<String, Object> toAnalyticsMap() {
        Map<String, Object> _map = new HashMap<>();
        _map.put("eventName", "LeagueCardClicked");
        _map.put("behaviour", this.behaviour.getValue());
        // Each optional field is copied to a local and written only when non-null. An absent value
        // therefore leaves no key at all, rather than a key mapped to null.
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            _map.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            _map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            _map.put("channel_member_count", channelMemberCount.getValue());
        }
        CollectionId collectionId = this.collectionId;
        if (collectionId != null) {
            // collectionId and contestId are unwrapped with value(), while every other wrapper
            // here uses getValue().
            _map.put("collectionId", collectionId.value());
        }
        // Required fields are written with no check, because the constructor's null checks keep
        // these calls from failing on a null receiver.
        _map.put("contestCategory", this.contestCategory.getValue());
        _map.put("contestId", this.contestId.value());
        _map.put("contestPage", this.contestPage.getValue());
        _map.put("contestSize", this.contestSize.getValue());
        _map.put("contestType", this.contestType.getValue());
        _map.put("currentSize", this.currentSize.getValue());
        _map.put("entryFee", this.entryFee.getValue());
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            _map.put("errorMessage", errorMessage.getValue());
        }
        // has_network, network_count, network_label, other_user_id, channel_custom_type and
        // channel_member_count use snake_case keys, while the rest use camelCase. Consumers must
        // match each key exactly as written.
        _map.put("has_network", this.hasNetwork.getValue());
        _map.put("inviteCode", this.inviteCode.getValue());
        _map.put("isAdmin", this.isAdmin.getValue());
        _map.put("isConfirmed", this.isConfirmed.getValue());
        _map.put("isMultiEntry", this.isMultiEntry.getValue());
        _map.put("network_count", this.networkCount.getValue());
        NetworkLabel networkLabel = this.networkLabel;
        if (networkLabel != null) {
            _map.put("network_label", networkLabel.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            _map.put("other_user_id", otherUserId.getValue());
        }
        _map.put("prizeAmount", this.prizeAmount.getValue());
        _map.put("roundId", this.roundId.getValue());
        _map.put("sectionId", this.sectionId.getValue());
        _map.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        _map.put("tourId", this.tourId.getValue());
        return _map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects a null argument. Because the class is final, only
        // LeagueCardClickedEvent instances get past this check.
        if (!(other instanceof LeagueCardClickedEvent)) {
            return false;
        }
        LeagueCardClickedEvent _leagueCardClickedEvent = (LeagueCardClickedEvent) other;
        if (!KotlinChecks.areEqual(this.behaviour, _leagueCardClickedEvent.behaviour)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.channelUrl, _leagueCardClickedEvent.channelUrl)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.channelCustomType, _leagueCardClickedEvent.channelCustomType)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.channelMemberCount, _leagueCardClickedEvent.channelMemberCount)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.collectionId, _leagueCardClickedEvent.collectionId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.contestCategory, _leagueCardClickedEvent.contestCategory)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.contestId, _leagueCardClickedEvent.contestId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.contestPage, _leagueCardClickedEvent.contestPage)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.contestSize, _leagueCardClickedEvent.contestSize)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.contestType, _leagueCardClickedEvent.contestType)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.currentSize, _leagueCardClickedEvent.currentSize)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.entryFee, _leagueCardClickedEvent.entryFee)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.errorMessage, _leagueCardClickedEvent.errorMessage)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.hasNetwork, _leagueCardClickedEvent.hasNetwork)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.inviteCode, _leagueCardClickedEvent.inviteCode)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.isAdmin, _leagueCardClickedEvent.isAdmin)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.isConfirmed, _leagueCardClickedEvent.isConfirmed)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.isMultiEntry, _leagueCardClickedEvent.isMultiEntry)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.networkCount, _leagueCardClickedEvent.networkCount)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.networkLabel, _leagueCardClickedEvent.networkLabel)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.otherUserId, _leagueCardClickedEvent.otherUserId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.prizeAmount, _leagueCardClickedEvent.prizeAmount)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.roundId, _leagueCardClickedEvent.roundId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.sectionId, _leagueCardClickedEvent.sectionId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.sectionSequenceNumber, _leagueCardClickedEvent.sectionSequenceNumber)) {
            return false;
        }
        return KotlinChecks.areEqual(this.tourId, _leagueCardClickedEvent.tourId);
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the multiply-by-31 scheme, in the same order as equals.
        // behaviour seeds the result, and a null optional field adds 0. For example, if behaviour
        // hashes to 5 and channelUrl is null, the next line gives 5 * 31 + 0 = 155. Products
        // overflow silently in int arithmetic.
        int result = this.behaviour.hashCode();
        result = result * 31 + (this.channelUrl == null ? 0 : this.channelUrl.hashCode());
        result = result * 31 + (this.channelCustomType == null ? 0 : this.channelCustomType.hashCode());
        result = result * 31 + (this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode());
        result = result * 31 + (this.collectionId == null ? 0 : this.collectionId.hashCode());
        result = result * 31 + this.contestCategory.hashCode();
        result = result * 31 + this.contestId.hashCode();
        result = result * 31 + this.contestPage.hashCode();
        result = result * 31 + this.contestSize.hashCode();
        result = result * 31 + this.contestType.hashCode();
        result = result * 31 + this.currentSize.hashCode();
        result = result * 31 + this.entryFee.hashCode();
        result = result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        result = result * 31 + this.hasNetwork.hashCode();
        result = result * 31 + this.inviteCode.hashCode();
        result = result * 31 + this.isAdmin.hashCode();
        result = result * 31 + this.isConfirmed.hashCode();
        result = result * 31 + this.isMultiEntry.hashCode();
        result = result * 31 + this.networkCount.hashCode();
        result = result * 31 + (this.networkLabel == null ? 0 : this.networkLabel.hashCode());
        result = result * 31 + (this.otherUserId == null ? 0 : this.otherUserId.hashCode());
        result = result * 31 + this.prizeAmount.hashCode();
        result = result * 31 + this.roundId.hashCode();
        result = result * 31 + this.sectionId.hashCode();
        result = result * 31 + this.sectionSequenceNumber.hashCode();
        // tourId is folded in last, after twenty-five multiplications by 31, so moving any line
        // here changes every hash value produced.
        return result * 31 + this.tourId.hashCode();
    }

    @Override
    public String toString() {
        // Labels each value with its constructor parameter name, with the leading underscore and
        // snake_case kept, rather than the field name, all under the prefix LeagueCardClicked.
        // Null optional fields print as null.
        return "LeagueCardClicked(_behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _errorMessage=" + this.errorMessage + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _other_user_id=" + this.otherUserId + ", _prizeAmount=" + this.prizeAmount + ", _roundId=" + this.roundId + ", _sectionId=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
    }
}
