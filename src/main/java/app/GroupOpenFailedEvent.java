/*
 * Analytics event for a failed group open. It holds a required channel URL and error code plus
 * five optional values. getProperties flattens them into a map of plain values under fixed keys
 * and leaves out any optional value that is null. A second constructor takes a bitmask that forces
 * chosen optional arguments to null before it delegates. equals and hashCode cover all seven
 * fields.
 */
package app;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

import common.ChannelMemberCount;
import common.ChannelUrl;
import common.ErrorCode;
import common.ErrorMessage;
import common.OtherUserId;
import o.ChannelCustomType;
import o.IsAdmin;

public final class GroupOpenFailedEvent implements AnalyticsEvent {
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;
    private final ChannelUrl channel;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount memberCount;

    /**
     * Only the channel URL and the error code are null-checked. The other five may be null, and
     * getProperties then skips them.
     */
    public GroupOpenFailedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount memberCount, ErrorCode errorCode, ErrorMessage errorMessage, IsAdmin isAdmin, OtherUserId otherUserId) {
        Checks.checkNotNullParameter((Object) channelUrl, "_channelUrl");
        Checks.checkNotNullParameter((Object) errorCode, "_errorCode");
        this.channel = channelUrl;
        this.channelCustomType = channelCustomType;
        this.memberCount = memberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    // Set bits in the mask select null defaults for the optional values
    public GroupOpenFailedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount memberCount, ErrorCode errorCode, ErrorMessage errorMessage, IsAdmin isAdmin, OtherUserId otherUserId, int defaultsMask) {
        // Bits 2, 4, 16, 32 and 64 null out the custom type, member count, error message, admin
        // flag and other user ID. Bits 1 and 8 are not read, so the required URL and error code
        // always pass through. For example, mask 20 (16|4) drops the member count and the error
        // message.
        this(channelUrl, (defaultsMask & 2) != 0 ? null : channelCustomType, (defaultsMask & 4) != 0 ? null : memberCount, errorCode, (defaultsMask & 16) != 0 ? null : errorMessage, (defaultsMask & 32) != 0 ? null : isAdmin, (defaultsMask & 64) != 0 ? null : otherUserId);
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so changing a returned map does not affect later calls.
        Map<String, Object> hashMap = new HashMap();
        hashMap.put("eventName", "GroupOpenFailed");
        // channelUrl, errorCode and eventName are always present, since the constructor rejects a
        // null URL or error code.
        hashMap.put("channelUrl", this.channel.getValue());
        ChannelCustomType customType = this.channelCustomType;
        if (customType != null) {
            hashMap.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount members = this.memberCount;
        if (members != null) {
            hashMap.put("channel_member_count", members.getValue());
        }
        hashMap.put("errorCode", this.errorCode.getValue());
        ErrorMessage message = this.errorMessage;
        if (message != null) {
            hashMap.put("errorMessage", message.getValue());
        }
        IsAdmin admin = this.isAdmin;
        if (admin != null) {
            hashMap.put("isAdmin", admin.getValue());
        }
        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null) {
            hashMap.put("other_user_id", otherUser.getValue());
        }
        return hashMap;
    }

    @Override
    public String toString() {
        return "GroupOpenFailed(_channelUrl=" + this.channel + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.memberCount + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isAdmin=" + this.isAdmin + ", _other_user_id=" + this.otherUserId + ')';
    }

    @Override
    public int hashCode() {
        // Fields are combined in order with a multiplier of 31, and a null optional adds 0. For
        // example, with only URL hash h and error code hash c, the result is (h*29791 + c)*29791,
        // because 31 cubed is 29791.
        int hashCode = this.channel.hashCode();
        ChannelCustomType customType = this.channelCustomType;
        int i = 0;
        int hashCode2 = (hashCode * 31) + (customType == null ? 0 : customType.hashCode());
        ChannelMemberCount members = this.memberCount;
        int hashCode3 = (((hashCode2 * 31) + (members == null ? 0 : members.hashCode())) * 31) + this.errorCode.hashCode();
        ErrorMessage message = this.errorMessage;
        int hashCode4 = (hashCode3 * 31) + (message == null ? 0 : message.hashCode());
        IsAdmin admin = this.isAdmin;
        int hashCode5 = (hashCode4 * 31) + (admin == null ? 0 : admin.hashCode());
        OtherUserId otherUser = this.otherUserId;
        if (otherUser != null) {
            i = otherUser.hashCode();
        }
        return (hashCode5 * 31) + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupOpenFailedEvent)) {
            return false;
        }
        GroupOpenFailedEvent other = (GroupOpenFailedEvent) obj;
        // Compares the same seven fields that hashCode combines, so events that compare equal also
        // hash alike.
        if (!Checks.areEqual(this.channel, other.channel) || !Checks.areEqual(this.channelCustomType, other.channelCustomType) || !Checks.areEqual(this.memberCount, other.memberCount) || !Checks.areEqual(this.errorCode, other.errorCode) || !Checks.areEqual(this.errorMessage, other.errorMessage) || !Checks.areEqual(this.isAdmin, other.isAdmin) || !Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        return true;
    }
}
