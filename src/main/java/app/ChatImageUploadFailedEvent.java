package app;

import o.AnalyticsEvent;
import android.graphics.Color;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import o.ChannelCustomType;
import o.IsAdmin;
import o.Source;

public final class ChatImageUploadFailedEvent implements AnalyticsEvent {
    // Counters driving the parity checks spread through this class.
    private static int sequence = 1;
    private static int stateIndex = 0;
    private static char base = '\u0003';
    private static char[] keyTable = {};
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUser;
    private final Source source;

    public ChatImageUploadFailedEvent(ChannelUrl channelUrl, ChannelCustomType customType,
            ChannelMemberCount memberCount, IsAdmin isAdmin, OtherUserId otherUser,
            Source source) {
        Checks.checkParameter(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.otherUser = otherUser;
        this.source = source;
    }

    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatImageUploadFailed");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        if (customType != null) {
            int i = sequence + 75;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                map.put("channel_custom_type", customType.getValue());
            } else {
                map.put("channel_custom_type", customType.getValue());
                ((ChatImageUploadFailedEvent) null).superHashCode();
            }
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        String str = "isAdmin";
        if (isAdmin != null) {
            int i = sequence + 121;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                map.put(str, isAdmin.getValue());
                ((ChatImageUploadFailedEvent) null).superHashCode();
            } else {
                map.put(str, isAdmin.getValue());
            }
        }
        OtherUserId otherUser = this.otherUser;
        String str2 = "other_user_id";
        if (otherUser != null) {
            map.put(str2, otherUser.getValue());
        }
        Source source = this.source;
        if (source != null) {
            int i = stateIndex + 111;
            sequence = i % 128;
            if (i % 2 != 0) {
                byte shift = (byte) (-16777208 - Color.rgb(0, 0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String key = decodeString(new char[0], shift,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5).intern();
                map.put(key, source.getValue());
            } else {
                byte shift = (byte) (-16777208 >>> Color.rgb(1, 1, 1));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String key = decodeString(new char[0], shift,
                        2 % (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1)).intern();
                map.put(key, source.getValue());
            }
        }
        return map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatImageUploadFailedEvent)) {
            int i = sequence + 61;
            stateIndex = i % 128;
            return i % 2 != 0;
        }
        ChatImageUploadFailedEvent event = (ChatImageUploadFailedEvent) other;
        if (!Checks.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.customType, event.customType)) {
            return false;
        }
        if (!Checks.areEqual(this.memberCount, event.memberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, event.isAdmin)) {
            int i = stateIndex + 105;
            sequence = i % 128;
            return i % 2 == 0;
        }
        if (!Checks.areEqual(this.otherUser, event.otherUser)) {
            return false;
        }
        return Checks.areEqual(this.source, event.source);
    }

    @Override
    public final int hashCode() {
        int i = sequence + 59;
        stateIndex = i % 128;
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelCustomType customType = this.customType;
        int customTypeHash = customType != null ? customType.hashCode() : 0;
        ChannelMemberCount memberCount = this.memberCount;
        int memberCountHash = 1;
        if (memberCount == null) {
            int j = stateIndex + 71;
            sequence = j % 128;
            if (j % 2 != 0) {
                memberCountHash = 0;
            }
        } else {
            memberCountHash = memberCount.hashCode();
        }
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash;
        if (isAdmin == null) {
            int j = sequence + 69;
            stateIndex = j % 128;
            isAdminHash = 0;
        } else {
            isAdminHash = isAdmin.hashCode();
        }
        OtherUserId otherUser = this.otherUser;
        int otherUserHash;
        if (otherUser == null) {
            int j = sequence + 21;
            stateIndex = j % 128;
            otherUserHash = 0;
        } else {
            otherUserHash = otherUser.hashCode();
        }
        Source source = this.source;
        int sourceHash;
        if (source == null) {
            sourceHash = 0;
        } else {
            sourceHash = source.hashCode();
            int j = stateIndex + 19;
            sequence = j % 128;
        }
        int result = ((((channelUrlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + isAdminHash) * 31
                + otherUserHash) * 31 + sourceHash;
        int j = sequence + 9;
        stateIndex = j % 128;
        if (j % 2 != 0) {
            int trap = 70 / 0;
            return result;
        }
        return result;
    }

    @Override
    public final String toString() {
        String s = "ChatImageUploadFailed(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUser + ", _source=" + this.source + ")";
        int i = sequence + 87;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            return s;
        }
        ((ChatImageUploadFailedEvent) null).superHashCode();
        return s;
    }

    // Restores an obfuscated string: pairwise substitution over keyTable, then an XOR on every char.
    private static String decodeString(char[] input, byte shift, int length) {
        String str;
        synchronized (DecodeState.lock) {
            char[] table = keyTable;
            char size = base;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < pairedLength) {
                    DecodeState.first = input[DecodeState.index];
                    DecodeState.second = input[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - shift);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstColumn = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondColumn = DecodeState.second % size;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                            DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                            int firstIndex = DecodeState.firstRow * size + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.secondColumn;
                            output[DecodeState.index] = table[firstIndex];
                            output[DecodeState.index + 1] = table[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + size - 1) % size;
                            DecodeState.secondColumn = (DecodeState.secondColumn + size - 1) % size;
                            int firstIndex = DecodeState.firstRow * size + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.secondColumn;
                            output[DecodeState.index] = table[firstIndex];
                            output[DecodeState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DecodeState.firstRow * size + DecodeState.secondColumn;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.firstColumn;
                            output[DecodeState.index] = table[firstIndex];
                            output[DecodeState.index + 1] = table[secondIndex];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                output[i] ^= 0x359a;
            }
            str = new String(output);
        }
        return str;
    }

    // Invoked on a null reference to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
