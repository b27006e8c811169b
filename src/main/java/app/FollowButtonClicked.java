/*
 * Holds nine required wrapped values describing a follow button click and turns them into a map,
 * adding an eventName entry; the key for the source value is built at call time by decodeKey. The
 * constructor passes every argument through Checks.checkNotNull before storing it in a final
 * field. After that, toMap, equals, hashCode and toString read the fields in one shared order.
 * decodeKey works through static scratch fields on DecodeState, so its whole run is held under
 * DecodeState.lock.
 */
package app;

import o.AnalyticsEvent;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.EventSource;
import common.OtherUserId;
import o.ChannelCustomType;
import o.ConnectionStatus;
import o.SlotPosition;
import shared.AdminFlag;

public final class FollowButtonClicked implements AnalyticsEvent {
    /**
     * Subtracted from every character decodeKey builds, after offset is added; being static and
     * non-final, one value serves all calls.
     */
    private static int charOffset = 60;
    // Call counters; stateA always stays even and stateB always stays odd.
    private static int stateA;
    private static int stateB = 1;
    /**
     * The nine fields below are set once in the constructor, and toMap, equals, hashCode and
     * toString all visit them in this declaration order, so a new field must be added to each of
     * them.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ConnectionStatus connectionStatus;
    private final AdminFlag isAdmin;
    private final OtherUserId otherUserId;
    private final OtherUserType otherUserType;
    private final SlotPosition slotPosition;
    private final EventSource source;

    /**
     * Every argument is checked, in parameter order, before any field is assigned; the string
     * passed with each one is that parameter's name.
     */
    public FollowButtonClicked(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, ConnectionStatus _connectionStatus, AdminFlag _isAdmin, OtherUserId _other_user_id, OtherUserType _other_user_type, SlotPosition _slotPosition, EventSource _source) {
        Checks.checkNotNull(_channelUrl, "_channelUrl");
        Checks.checkNotNull(_channel_custom_type, "_channel_custom_type");
        Checks.checkNotNull(_channel_member_count, "_channel_member_count");
        Checks.checkNotNull(_connectionStatus, "_connectionStatus");
        Checks.checkNotNull(_isAdmin, "_isAdmin");
        Checks.checkNotNull(_other_user_id, "_other_user_id");
        Checks.checkNotNull(_other_user_type, "_other_user_type");
        Checks.checkNotNull(_slotPosition, "_slotPosition");
        Checks.checkNotNull(_source, "_source");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.connectionStatus = _connectionStatus;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.otherUserType = _other_user_type;
        this.slotPosition = _slotPosition;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap on every call, so each caller gets its own map whose iteration order is
        // HashMap's, not insertion order.
        Map map = (Map) new HashMap();
        map.put("eventName", "FollowButtonClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("channel_custom_type", this.channelCustomType.getValue());
        map.put("channel_member_count", this.channelMemberCount.getValue());
        // ConnectionStatus exposes its content through value() rather than getValue(), unlike the
        // other wrappers.
        map.put("connectionStatus", this.connectionStatus.value());
        map.put("isAdmin", this.isAdmin.getValue());
        map.put("other_user_id", this.otherUserId.getValue());
        map.put("other_user_type", this.otherUserType.getValue());
        map.put("slotPosition", this.slotPosition.getValue());
        // The key for source comes from decodeKey at call time and is interned, so repeated calls
        // share one canonical String for it.
        map.put(decodeKey(true, (ViewConfiguration.getTouchSlop() >> 8) + 6, TextUtils.indexOf("", "") + 169, 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[0]).intern(), this.source.getValue());
        int counter = stateA + 35;
        stateB = counter % 128;
        int parity = counter % 2;
        return map;
    }

    // Rebuilds a string from offset chars, then rotates and optionally reverses it.
    private static String decodeKey(boolean reverse, int length, int offset, int shift, char[] source) {
        // Decodes in up to three passes over a fresh array: shift each character, rotate left by
        // shift, then reverse if asked.
        String str;
        // DecodeState.index, current and rotation are static, so the lock keeps concurrent calls
        // from overwriting each other's loop position.
        synchronized (DecodeState.lock) {
            char[] charArray = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                // Each output char is the source char plus offset minus charOffset, cast back to
                // 16 bits; for example, 'A' (65) with offset 100 and charOffset 60 gives 105, 'i'.
                charArray[DecodeState.index] = (char) (DecodeState.current + offset);
                int i2 = DecodeState.index;
                charArray[i2] = (char) (charArray[i2] - charOffset);
                DecodeState.index++;
            }
            // A shift of zero or less skips rotation; a shift above length would make the copy
            // length negative, and arraycopy would throw.
            if (shift > 0) {
                DecodeState.rotation = shift;
                char[] cArr = new char[length];
                System.arraycopy(charArray, 0, cArr, 0, length);
                // Reading from the untouched copy cArr, the first rotation chars go to the tail
                // and the rest move to the front, a left rotation: "abcd" with shift 1 becomes
                // "bcda".
                System.arraycopy(cArr, 0, charArray, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(cArr, DecodeState.rotation, charArray, 0, length - DecodeState.rotation);
            }
            // Reversal runs after rotation, so with reverse set, "bcda" from the example above
            // ends as "adcb".
            if (reverse) {
                char[] cArr2 = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    cArr2[DecodeState.index] = charArray[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                charArray = cArr2;
            }
            str = new String(charArray);
        }
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            int counter = stateA + 49;
            stateB = counter % 128;
            int parity = counter % 2;
            return true;
        }
        // instanceof is false for null too, so a null argument returns false here without touching
        // its fields.
        if (!(obj instanceof FollowButtonClicked)) {
            return false;
        }
        FollowButtonClicked other = (FollowButtonClicked) obj;
        // Fields are compared in declaration order, and the first mismatch ends the method.
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            int counter = stateB + 101;
            stateA = counter % 128;
            int parity = counter % 2;
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, other.channelCustomType)) {
            int counter = stateA + 83;
            stateB = counter % 128;
            return counter % 2 != 0 ? false : z;
        }
        if (!Checks.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.connectionStatus, other.connectionStatus)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            int counter = stateA + 11;
            stateB = counter % 128;
            int parity = counter % 2;
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserType, other.otherUserType)) {
            return false;
        }
        if (!Checks.areEqual(this.slotPosition, other.slotPosition)) {
            return false;
        }
        // Reached only when the first eight fields matched, so source alone decides the result.
        return Checks.areEqual(this.source, other.source);
    }

    @Override
    public int hashCode() {
        int counter = stateB + 1;
        stateA = counter % 128;
        int parity = counter % 2;
        // Horner-style polynomial over the nine field hashes with multiplier 31, in equals order;
        // with two fields a and b it would be a*31 + b, and int overflow simply wraps.
        int hashCode = (((((((((((((((this.channelUrl.hashCode() * 31) + this.channelCustomType.hashCode()) * 31) + this.channelMemberCount.hashCode()) * 31) + this.connectionStatus.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.otherUserId.hashCode()) * 31) + this.otherUserType.hashCode()) * 31) + this.slotPosition.hashCode()) * 31) + this.source.hashCode();
        counter = stateA + 109;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int failure = 13 / 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Labels reuse the underscore-prefixed constructor parameter names rather than the field
        // names, and each wrapper is printed through its own toString.
        String text = new StringBuilder().append("FollowButtonClicked(_channelUrl=").append(this.channelUrl).append(", _channel_custom_type=").append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount).append(", _connectionStatus=").append(this.connectionStatus).append(", _isAdmin=").append(this.isAdmin).append(", _other_user_id=").append(this.otherUserId).append(", _other_user_type=").append(this.otherUserType).append(", _slotPosition=").append(this.slotPosition).append(", _source=").append(this.source).append(')').toString();
        int counter = stateA + 15;
        stateB = counter % 128;
        int parity = counter % 2;
        return text;
    }
}
