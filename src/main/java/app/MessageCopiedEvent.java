/*
 * Represents a "MessageCopied" analytics event as an immutable value: a required channel URL and
 * six optional attributes. toProperties() flattens these into a map keyed by string names. equals,
 * hashCode and toString cover the same seven fields, so events with equal fields compare and hash
 * alike.
 */
package app;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;
import common.SenderId;
import o.ChannelCustomType;
import o.IsAdmin;
import shared.MessageType;

public final class MessageCopiedEvent
implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final IsAdmin admin;
    private final MessageType messageType;
    private final OtherUserId otherUser;
    private final SenderId senderId;

    public MessageCopiedEvent(ChannelUrl channelUrl, ChannelCustomType customType, ChannelMemberCount memberCount, IsAdmin admin, MessageType messageType, OtherUserId otherUser, SenderId senderId) {
        // Only the channel URL is checked. Any other argument may be null, and toProperties and
        // hashCode treat a null field as absent.
        Checks.checkParameterNotNull(channelUrl, "_channelUrl");
        this.channelUrl = channelUrl;
        this.customType = customType;
        this.memberCount = memberCount;
        this.admin = admin;
        this.messageType = messageType;
        this.otherUser = otherUser;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> toProperties() {
        Map<String, Object> map = new HashMap<>();
        // The event name and channelUrl are always present in the map.
        map.put("eventName", "MessageCopied");
        // The keys mix camelCase and snake_case. Renaming any key changes the map that callers
        // receive.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType customType = this.customType;
        // Null attributes are left out rather than stored as null values. For example, with only
        // channelUrl set, the map has exactly two entries: eventName and channelUrl.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        IsAdmin admin = this.admin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        OtherUserId otherUser = this.otherUser;
        if (otherUser != null) {
            map.put("other_user_id", otherUser.getValue());
        }
        SenderId senderId = this.senderId;
        if (senderId != null) {
            map.put("senderId", senderId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageCopiedEvent)) {
            return false;
        }
        object = (MessageCopiedEvent)object;
        if (!Checks.areEqual(this.channelUrl, ((MessageCopiedEvent)object).channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.customType, ((MessageCopiedEvent)object).customType)) {
            return false;
        }
        if (!Checks.areEqual(this.memberCount, ((MessageCopiedEvent)object).memberCount)) {
            return false;
        }
        if (!Checks.areEqual(this.admin, ((MessageCopiedEvent)object).admin)) {
            return false;
        }
        if (!Checks.areEqual(this.messageType, ((MessageCopiedEvent)object).messageType)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUser, ((MessageCopiedEvent)object).otherUser)) {
            return false;
        }
        return Checks.areEqual(this.senderId, ((MessageCopiedEvent)object).senderId);
    }

    @Override
    public int hashCode() {
        // channelUrl is hashed directly because the constructor rejects null. Each optional field
        // contributes 0 when it is null.
        int n = this.channelUrl.hashCode();
        ChannelCustomType customType = this.customType;
        // Stays 0 unless senderId is present.
        int n2 = 0;
        int n3 = customType == null ? 0 : customType.hashCode();
        ChannelMemberCount memberCount = this.memberCount;
        int n4 = memberCount == null ? 0 : memberCount.hashCode();
        IsAdmin admin = this.admin;
        int n5 = admin == null ? 0 : admin.hashCode();
        MessageType messageType = this.messageType;
        int n6 = messageType == null ? 0 : messageType.hashCode();
        OtherUserId otherUser = this.otherUser;
        int n7 = otherUser == null ? 0 : otherUser.hashCode();
        SenderId senderId = this.senderId;
        if (senderId != null) {
            n2 = senderId.hashCode();
        }
        // Folds the seven fields in declaration order with multiplier 31, and int overflow wraps
        // silently. With every optional field null, the result is channelUrl.hashCode() × 31⁶,
        // that is × 887,503,681.
        return (((((n * 31 + n3) * 31 + n4) * 31 + n5) * 31 + n6) * 31 + n7) * 31 + n2;
    }

    @Override
    public String toString() {
        // Labels use the map-style names with leading underscores, not the Java field names.
        return "MessageCopied(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.customType + ", _channel_member_count=" + this.memberCount + ", _isAdmin=" + this.admin + ", _messageType=" + this.messageType + ", _other_user_id=" + this.otherUser + ", _senderId=" + this.senderId + ')';
    }
}
