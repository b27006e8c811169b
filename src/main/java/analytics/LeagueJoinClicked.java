/*
 * Builds an immutable analytics event for a league join click from thirty wrapper-typed fields and
 * turns them into a flat property map through getProperties. Sixteen fields are required: the
 * constructor passes each one to Checks.checkParameterNotNull, and getProperties and hashCode call
 * methods on them with no null test. The other fourteen are optional and are left out of the map
 * when null. A second constructor takes a bit mask that nulls optional arguments by position and
 * then delegates to the main constructor. equals, hashCode and toString each walk every field in
 * declaration order.
 */
package analytics;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.ContestType;
import common.RoundId;
import common.TourId;
import o.ChannelCustomType;
import o.CollectionId;
import o.ContestId;
import o.InviteCode;
import o.IsAdmin;
import o.NetworkLabel;
import o.SectionSequenceNumber;

/**
 * The class is final, so the instanceof test in equals can only match another LeagueJoinClicked
 * and never a subclass with extra state.
 */
public final class LeagueJoinClicked implements AnalyticsEvent {
    /**
     * Optional, and getProperties emits it under the key "ContestList" with a capital C, unlike
     * the lower-case keys used for the other fields.
     */
    private final ContestList contestList;
    private final Behaviour behaviour;
    /**
     * From here the fields mix required and optional values, and the type alone does not say which
     * is which. The null checks in the constructor are the only record of that, so a field moved
     * between the two groups needs its check, its getProperties branch and its hashCode term
     * changed together.
     */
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
    private final HasNetwork hasNetwork;
    private final InviteCode inviteCode;
    private final IsAdmin isAdmin;
    private final IsBundle isBundle;
    private final IsConfirmed isConfirmed;
    private final IsMultiEntry isMultiEntry;
    private final IsRejoin isRejoin;
    private final LeagueJoinSource leagueJoinSource;
    private final Mode mode;
    private final NetworkCount networkCount;
    private final NetworkLabel networkLabel;
    private final PrizeAmount prizeAmount;
    private final Quantity quantity;
    private final RoundId roundId;
    private final SectionId sectionId;
    private final SectionSequenceNumber sectionSequenceNumber;
    private final TourId tourId;

    /**
     * The order of the parameters matters beyond this signature, because the masking constructor
     * maps bit i of its mask to parameter i. Inserting or reordering a parameter here moves every
     * later bit by one place.
     */
    public LeagueJoinClicked(ContestList contestList, Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee, HasNetwork hasNetwork, InviteCode inviteCode, IsAdmin isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, IsRejoin isRejoin, LeagueJoinSource leagueJoinSource, Mode mode, NetworkCount networkCount, NetworkLabel networkLabel, PrizeAmount prizeAmount, Quantity quantity, RoundId roundId, SectionId sectionId, SectionSequenceNumber sectionSequenceNumber, TourId tourId) {
        // Only the sixteen required fields are checked here. Each label is the underscore-prefixed
        // name that toString also prints, and sectionId is labelled "_sectionID" to match its
        // property key.
        Checks.checkParameterNotNull(behaviour, "_behaviour");
        Checks.checkParameterNotNull(contestCategory, "_contestCategory");
        Checks.checkParameterNotNull(contestId, "_contestId");
        Checks.checkParameterNotNull(contestPage, "_contestPage");
        Checks.checkParameterNotNull(contestSize, "_contestSize");
        Checks.checkParameterNotNull(currentSize, "_currentSize");
        Checks.checkParameterNotNull(entryFee, "_entryFee");
        Checks.checkParameterNotNull(isAdmin, "_isAdmin");
        Checks.checkParameterNotNull(isRejoin, "_isRejoin");
        Checks.checkParameterNotNull(leagueJoinSource, "_leagueJoinSource");
        Checks.checkParameterNotNull(mode, "_mode");
        Checks.checkParameterNotNull(quantity, "_quantity");
        Checks.checkParameterNotNull(roundId, "_roundId");
        Checks.checkParameterNotNull(sectionId, "_sectionID");
        Checks.checkParameterNotNull(sectionSequenceNumber, "_sectionSequenceNumber");
        Checks.checkParameterNotNull(tourId, "_tourId");
        // References are stored exactly as given, with no copying or conversion, so the property
        // map shows whatever each wrapper's getter returns when getProperties is called.
        this.contestList = contestList;
        this.behaviour = behaviour;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.collectionId = collectionId;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestPage = contestPage;
        this.contestSize = contestSize;
        this.contestType = contestType;
        this.currentSize = currentSize;
        this.entryFee = entryFee;
        this.hasNetwork = hasNetwork;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isBundle = isBundle;
        this.isConfirmed = isConfirmed;
        this.isMultiEntry = isMultiEntry;
        this.isRejoin = isRejoin;
        this.leagueJoinSource = leagueJoinSource;
        this.mode = mode;
        this.networkCount = networkCount;
        this.networkLabel = networkLabel;
        this.prizeAmount = prizeAmount;
        this.quantity = quantity;
        this.roundId = roundId;
        this.sectionId = sectionId;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    @Override
    public final Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so changes a caller makes to the returned map
        // never reach this event or later calls. Insertion order is not preserved.
        Map<String, Object> map = new HashMap<>();
        // The event name is stored under a fixed key next to the field properties, so a field
        // whose key was "eventName" would overwrite it.
        map.put("eventName", "LeagueJoinClicked");
        ContestList contestList = this.contestList;
        // When an optional field is null its key is left out of the map instead of being mapped to
        // null. A consumer therefore has to test for the key's presence, not for a null value.
        if (contestList != null) {
            map.put("ContestList", contestList.getValue());
        }
        // A required field is read directly. The constructor's checks are what keep this line from
        // failing on null.
        map.put("behaviour", this.behaviour.getValue());
        ChannelUrl channelUrl = this.channelUrl;
        if (channelUrl != null) {
            map.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            // Keys mix snake_case and camelCase. The literal strings, not the Java field names,
            // are what consumers receive, so renaming a field leaves its key unchanged, and
            // editing a key changes the emitted event.
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        CollectionId collectionId = this.collectionId;
        if (collectionId != null) {
            // CollectionId is read through value(), as ContestId is below, while the other
            // wrappers are read through getValue().
            map.put("collectionId", collectionId.value());
        }
        map.put("contestCategory", this.contestCategory.getValue());
        // contestId is required, so this line has no null branch, unlike collectionId just above.
        map.put("contestId", this.contestId.value());
        map.put("contestPage", this.contestPage.getValue());
        map.put("contestSize", this.contestSize.getValue());
        ContestType contestType = this.contestType;
        if (contestType != null) {
            map.put("contestType", contestType.getValue());
        }
        map.put("currentSize", this.currentSize.getValue());
        map.put("entryFee", this.entryFee.getValue());
        HasNetwork hasNetwork = this.hasNetwork;
        if (hasNetwork != null) {
            map.put("has_network", hasNetwork.getValue());
        }
        InviteCode inviteCode = this.inviteCode;
        if (inviteCode != null) {
            map.put("inviteCode", inviteCode.getValue());
        }
        map.put("isAdmin", this.isAdmin.getValue());
        IsBundle isBundle = this.isBundle;
        if (isBundle != null) {
            map.put("isBundle", isBundle.getValue());
        }
        IsConfirmed isConfirmed = this.isConfirmed;
        if (isConfirmed != null) {
            map.put("isConfirmed", isConfirmed.getValue());
        }
        IsMultiEntry isMultiEntry = this.isMultiEntry;
        if (isMultiEntry != null) {
            map.put("isMultiEntry", isMultiEntry.getValue());
        }
        map.put("isRejoin", this.isRejoin.getValue());
        // leagueJoinSource and mode are required, so both keys are always present in the map.
        map.put("leagueJoinSource", this.leagueJoinSource.getValue());
        map.put("mode", this.mode.getValue());
        NetworkCount networkCount = this.networkCount;
        if (networkCount != null) {
            map.put("network_count", networkCount.getValue());
        }
        NetworkLabel networkLabel = this.networkLabel;
        if (networkLabel != null) {
            map.put("network_label", networkLabel.getValue());
        }
        PrizeAmount prizeAmount = this.prizeAmount;
        if (prizeAmount != null) {
            map.put("prizeAmount", prizeAmount.getValue());
        }
        map.put("quantity", this.quantity.getValue());
        map.put("roundId", this.roundId.getValue());
        // The field is named sectionId, but its key is "sectionID" with a capital D, matching the
        // label in the constructor's check and in toString.
        map.put("sectionID", this.sectionId.getValue());
        map.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        map.put("tourId", this.tourId.getValue());
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference means equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // test.
        if (!(obj instanceof LeagueJoinClicked)) {
            return false;
        }
        LeagueJoinClicked other = (LeagueJoinClicked) obj;
        // Fields are compared through Checks.areEqual in declaration order, and the method returns
        // false at the first mismatch. For this to work as equals, every field added to the class
        // needs a check here as well as a term in hashCode.
        if (!Checks.areEqual(this.contestList, other.contestList)) {
            return false;
        }
        if (!Checks.areEqual(this.behaviour, other.behaviour)) {
            return false;
        }
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, other.channelCustomType)) {
            return false;
        }
        if (!Checks.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.collectionId, other.collectionId)) {
            return false;
        }
        if (!Checks.areEqual(this.contestCategory, other.contestCategory)) {
            return false;
        }
        if (!Checks.areEqual(this.contestId, other.contestId)) {
            return false;
        }
        if (!Checks.areEqual(this.contestPage, other.contestPage)) {
            return false;
        }
        if (!Checks.areEqual(this.contestSize, other.contestSize)) {
            return false;
        }
        if (!Checks.areEqual(this.contestType, other.contestType)) {
            return false;
        }
        if (!Checks.areEqual(this.currentSize, other.currentSize)) {
            return false;
        }
        if (!Checks.areEqual(this.entryFee, other.entryFee)) {
            return false;
        }
        if (!Checks.areEqual(this.hasNetwork, other.hasNetwork)) {
            return false;
        }
        if (!Checks.areEqual(this.inviteCode, other.inviteCode)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.isBundle, other.isBundle)) {
            return false;
        }
        if (!Checks.areEqual(this.isConfirmed, other.isConfirmed)) {
            return false;
        }
        if (!Checks.areEqual(this.isMultiEntry, other.isMultiEntry)) {
            return false;
        }
        if (!Checks.areEqual(this.isRejoin, other.isRejoin)) {
            return false;
        }
        if (!Checks.areEqual(this.leagueJoinSource, other.leagueJoinSource)) {
            return false;
        }
        if (!Checks.areEqual(this.mode, other.mode)) {
            return false;
        }
        if (!Checks.areEqual(this.networkCount, other.networkCount)) {
            return false;
        }
        if (!Checks.areEqual(this.networkLabel, other.networkLabel)) {
            return false;
        }
        if (!Checks.areEqual(this.prizeAmount, other.prizeAmount)) {
            return false;
        }
        if (!Checks.areEqual(this.quantity, other.quantity)) {
            return false;
        }
        if (!Checks.areEqual(this.roundId, other.roundId)) {
            return false;
        }
        if (!Checks.areEqual(this.sectionId, other.sectionId)) {
            return false;
        }
        if (!Checks.areEqual(this.sectionSequenceNumber, other.sectionSequenceNumber)) {
            return false;
        }
        if (!Checks.areEqual(this.tourId, other.tourId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ContestList contestList = this.contestList;
        // An absent optional field contributes 0, so with every other field equal, an event with a
        // null contestList and one whose contestList hashes to 0 get the same hash code.
        int hashCode = contestList == null ? 0 : contestList.hashCode();
        // Required fields are hashed without a null test, which relies on the constructor's
        // checks.
        int hashCode2 = this.behaviour.hashCode();
        ChannelUrl channelUrl = this.channelUrl;
        int hashCode3 = channelUrl == null ? 0 : channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode4 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int hashCode5 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        CollectionId collectionId = this.collectionId;
        int hashCode6 = collectionId == null ? 0 : collectionId.hashCode();
        int hashCode7 = this.contestCategory.hashCode();
        int hashCode8 = this.contestId.hashCode();
        int hashCode9 = this.contestPage.hashCode();
        int hashCode10 = this.contestSize.hashCode();
        ContestType contestType = this.contestType;
        int hashCode11 = contestType == null ? 0 : contestType.hashCode();
        int hashCode12 = this.currentSize.hashCode();
        int hashCode13 = this.entryFee.hashCode();
        HasNetwork hasNetwork = this.hasNetwork;
        int hashCode14 = hasNetwork == null ? 0 : hasNetwork.hashCode();
        InviteCode inviteCode = this.inviteCode;
        int hashCode15 = inviteCode == null ? 0 : inviteCode.hashCode();
        int hashCode16 = this.isAdmin.hashCode();
        IsBundle isBundle = this.isBundle;
        int hashCode17 = isBundle == null ? 0 : isBundle.hashCode();
        IsConfirmed isConfirmed = this.isConfirmed;
        int hashCode18 = isConfirmed == null ? 0 : isConfirmed.hashCode();
        IsMultiEntry isMultiEntry = this.isMultiEntry;
        int hashCode19 = isMultiEntry == null ? 0 : isMultiEntry.hashCode();
        int hashCode20 = this.isRejoin.hashCode();
        int hashCode21 = this.leagueJoinSource.hashCode();
        int hashCode22 = this.mode.hashCode();
        NetworkCount networkCount = this.networkCount;
        int hashCode23 = networkCount == null ? 0 : networkCount.hashCode();
        NetworkLabel networkLabel = this.networkLabel;
        int hashCode24 = networkLabel == null ? 0 : networkLabel.hashCode();
        PrizeAmount prizeAmount = this.prizeAmount;
        // Polynomial hash with base 31 over all thirty fields in declaration order: each step
        // multiplies the running total by 31 and adds the next field's hash. With two fields
        // hashing to 2 and 5, the result is 2*31+5 = 67. The int arithmetic wraps silently on
        // overflow, as Java defines. Swapping two field terms changes the result, so the order
        // must stay aligned with the field list.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + hashCode17) * 31) + hashCode18) * 31) + hashCode19) * 31) + hashCode20) * 31) + hashCode21) * 31) + hashCode22) * 31) + hashCode23) * 31) + hashCode24) * 31) + (prizeAmount != null ? prizeAmount.hashCode() : 0)) * 31) + this.quantity.hashCode()) * 31) + this.roundId.hashCode()) * 31) + this.sectionId.hashCode()) * 31) + this.sectionSequenceNumber.hashCode()) * 31) + this.tourId.hashCode();
    }

    @Override
    public final String toString() {
        // Every field is printed, nulls included, through string concatenation, which turns a null
        // into "null". The labels use the property-key spelling with a leading underscore, such as
        // _has_network and _sectionID.
        return "LeagueJoinClicked(_contestList=" + this.contestList + ", _behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _has_network=" + this.hasNetwork + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isBundle=" + this.isBundle + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _isRejoin=" + this.isRejoin + ", _leagueJoinSource=" + this.leagueJoinSource + ", _mode=" + this.mode + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _prizeAmount=" + this.prizeAmount + ", _quantity=" + this.quantity + ", _roundId=" + this.roundId + ", _sectionID=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
    }

    // Each set bit of mask replaces the matching optional argument with null.
    public LeagueJoinClicked(ContestList contestList, Behaviour behaviour, ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, CollectionId collectionId, ContestCategory contestCategory, ContestId contestId, ContestPage contestPage, ContestSize contestSize, ContestType contestType, CurrentSize currentSize, EntryFee entryFee, HasNetwork hasNetwork, InviteCode inviteCode, IsAdmin isAdmin, IsBundle isBundle, IsConfirmed isConfirmed, IsMultiEntry isMultiEntry, IsRejoin isRejoin, LeagueJoinSource leagueJoinSource, Mode mode, NetworkCount networkCount, NetworkLabel networkLabel, PrizeAmount prizeAmount, Quantity quantity, RoundId roundId, SectionId sectionId, SectionSequenceNumber sectionSequenceNumber, TourId tourId, int mask) {
        // Bit i of mask stands for parameter i, counting contestList as 0. For example, mask 5
        // (bits 1 and 4) nulls contestList and channelUrl, and mask 1024 nulls contestType,
        // parameter 10. Bits at required positions, such as 2 for behaviour, are never tested, so
        // setting them changes nothing. Mask 0 passes every argument through unchanged.
        this((mask & 1) != 0 ? null : contestList, behaviour, (mask & 4) != 0 ? null : channelUrl, (mask & 8) != 0 ? null : channelCustomType, (mask & 16) != 0 ? null : channelMemberCount, (mask & 32) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, (mask & 1024) != 0 ? null : contestType, currentSize, entryFee, (mask & 8192) != 0 ? null : hasNetwork, (mask & 16384) != 0 ? null : inviteCode, isAdmin, (mask & 65536) != 0 ? null : isBundle, (mask & 131072) != 0 ? null : isConfirmed, (mask & 262144) != 0 ? null : isMultiEntry, isRejoin, leagueJoinSource, mode, (mask & 4194304) != 0 ? null : networkCount, (mask & 8388608) != 0 ? null : networkLabel, (mask & 16777216) != 0 ? null : prizeAmount, quantity, roundId, sectionId, sectionSequenceNumber, tourId);
    }
}
