/*
 * Analytics event value holding a channel URL, another user's id and four optional values, each
 * wrapped in its own type. toEventProperties flattens it into a HashMap of plain values, building
 * one key at run time through decodeString, which reads the static byteKeys table under
 * DeltaDecodeState.lock. equals, hashCode and toString cover all six fields in the same order.
 * Several methods also step the static counters counterA and counterB, which every instance
 * shares.
 */
package o;

import common.ChannelUrl;
import common.ErrorCode;
import common.ErrorMessage;
import common.OtherUserId;
import common.Selection;

import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

/**
 * GroupAdminFlowError event. Channel URL and other user id are checked in the constructor; the
 * other four fields may be null.
 */
public final class GroupAdminFlowError implements AnalyticsEventModel {
    /**
     * Together with otherUserId, dereferenced without a null check in toEventProperties and
     * hashCode.
     */
    private final ChannelUrl channelUrl;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final OtherUserId otherUserId;
    private final Selection selection;
    private final Source source;
    /**
     * Shared by all instances; each update sets one counter to the other plus a constant, modulo
     * 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * The table decodeString reads, indexed from keyOffsetB + indexBase.
     */
    private static  byte[] byteKeys = {17, -30, -18, 21, -17, 0};
    /**
     * Read only when byteKeys is null, with the same indexing.
     */
    private static  short[] shortKeys;
    /**
     * Added to firstChar to give the first decoded char.
     */
    private static  int keyOffsetA = -1303338387;
    /**
     * Added to indexBase for every table index.
     */
    private static  int keyOffsetB = -334606656;
    /**
     * Added to lengthSeed, and to any length read from the table.
     */
    private static  int keyShift = 78;

    public GroupAdminFlowError(ChannelUrl _channelUrl, ErrorCode errorCode, ErrorMessage errorMessage, OtherUserId _other_user_id, Selection selection, Source source) {
        // Each required value goes to ExpressionChecks.InstrumentAction with its parameter name
        // before any field is assigned.
        ExpressionChecks.InstrumentAction(_channelUrl, "_channelUrl");
        ExpressionChecks.InstrumentAction(_other_user_id, "_other_user_id");
        // Values are stored as passed; the four optional ones are not checked.
        this.channelUrl = _channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.otherUserId = _other_user_id;
        this.selection = selection;
        this.source = source;
    }

    @Override // o.AnalyticsEventModel
    public Map<String, Object> toEventProperties() {
        // Optional values are added only when non-null, so readers must handle missing keys.
        Map<String, Object> map = new HashMap<>();
        // A returned map always carries eventName, channelUrl and other_user_id; the rest depend
        // on null checks.
        map.put("eventName", "GroupAdminFlowError");
        map.put("channelUrl", this.channelUrl.getValue());
        ErrorCode code = this.errorCode;
        // True only when an error code is present.
        if ((code != null ? 70 : 37) == 70) {
            map.put("errorCode", code.getValue());
        }
        ErrorMessage message = this.errorMessage;
        if (message != null) {
            map.put("errorMessage", message.getValue());
        }
        // The key is snake case, unlike the camel-case keys around it.
        map.put("other_user_id", this.otherUserId.getValue());
        Selection selectionValue = this.selection;
        if (selectionValue != null) {
            int next = counterB + 31;
            counterA = next % 128;
            if ((next % 2 != 0 ? 25 : 7) != 25) {
                map.put("selection", selectionValue.getValue());
            } else {
                map.put("selection", selectionValue.getValue());
                try {
                    int trap = 43 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        Source sourceValue = this.source;
        // True only when source is non-null. Its key comes from decodeString, with arguments
        // recomputed from platform calls on each call, and is interned.
        if ((sourceValue != null ? 84 : 1) != 1) {
            // This key is built at run time by decodeString rather than written as a literal.
            map.put(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1303338502,
                    (short) View.MeasureSpec.getSize(0), -24 - AndroidCharacter.getMirror('0'),
                    (byte) (ExpandableListView.getPackedPositionChild(0L) + 20),
                    334606656 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), sourceValue.getValue());
        }
        // Steps counterB from counterA; the map is not touched.
        int next = counterA + 35;
        counterB = next % 128;
        int parity = next % 2;
        return map;
    }

    /**
     * Builds length chars. The first is firstChar + keyOffsetA, and each later char is the
     * previous one plus a table entry adjusted by addend and xorMask.
     */
    private static String decodeString(int firstChar, short addend, int lengthSeed, byte xorMask, int indexBase) {
        String result;
        // Position, character, previous and index are shared static fields, so concurrent calls
        // must not interleave.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            // For example, a lengthSeed of -70 with keyShift 78 gives a length of 8.
            int length = lengthSeed + keyShift;
            // a length of -1 means the length is read from the table
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                // byteKeys takes precedence; shortKeys is read only when byteKeys is null.
                if (byteKeys != null) {
                    // The byte cast wraps the sum into -128..127, so an entry of 127 plus 78 gives
                    // -51 and an empty string.
                    length = (byte) (byteKeys[keyOffsetB + indexBase] + keyShift);
                } else {
                    // The short cast wraps into -32768..32767 in the same way.
                    length = (short) (shortKeys[keyOffsetB + indexBase] + keyShift);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // The table is read backwards: position starts at the last entry and drops by one
                // per char.
                DeltaDecodeState.position = indexBase + length - 2 + keyOffsetB + (lengthFromTable ? 1 : 0);
                // Only the length - 1 later chars use the table, so position starts length - 2
                // past the base, or length - 1 when the base entry holds the length. Base 10 and
                // length 4 read entries 12, 11, 10, or 13, 12, 11.
                DeltaDecodeState.character = (char) (firstChar + keyOffsetA);
                sb.append(DeltaDecodeState.character);
                DeltaDecodeState.previous = DeltaDecodeState.character;
                DeltaDecodeState.index = 1;
                // Each char adds to the previous one, so the string is a running sum and must be
                // built in order.
                while (DeltaDecodeState.index < length) {
                    if (byteKeys != null) {
                        byte[] table = byteKeys;
                        // The entry is read at the old position, before the decrement takes
                        // effect.
                        int current = DeltaDecodeState.position;
                        DeltaDecodeState.position = current - 1;
                        // The char cast keeps each delta-added value within 16 bits.
                        DeltaDecodeState.character = (char) (DeltaDecodeState.previous + ((byte) (table[current] + addend) ^ xorMask));
                    } else {
                        short[] table = shortKeys;
                        int current = DeltaDecodeState.position;
                        DeltaDecodeState.position = current - 1;
                        // Same as the byte branch, but the sum is cut to short before the xor.
                        DeltaDecodeState.character = (char) (DeltaDecodeState.previous + ((short) (table[current] + addend) ^ xorMask));
                    }
                    sb.append(DeltaDecodeState.character);
                    DeltaDecodeState.previous = DeltaDecodeState.character;
                    DeltaDecodeState.index++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        GroupAdminFlowError other;
        boolean sameChannel;
        try {
            // A null obj fails instanceof, so equals(null) returns false.
            if (!(obj instanceof GroupAdminFlowError)) {
                return false;
            }
            other = (GroupAdminFlowError) obj;
            // A channel mismatch ends the comparison before any other field is checked.
            sameChannel = ExpressionChecks.InstrumentAction(this.channelUrl, other.channelUrl);
        } catch (Exception e) {
            throw e;
        }
        if (!sameChannel) {
            int next = counterA + 103;
            counterB = next % 128;
            int parity = next % 2;
            int second = counterA + 21;
            counterB = second % 128;
            if ((second % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.errorCode, other.errorCode)) {
            int next = counterB + 125;
            counterA = next % 128;
            return (next % 2 != 0 ? 0 : 1) != 1;
        }
        // errorMessage, otherUserId, selection and source are compared in that order, stopping at
        // the first mismatch.
        if (!ExpressionChecks.InstrumentAction(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.otherUserId, other.otherUserId)) {
            return false;
        }
        // The numbers only encode each comparison; true needs both selection and source to match.
        return (!ExpressionChecks.InstrumentAction(this.selection, other.selection) ? 0 : 1) != 0
                && (!ExpressionChecks.InstrumentAction(this.source, other.source) ? 32 : 76) != 32;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The required fields are hashed directly; a null errorCode or source contributes 0.
        int hashCode = this.channelUrl.hashCode();
        ErrorCode code = this.errorCode;
        int sourceHash = 0;
        int codeHash = code == null ? 0 : code.hashCode();
        ErrorMessage message = this.errorMessage;
        int selectionHash = 1;
        int messageHash;
        if (message == null) {
            int next = counterA + 109;
            counterB = next % 128;
            messageHash = next % 2 == 0 ? 1 : 0;
        } else {
            try {
                messageHash = message.hashCode();
            } catch (Exception e) {
                throw e;
            }
        }
        int hashCode2 = this.otherUserId.hashCode();
        Selection selectionValue = this.selection;
        if ((selectionValue == null ? 1 : 0) != 0) {
            int next = counterB + 109;
            counterA = next % 128;
            if (next % 2 == 0) {
                selectionHash = 0;
            }
        } else {
            selectionHash = selectionValue.hashCode();
        }
        Source sourceValue = this.source;
        if (sourceValue != null) {
            sourceHash = sourceValue.hashCode();
            try {
                int next = counterB + 35;
                counterA = next % 128;
                int parity = next % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        // Combines with multiplier 31 in the same field order as equals. Reordering changes every
        // hash value.
        return ((((hashCode * 31 + codeHash) * 31 + messageHash) * 31 + hashCode2) * 31 + selectionHash) * 31 + sourceHash;
    }

    @Override // java.lang.Object
    public String toString() {
        // StringBuilder.append(Object) prints a null field as null.
        StringBuilder builder = new StringBuilder();
        String result;
        try {
            // Labels use the underscore parameter names, not the field names.
            result = builder.append("GroupAdminFlowError(_channelUrl=").append(this.channelUrl).append(", _errorCode=")
                    .append(this.errorCode).append(", _errorMessage=").append(this.errorMessage).append(", _other_user_id=")
                    .append(this.otherUserId).append(", _selection=").append(this.selection).append(", _source=")
                    .append(this.source).append(')').toString();
        } catch (Exception e) {
            throw e;
        }
        // The counter step comes after the string is built and does not change it.
        int next = counterB + 29;
        counterA = next % 128;
        int parity = next % 2;
        return result;
    }
}
