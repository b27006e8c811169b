package analytics;

import o.AnalyticsEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import o.ChannelCustomType;
import o.IsAdmin;
import o.Source;

public final class GroupUnmuted implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final IsAdmin isAdmin;
    private final ChannelMemberCount channelMemberCount;
    private final Source source;
    private final ChannelCustomType channelCustomType;
    private final OtherUserId otherUserId;
    // Obfuscation counters: flowCounter always stays odd and flowState even.
    private static int flowState = 0;
    private static int flowCounter = 1;
    private static boolean decodeBytes = true;
    private static int decodeOffset = 152;
    private static boolean decodeChars = true;
    private static char[] decodeTable = {'\u010b', '\u0107', '\u010d', '\u010a', 'û', 'ý'};

    public GroupUnmuted(ChannelUrl _channelUrl, ChannelCustomType _channel_custom_type, ChannelMemberCount _channel_member_count, IsAdmin _isAdmin, OtherUserId _other_user_id, Source _source) {
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        this.channelUrl = _channelUrl;
        this.channelCustomType = _channel_custom_type;
        this.channelMemberCount = _channel_member_count;
        this.isAdmin = _isAdmin;
        this.otherUserId = _other_user_id;
        this.source = _source;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map map = (Map) new HashMap();
        map.put("eventName", "GroupUnmuted");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        if (_channel_custom_type != null) {
            map.put("channel_custom_type", _channel_custom_type.getValue());
        }
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        if ((_channel_member_count != null ? '\u0001' : null) != null) {
            int i = flowCounter + 123;
            flowState = i % 128;
            if (i % 2 != 0) {
                map.put("channel_member_count", _channel_member_count.getValue());
                int length = ((Object[]) null).length;
            } else {
                map.put("channel_member_count", _channel_member_count.getValue());
            }
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            flowState = (flowCounter + 121) % 128;
            map.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId _other_user_id = this.otherUserId;
        if (_other_user_id != null) {
            map.put("other_user_id", _other_user_id.getValue());
            flowState = (flowCounter + 9) % 128;
        }
        Source source = this.source;
        if ((source != null ? 'F' : ':') != ':') {
            flowCounter = (flowState + 107) % 128;
            map.put(decode(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char[]) null, (int[]) null, new byte[]{-122, -123, -124, -125, -126, -127}).intern(), source.getValue());
            flowCounter = (flowState + 45) % 128;
        }
        return map;
    }

    private static String decode(int offset, char[] chars, int[] ints, byte[] bytes) {
        String result;
        synchronized (StringDecodeState.lock) {
            char[] table = decodeTable;
            int shift = decodeOffset;
            if (decodeBytes) {
                char[] decoded = new char[StringDecodeState.length = bytes.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    decoded[StringDecodeState.index] = (char) (table[bytes[(StringDecodeState.length - 1) - StringDecodeState.index] + offset] - shift);
                    StringDecodeState.index++;
                }
                result = new String(decoded);
            } else if (decodeChars) {
                char[] decoded = new char[StringDecodeState.length = chars.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    decoded[StringDecodeState.index] = (char) (table[chars[(StringDecodeState.length - 1) - StringDecodeState.index] - offset] - shift);
                    StringDecodeState.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[StringDecodeState.length = ints.length];
                StringDecodeState.index = 0;
                while (StringDecodeState.index < StringDecodeState.length) {
                    decoded[StringDecodeState.index] = (char) (table[ints[(StringDecodeState.length - 1) - StringDecodeState.index] - offset] - shift);
                    StringDecodeState.index++;
                }
                result = new String(decoded);
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = flowState + 3;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            ((GroupUnmuted) null).superHashCode();
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUnmuted)) {
            flowCounter = (flowState + 71) % 128;
            return false;
        }
        GroupUnmuted other = (GroupUnmuted) obj;
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.channelCustomType, other.channelCustomType)) {
            flowCounter = (flowState + 61) % 128;
            return false;
        }
        if (!Checks.areEqual(this.channelMemberCount, other.channelMemberCount)) {
            flowCounter = (flowState + 11) % 128;
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            flowState = (flowCounter + 77) % 128;
            return false;
        }
        if (Checks.areEqual(this.otherUserId, other.otherUserId)) {
            if (!Checks.areEqual(this.source, other.source)) {
                return false;
            }
            flowCounter = (flowState + 5) % 128;
            return true;
        }
        flowCounter = (flowState + 67) % 128;
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.channelUrl.hashCode();
        ChannelCustomType _channel_custom_type = this.channelCustomType;
        int customTypeHash = _channel_custom_type == null ? 0 : _channel_custom_type.hashCode();
        ChannelMemberCount _channel_member_count = this.channelMemberCount;
        int memberCountHash;
        if (_channel_member_count == null) {
            flowCounter = (flowState + 123) % 128;
            memberCountHash = 0;
        } else {
            memberCountHash = _channel_member_count.hashCode();
        }
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash = isAdmin == null ? 0 : isAdmin.hashCode();
        OtherUserId _other_user_id = this.otherUserId;
        int otherUserIdHash;
        if (_other_user_id != null) {
            otherUserIdHash = _other_user_id.hashCode();
            flowCounter = (flowState + 45) % 128;
        } else {
            flowState = (flowCounter + 69) % 128;
            otherUserIdHash = 0;
        }
        Source source = this.source;
        return ((((result * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31 + otherUserIdHash) * 31
                + (source != null ? source.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupUnmuted(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        String sb2 = sb.toString();
        flowCounter = (flowState + 9) % 128;
        return sb2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
