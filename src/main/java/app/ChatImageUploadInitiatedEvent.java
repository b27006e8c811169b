/*
 * Builds the analytics property map for an image upload started in a chat channel, from a required
 * channel URL and five optional attributes. The constructor rejects a null channel URL.
 * properties() always puts the event name and channel URL, then adds each optional attribute only
 * when it is non-null. equals, hashCode and toString cover all six fields. Several methods also
 * step two shared static counters, branchSeed and branchState, which hold no event data and are
 * shared by every instance.
 */
package app;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import o.ChannelCustomType;
import o.IsAdmin;
import o.Source;
import o.ViewParentCompat;

public final class ChatImageUploadInitiatedEvent implements TrackableEvent {
    // key parts of the string cipher in decode
    private static char key0 = '\u05a0';
    // counters stepped along the control flow; some branches depend on their parity
    private static int branchSeed = 1;
    private static int branchState;
    private static char key2 = '\u88b4';
    private static char key1 = '\udcd9';
    private static char key3 = '\ua04b';
    /**
     * Required. The constructor rejects null, so properties and hashCode use it without a check.
     */
    private final ChannelUrl channelUrl;
    /**
     * This field and the four below may be null. A null one is left out of properties, counts as 0
     * in hashCode and prints as null in toString.
     */
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final Source source;

    public ChatImageUploadInitiatedEvent(ChannelUrl _channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, IsAdmin _isAdmin, OtherUserId _other_user_id, Source source) {
        Checks.checkParameterNotNull(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.source = source;
    }

    @Override
    public Map<String, Object> properties() {
        // A fresh map is built on every call, so a caller that edits it changes neither the event
        // nor later results.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatImageUploadInitiated");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            // The offset is added and the sum is reduced modulo 128, so starting from the initial
            // values the counters stay within 0 to 127. For example, with branchState at 0,
            // branchSeed becomes 3.
            int i = branchState + 3;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                map.put("channel_custom_type", customType.getValue());
                int trap = 55 / 0;
            } else {
                map.put("channel_custom_type", customType.getValue());
            }
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            int i = branchSeed + 71;
            branchState = i % 128;
            map.put("channel_member_count", memberCount.getValue());
        }
        // Keys mix snake_case and camelCase spellings, and whatever reads the map must match them
        // exactly.
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            int i = branchState + 51;
            branchSeed = i % 128;
            map.put("other_user_id", otherUserId.getValue());
        }
        Source source = this.source;
        if (source != null) {
            int i = branchState + 53;
            branchSeed = i % 128;
            // This key is produced by decode at runtime instead of being written as a literal. It
            // is interned so that equal keys share one String instance.
            map.put(decode(new char[]{}, 6 - Color.alpha(0)).intern(), source.getValue());
        }
        return map;
    }

    // Decrypts the encoded characters two at a time in 16 rounds and keeps the first length characters.
    private static String decode(char[] encoded, int length) {
        String str;
        // The loop index lives in the static ViewParentCompat.values, which every caller shares.
        // Holding the lock keeps a concurrent decode from moving that index in the middle of a
        // loop.
        synchronized (ViewParentCompat.$values) {
            char[] decoded = new char[encoded.length];
            ViewParentCompat.values = 0;
            char[] block = new char[2];
            // Each pass reads a pair of characters, so encoded must have even length. With an odd
            // length the second read goes past the end of the array.
            while (ViewParentCompat.values < encoded.length) {
                block[0] = encoded[ViewParentCompat.values];
                block[1] = encoded[ViewParentCompat.values + 1];
                // sum starts at a fixed value and drops by a fixed step after each round. Each
                // half of the pair is updated from the other half, using shifts by 4 and 5 and the
                // four key characters.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds tighter than ^, so each term is a sum and the three sums are
                    // XORed together. The compound -= narrows the result to char, so values wrap
                    // modulo 65536.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[ViewParentCompat.values] = block[0];
                decoded[ViewParentCompat.values + 1] = block[1];
                ViewParentCompat.values += 2;
            }
            // length must not exceed encoded.length, or the String constructor throws
            // StringIndexOutOfBoundsException.
            str = new String(decoded, 0, length);
        }
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        int i = branchSeed + 1;
        branchState = i % 128;
        // Fields are compared in declaration order through Checks.areEqual. A mismatch in any of
        // the first five returns false at once, and passing every check returns true.
        if (this != obj) {
            if (!(obj instanceof ChatImageUploadInitiatedEvent)) {
                return false;
            }
            ChatImageUploadInitiatedEvent other = (ChatImageUploadInitiatedEvent) obj;
            if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
                return false;
            }
            if (!Checks.areEqual(this.customType, other.customType)) {
                return false;
            }
            if (!Checks.areEqual(this.memberCount, other.memberCount)) {
                int i2 = branchSeed + 67;
                branchState = i2 % 128;
                return false;
            }
            if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
                return false;
            }
            if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
                int i2 = branchState + 75;
                branchSeed = i2 % 128;
                return false;
            }
            if (!Checks.areEqual(this.source, other.source)) {
                int i2 = branchSeed + 111;
                branchState = i2 % 128;
                return i2 % 2 != 0;
            }
            return true;
        }
        int i2 = branchState + 9;
        branchSeed = i2 % 128;
        return i2 % 2 != 0;
    }

    @Override
    public int hashCode() {
        // Folds all six fields in declaration order with multiplier 31, using int overflow
        // arithmetic. For example, with only channelUrl set and its hash h, the result is h *
        // 31^5.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType customType = this.customType;
        int customTypeHash;
        if (customType == null) {
            int i = branchState + 101;
            branchSeed = i % 128;
            customTypeHash = 0;
        } else {
            customTypeHash = customType.hashCode();
            int i = branchSeed + 43;
            branchState = i % 128;
        }
        ChannelMemberCount memberCount = this.memberCount;
        int memberCountHash = memberCount == null ? 0 : memberCount.hashCode();
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash;
        if (isAdmin == null) {
            int i = branchState + 45;
            branchSeed = i % 128;
            isAdminHash = 0;
        } else {
            isAdminHash = isAdmin.hashCode();
        }
        OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        } else {
            otherUserIdHash = otherUserId.hashCode();
            int i = branchState + 47;
            branchSeed = i % 128;
        }
        Source source = this.source;
        return ((((hashCode * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31
                + (source != null ? source.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation renders each absent field as null, so all six fields always appear.
        String str = "ChatImageUploadInitiated(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
        int i = branchSeed + 91;
        branchState = i % 128;
        if (i % 2 == 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }
}
