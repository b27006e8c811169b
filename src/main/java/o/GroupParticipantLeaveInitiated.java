/*
 * Immutable event payload whose toMap yields a key/value map tagged with eventName
 * "GroupParticipantLeaveInitiated". channelUrl is the only field written without a null check; the
 * other five are added only when non-null. The key for the source value is not a literal but is
 * built at call time by decode from a char array, a byte derived from ViewConfiguration, and a
 * length. Every public method also steps two static counters that every instance shares, adding a
 * constant and keeping the remainder mod 128.
 */
package o;

import common.ChannelUrl;
import common.ChannelMemberCount;
import common.OtherUserId;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class GroupParticipantLeaveInitiated implements Payloadable {
    /**
     * toMap and hashCode dereference this field with no null test, unlike the other five.
     */
    private final ChannelUrl _channelUrl;
    private final ChannelCustomType _channel_custom_type;
    private final ChannelMemberCount _channel_member_count;
    private final IsAdmin _isAdmin;
    private final Source _source;
    private final OtherUserId _other_user_id;

    /**
     * stateSeed and stateIndex are static, so every instance on every thread shares them; each
     * update keeps them within 0..127 through % 128.
     */
    private static int stateSeed = 1;
    private static int stateIndex;
    /**
     * decode reads this table and radix as its square grid and the grid's side length.
     */
    private static char[] alphabet = {};
    private static char radix = 3;

    public GroupParticipantLeaveInitiated(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _other_user_id, Source _source) {
        // Only channelUrl is passed to this call; the other five arguments may be null.
        ExpressionChecks.InstrumentAction(_channelUrl, "_channelUrl");
        this._channelUrl = _channelUrl;
        this._channel_custom_type = _channel_custom_type;
        this._channel_member_count = _channel_member_count;
        this._isAdmin = _isAdmin;
        this._other_user_id = _other_user_id;
        this._source = _source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupParticipantLeaveInitiated");
        map.put("channelUrl", this._channelUrl.getValue());
        if (this._channel_custom_type != null) {
            int i = stateIndex + 97;
            // For example, stateIndex 50 gives i = 147, so stateSeed becomes 147 % 128 = 19.
            stateSeed = i % 128;
            map.put("channel_custom_type", this._channel_custom_type.getValue());
            if (i % 2 == 0) {
                // dereferences null and throws on even counter values
                ((GroupParticipantLeaveInitiated) null).superHashCode();
            }
        }
        if (this._channel_member_count != null) {
            map.put("channel_member_count", this._channel_member_count.getValue());
        }
        if (this._isAdmin != null) {
            map.put("isAdmin", this._isAdmin.getValue());
        }
        if (this._other_user_id != null) {
            map.put("other_user_id", this._other_user_id.getValue());
        }
        if (this._source != null) {
            int i2 = stateSeed + 91;
            // For example, stateSeed 19 gives i2 = 110, which stays below 128, so stateIndex
            // becomes 110.
            stateIndex = i2 % 128;
            char[] encoded = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The magic byte is 45 plus the sign of getZoomControlsTimeout (-1, 0 or 1), so it
            // falls between 44 and 46. The length is 6 minus getScrollBarSize >> 8, which is 6 for
            // any bar size under 256. intern() makes equal key strings share one instance.
            map.put(decode(encoded, (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 45), 6 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), this._source.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        // The counter step runs on every call, including the same-reference case, before any field
        // is compared.
        int i = stateSeed + 31;
        stateIndex = i % 128;
        int i2 = i % 2;

        if (this != obj) {
            if (!(obj instanceof GroupParticipantLeaveInitiated)) {
                return false;
            }

            GroupParticipantLeaveInitiated other = (GroupParticipantLeaveInitiated) obj;

            // Fields are checked in declaration order: channelUrl, custom type, member count,
            // admin flag, user id, source.
            if (!ExpressionChecks.InstrumentAction(this._channelUrl, other._channelUrl)) {
                int i5 = stateSeed + 13;
                stateIndex = i5 % 128;
                return (i5 % 2 == 0 ? '.' : 3) != '.';
            }
            if (!ExpressionChecks.InstrumentAction(this._channel_custom_type, other._channel_custom_type)) {
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this._channel_member_count, other._channel_member_count)) {
                int i6 = stateSeed + 61;
                stateIndex = i6 % 128;
                int i7 = i6 % 2;
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this._isAdmin, other._isAdmin)) {
                int i8 = stateSeed + 49;
                stateIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    throw null;
                }
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this._other_user_id, other._other_user_id)) {
                int i10 = stateSeed + 69;
                stateIndex = i10 % 128;
                int i11 = i10 % 2;
                return false;
            }
            if (!ExpressionChecks.InstrumentAction(this._source, other._source)) {
                int i12 = stateSeed + 41;
                stateIndex = i12 % 128;
                int i13 = i12 % 2;
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The six terms combine with multiplier 31 in declaration order, and an absent custom
        // type, admin flag, user id or source adds 0. With a channelUrl hash of 2 and every other
        // term 0, the result is 2 × 31^5 = 57258302; larger values wrap on int overflow.
        int result = this._channelUrl.hashCode();
        int customTypeHash = this._channel_custom_type != null ? this._channel_custom_type.hashCode() : 0;
        int memberCountHash;
        if (this._channel_member_count == null) {
            int i = stateSeed + 61;
            stateIndex = i % 128;
            memberCountHash = i % 2 != 0 ? 1 : 0;
        } else {
            memberCountHash = this._channel_member_count.hashCode();
        }
        int adminHash = this._isAdmin != null ? this._isAdmin.hashCode() : 0;
        int userIdHash = this._other_user_id != null ? this._other_user_id.hashCode() : 0;
        int sourceHash = this._source != null ? this._source.hashCode() : 0;
        result = ((((result * 31 + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31 + userIdHash) * 31 + sourceHash;

        int i3 = stateSeed + 31;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, and nulls print as "null".
        StringBuilder result = new StringBuilder("GroupParticipantLeaveInitiated(");
        result.append("_channelUrl=");
        result.append(this._channelUrl);
        result.append(", _channel_custom_type=");
        result.append(this._channel_custom_type);
        result.append(", _channel_member_count=");
        result.append(this._channel_member_count);
        result.append(", _isAdmin=");
        result.append(this._isAdmin);
        result.append(", _other_user_id=");
        result.append(this._other_user_id);
        result.append(", _source=");
        result.append(this._source);
        result.append(')');
        String sb = result.toString();
        // This counter step runs after the string is built and does not change it.
        int i = stateSeed + 39;
        stateIndex = i % 128;
        int i1 = i % 2;
        return sb;
    }

    // Pair-wise substitution over a square table, then XOR with a fixed key
    private static String decode(char[] in, byte magic, int length) {
        String decoded;
        // Every step writes scratch values into the static DecodeState fields, so the lock keeps
        // concurrent calls from overwriting each other's index, buffers, rows and columns.
        synchronized (DecodeState.lock) {
            char[] table = alphabet;
            char size = radix;
            char[] out = new char[length];
            int end;
            // With an odd length, the last char has no partner, so it is only shifted down by
            // magic and the pair loop stops one position early.
            if (length % 2 != 0) {
                end = length - 1;
                out[end] = (char) (in[end] - magic);
            } else {
                end = length;
            }
            if (end > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < end) {
                    DecodeState.buffer1 = in[DecodeState.index];
                    DecodeState.buffer2 = in[DecodeState.index + 1];
                    // A pair of identical chars cannot be placed as two distinct grid cells, so
                    // both are only shifted by magic.
                    if (DecodeState.buffer1 == DecodeState.buffer2) {
                        out[DecodeState.index] = (char) (DecodeState.buffer1 - magic);
                        out[DecodeState.index + 1] = (char) (DecodeState.buffer2 - magic);
                    } else {
                        // Each char is read as a cell of a size-by-size grid: with size 3, char 7
                        // is row 2, column 1. Each char must be below size × size, and the table
                        // must hold at least that many entries, or the lookups below go out of
                        // bounds.
                        DecodeState.row1 = DecodeState.buffer1 / size;
                        DecodeState.col1 = DecodeState.buffer1 % size;
                        DecodeState.row2 = DecodeState.buffer2 / size;
                        DecodeState.col2 = DecodeState.buffer2 % size;
                        int first;
                        int second;
                        if (DecodeState.col1 == DecodeState.col2) {
                            // Both rows move up one with wraparound: with size 3, row 0 becomes (0
                            // + 3 - 1) % 3 = 2.
                            DecodeState.row1 = ((DecodeState.row1 + size) - 1) % size;
                            DecodeState.row2 = ((DecodeState.row2 + size) - 1) % size;
                            first = (DecodeState.row1 * size) + DecodeState.col1;
                            second = (DecodeState.row2 * size) + DecodeState.col2;
                        } else if (DecodeState.row1 == DecodeState.row2) {
                            DecodeState.col1 = ((DecodeState.col1 + size) - 1) % size;
                            DecodeState.col2 = ((DecodeState.col2 + size) - 1) % size;
                            first = (DecodeState.row1 * size) + DecodeState.col1;
                            second = (DecodeState.row2 * size) + DecodeState.col2;
                        } else {
                            // When the pair shares neither row nor column, the two chars swap
                            // columns and keep their rows.
                            first = (DecodeState.row1 * size) + DecodeState.col2;
                            second = (DecodeState.row2 * size) + DecodeState.col1;
                        }
                        out[DecodeState.index] = table[first];
                        out[DecodeState.index + 1] = table[second];
                    }
                    DecodeState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                // The XOR covers every position, including the odd tail and the equal pairs
                // shifted by magic.
                out[i] ^= 0x359a;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    private int superHashCode() {
        // Returns Object's identity hash, bypassing the field-based hashCode override.
        return super.hashCode();
    }
}
