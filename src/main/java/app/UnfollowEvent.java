/*
 * Builds the tracking payload for an unfollow click. The constructor keeps the other user id and
 * four optional fields, and toMap turns them into a string-keyed map with a fixed event name. Each
 * optional field is added only when it is non-null. equals, hashCode and toString cover all five
 * fields. One map key is built at run time by decodeString from the static char table, under a
 * shared lock.
 */
package app;

import common.EventSource;
import common.OtherUserId;
import o.ConnectionStatus;
import o.SlotPosition;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking event for a click on the unfollow button.
 */
public final class UnfollowEvent implements Event {
    private final ConnectionStatus connectionStatus;
    private final OtherUserId otherUserId;
    private final OtherUserType otherUserType;
    private final SlotPosition slotPosition;
    private final EventSource source;

    public UnfollowEvent(ConnectionStatus _connectionStatus, OtherUserId _other_user_id, OtherUserType _other_user_type, SlotPosition _slotPosition, EventSource _source) {
        ObjectsUtil.requireEqual(_other_user_id, "_other_user_id");
        this.connectionStatus = _connectionStatus;
        this.otherUserId = _other_user_id;
        this.otherUserType = _other_user_type;
        this.slotPosition = _slotPosition;
        this.source = _source;
    }

    // Each set bit in defaultsMask replaces the matching optional argument with null.
    public UnfollowEvent(ConnectionStatus _connectionStatus, OtherUserId _other_user_id, OtherUserType _other_user_type, SlotPosition _slotPosition, EventSource _source, int defaultsMask) {
        // For example, a mask of 0x11 passes null for connectionStatus and source and keeps the
        // other three arguments.
        this((defaultsMask & 1) != 0 ? null : _connectionStatus, _other_user_id, (defaultsMask & 4) != 0 ? null : _other_user_type, (defaultsMask & 8) != 0 ? null : _slotPosition, (defaultsMask & 0x10) != 0 ? null : _source);
    }

    @Override
    public Map<String, Object> toMap() {
        // A fresh map is built on each call, and optional fields without a value are left out
        // rather than mapped to null.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "UnfollowButtonClicked");
        if (!(this.connectionStatus == null)) {
            hashMap.put("connectionStatus", this.connectionStatus.value());
        }
        // The id is read without a null check, so an instance holding a null id fails here with a
        // NullPointerException.
        hashMap.put("other_user_id", this.otherUserId.getValue());
        if (!(this.otherUserType == null)) {
            hashMap.put("other_user_type", this.otherUserType.getValue());
        }
        if (!(this.slotPosition == null)) {
            hashMap.put("slotPosition", this.slotPosition.getValue());
        }
        EventSource source = this.source;
        if (!(source == null)) {
            // This key string is rebuilt and interned on every call that has a source.
            hashMap.put(decodeString(new int[]{0, 6, 64, 0}, false, new byte[]{1, 0, 0, 1, 1, 0}).intern(), source.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnfollowEvent)) {
            return false;
        }
        UnfollowEvent event = (UnfollowEvent) obj;
        // The double negations cancel out, and all five fields are compared with
        // ObjectsUtil.equals.
        return !(!ObjectsUtil.equals(this.connectionStatus, event.connectionStatus)) && ObjectsUtil.equals(this.otherUserId, event.otherUserId) && !(!ObjectsUtil.equals(this.otherUserType, event.otherUserType)) && ObjectsUtil.equals(this.slotPosition, event.slotPosition) && ObjectsUtil.equals(this.source, event.source);
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, counting 0 for each null
        // optional field, over the same fields equals compares.
        return ((((((((this.connectionStatus == null ? 0 : this.connectionStatus.hashCode()) * 31) + this.otherUserId.hashCode()) * 31) + (this.otherUserType == null ? 0 : this.otherUserType.hashCode())) * 31) + (this.slotPosition == null ? 0 : this.slotPosition.hashCode())) * 31) + (this.source != null ? this.source.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UnfollowButtonClicked(_connectionStatus=" + this.connectionStatus + ", _other_user_id=" + this.otherUserId + ", _other_user_type=" + this.otherUserType + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ')';
    }

    /**
     * Source characters for decodeString; each call copies a slice starting at iArr[0].
     */
    private static char[] table = {'Y', '\u00b1', '\u00b2', '\u00b3', '\u00aa', '\u00a4'};

    private static String decodeString(int[] iArr, boolean z, byte[] bArr) {
        String str;
        // Every step runs under DecodeState.lock because the loop counter DecodeState.index is
        // shared static state, and concurrent calls would otherwise advance each other's counter.
        synchronized (DecodeState.lock) {
            // iArr holds the start offset, the length, the amount subtracted from each char at the
            // end, and the rotation count.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = new char[i2];
            System.arraycopy(table, i, cArr, 0, i2);
            if (bArr != null) {
                char[] cArr2 = new char[i2];
                DecodeState.index = 0;
                char c = 0;
                while (DecodeState.index < i2) {
                    // Each output char is twice the input char plus the matching bArr bit, minus
                    // the previous output char; input 3 with bit 1 and previous output 0 gives 7.
                    if (bArr[DecodeState.index] == 1) {
                        cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) + 1 - c);
                    } else {
                        cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) - c);
                    }
                    c = cArr2[DecodeState.index];
                    DecodeState.index++;
                }
                cArr = cArr2;
            }
            // Rotates left by i4: with length 6 and i4 of 2, abcdef becomes cdefab.
            if (i4 > 0) {
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, 0, cArr3, 0, i2);
                System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
            }
            // When z is set, the array is reversed.
            if (z) {
                char[] cArr4 = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr4[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr4;
            }
            // Subtracts iArr[2] from every char; a value of 0 or less skips the loop.
            if (i3 > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - iArr[2]);
                    DecodeState.index++;
                }
            }
            str = new String(cArr);
        }
        return str;
    }
}
