/*
 * Represents one GroupLeaderboardButtonClicked analytics event. getProperties flattens its eleven
 * fields into a key/value map, and equals, hashCode and toString cover the same eleven fields.
 * Seven fields are required, and four (status, isAdmin, rankProgress, source) are optional and
 * left out of the map when null. The static counters stateA and stateB are shared by all instances
 * and are updated inside getProperties, equals, hashCode and toString; two return values in equals
 * depend on stateB's parity. transformChars builds the map key for source at run time, holding a
 * shared CharXorState lock while it works.
 */
package o;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.Selection;
import common.TourId;

public final class ArrayRow implements AnalyticsEvent {
    /**
     * stateA starts odd and stateB even. Each is only ever set to the other plus an odd number,
     * mod 128, so stateA stays odd and stateB even; for example stateB=0 gives
     * stateA=(0+115)%128=115.
     */
    private static int stateA = 1;
    /**
     * Only its low 16 bits reach transformChars, through the char cast.
     */
    private static long xorKey = 4605159236066862857L;
    private static int stateB = 0;
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final GroupLeaderboardRank groupLeaderboardRank;
    private final GroupLeaderboardStatus groupLeaderboardStatus;
    private final IsAdmin isAdmin;
    private final RankProgress rankProgress;
    private final Selection selection;
    private final SlotPosition slotPosition;
    private final Source source;
    private final TourId tourId;

    public ArrayRow(
            ChannelUrl channelUrl,
            ChannelCustomType channelCustomType,
            ChannelMemberCount channelMemberCount,
            GroupLeaderboardRank groupLeaderboardRank,
            GroupLeaderboardStatus groupLeaderboardStatus,
            IsAdmin isAdmin,
            RankProgress rankProgress,
            Selection selection,
            SlotPosition slotPosition,
            Source source,
            TourId tourId) {
        // These seven labelled arguments are the fields that getProperties and hashCode
        // dereference without a null test; the remaining four may be null.
        Checks.InstrumentAction(channelUrl, "_channelUrl");
        Checks.InstrumentAction(channelCustomType, "_channel_custom_type");
        Checks.InstrumentAction(channelMemberCount, "_channel_member_count");
        Checks.InstrumentAction(groupLeaderboardRank, "_group_leaderboard_rank");
        Checks.InstrumentAction(selection, "_selection");
        Checks.InstrumentAction(slotPosition, "_slotPosition");
        Checks.InstrumentAction(tourId, "_tour_id");
        this.channelUrl = channelUrl;
        this.customType = channelCustomType;
        this.memberCount = channelMemberCount;
        this.groupLeaderboardRank = groupLeaderboardRank;
        this.groupLeaderboardStatus = groupLeaderboardStatus;
        this.isAdmin = isAdmin;
        this.rankProgress = rankProgress;
        this.selection = selection;
        this.slotPosition = slotPosition;
        this.source = source;
        this.tourId = tourId;
    }

    @Override
    public Map<String, Object> getProperties() {
        final Map<String, Object> map = (Map<String, Object>) new HashMap();
        map.put("eventName", "GroupLeaderboardButtonClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("channel_custom_type", this.customType.getValue());
        map.put("channel_member_count", this.memberCount.getValue());
        map.put("group_leaderboard_rank", this.groupLeaderboardRank.getValue());
        // Optional fields are added only when non-null, so an absent value leaves its key out of
        // the map rather than mapping it to null.
        final GroupLeaderboardStatus groupLeaderboardStatus = this.groupLeaderboardStatus;
        if (groupLeaderboardStatus != null) {
            int i = stateB + 115;
            stateA = i % 128;
            int i1 = i % 2;
            map.put("group_leaderboard_status", groupLeaderboardStatus.getValue());
        }
        final IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        final RankProgress rankProgress = this.rankProgress;
        if (rankProgress != null) {
            map.put("rank_progress", rankProgress.getValue());
        }
        map.put("selection", this.selection.getValue());
        map.put("slotPosition", this.slotPosition.getValue());
        final Source source = this.source;
        if (source != null) {
            int i = stateA + 121;
            stateB = i % 128;
            int i1 = i % 2;
            // The key is built by transformChars and interned, so repeated calls share one String
            // instance for it.
            map.put(transformChars(new char[]{}, 10368 - TextUtils.indexOf("", '0')).intern(), source.getValue());
        }
        map.put("tour_id", this.tourId.getValue());
        return map;
    }

    private static String transformChars(char[] cArray, final int n) {
        // Locks CharXorState.InstrumentAction because the multiplier and the loop index live in
        // its shared static fields. Two callers running without the lock would overwrite each
        // other's index mid-loop.
        synchronized (CharXorState.InstrumentAction) {
            CharXorState.Instrument = n;
            final char[] array = new char[cArray.length];
            CharXorState.index = 0;
            while (CharXorState.index < cArray.length) {
                // Each output char is the input char XOR ((index * n) XOR the low 16 bits of
                // xorKey), truncated to 16 bits. At index 0 the product is 0, so only the xorKey
                // bits apply, and the output is as long as the input.
                array[CharXorState.index] = (char)((char)((char)((char)cArray[CharXorState.index] ^ (char)((char)(CharXorState.index * CharXorState.Instrument) ^ (char)xorKey))));
                ++CharXorState.index;
            }
            return new String(array);
        }
    }

    @Override
    public boolean equals(final Object o) {
        // With stateB even, i is odd (for example 0+31=31), so the first branch runs the identity
        // check.
        int i = stateB + 31;
        stateA = i % 128;
        if (i % 2 != 0) {
            if (this == o) {
                return true;
            }
        } else {
            // Not taken while stateB stays even, which the counter updates keep it
            ((ArrayRow) null).superHashCode();
            if (this == o) {
                return true;
            }
        }
        if (!(o instanceof ArrayRow)) {
            int i1 = stateB + 33;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        final ArrayRow arrayRow = (ArrayRow) o;
        if (!Checks.InstrumentAction(this.channelUrl, arrayRow.channelUrl)) {
            return false;
        }
        if (!Checks.InstrumentAction(this.customType, arrayRow.customType)) {
            return false;
        }
        if (!Checks.InstrumentAction(this.memberCount, arrayRow.memberCount)) {
            return false;
        }
        // Returns (stateB+35)%2==0, which is false while stateB is even; for example 0+35=35 is
        // odd. The slotPosition check below works the same way with +31.
        if (!Checks.InstrumentAction(this.groupLeaderboardRank, arrayRow.groupLeaderboardRank)) {
            int i1 = stateB + 35;
            stateA = i1 % 128;
            return i1 % 2 == 0;
        }
        if (!Checks.InstrumentAction(this.groupLeaderboardStatus, arrayRow.groupLeaderboardStatus)) {
            return false;
        }
        if (!Checks.InstrumentAction(this.isAdmin, arrayRow.isAdmin)) {
            int i1 = stateB + 9;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            return false;
        }
        if (!Checks.InstrumentAction(this.rankProgress, arrayRow.rankProgress)) {
            return false;
        }
        if (!Checks.InstrumentAction(this.selection, arrayRow.selection)) {
            return false;
        }
        if (!Checks.InstrumentAction(this.slotPosition, arrayRow.slotPosition)) {
            int i1 = stateB + 31;
            stateA = i1 % 128;
            return i1 % 2 == 0;
        }
        if (!Checks.InstrumentAction(this.source, arrayRow.source)) {
            return false;
        }
        // True is reached only when all eleven fields pass, compared in declaration order.
        if (Checks.InstrumentAction(this.tourId, arrayRow.tourId)) {
            return true;
        }
        int i1 = stateB + 91;
        stateA = i1 % 128;
        int i3 = i1 % 2;
        int i4 = stateB + 103;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    @Override
    public int hashCode() {
        int i = stateB + 77;
        stateA = i % 128;
        int i1 = i % 2;
        // Required fields are hashed directly, and the four optional ones contribute 0 when null,
        // which keeps hashCode consistent with equals.
        final int hashCode = this.channelUrl.hashCode();
        final int hashCode2 = this.customType.hashCode();
        final int hashCode3 = this.memberCount.hashCode();
        final int hashCode4 = this.groupLeaderboardRank.hashCode();
        final GroupLeaderboardStatus groupLeaderboardStatus = this.groupLeaderboardStatus;
        final int hashCode5 = groupLeaderboardStatus != null ? groupLeaderboardStatus.hashCode() : 0;
        final IsAdmin isAdmin = this.isAdmin;
        final int hashCode6 = isAdmin != null ? isAdmin.hashCode() : 0;
        final RankProgress rankProgress = this.rankProgress;
        int hashCode7;
        if (rankProgress == null) {
            int i2 = stateA + 91;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            hashCode7 = 0;
        } else {
            hashCode7 = rankProgress.hashCode();
        }
        final int hashCode8 = this.selection.hashCode();
        final int hashCode9 = this.slotPosition.hashCode();
        final Source source = this.source;
        // Folds the eleven hashes with multiplier 31 in declaration order, wrapping on int
        // overflow.
        return (((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31
                + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31
                + (source != null ? source.hashCode() : 0)) * 31 + this.tourId.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GroupLeaderboardButtonClicked(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
        sb.append(", _group_leaderboard_rank=");
        sb.append(this.groupLeaderboardRank);
        sb.append(", _group_leaderboard_status=");
        sb.append(this.groupLeaderboardStatus);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _rank_progress=");
        sb.append(this.rankProgress);
        sb.append(", _selection=");
        sb.append(this.selection);
        sb.append(", _slotPosition=");
        sb.append(this.slotPosition);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(", _tour_id=");
        sb.append(this.tourId);
        sb.append(')');
        final String string = sb.toString();
        int i = stateB + 21;
        stateA = i % 128;
        int i1 = i % 2;
        return string;
    }

    /**
     * Returns Object's identity hash, bypassing the field-based hashCode above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
