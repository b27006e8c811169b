/*
 * Describes the start of a message report as an immutable analytics event and turns it into a
 * property map. channelUrl, otherUserId and senderId go through Checks.checkNotNull and are later
 * read without null tests. channelCustomType, channelMemberCount, isAdmin and messageType may be
 * null. getProperties, equals, hashCode and toString read the same seven fields: nulls are left
 * out of the map, compared through Checks.areEqual and hashed as 0.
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

public final class MessageReportInitiated implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final IsAdmin isAdmin;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public MessageReportInitiated(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount,
                         IsAdmin isAdmin, MessageType messageType, OtherUserId otherUserId,
                         SenderId senderId) {
        Checks.checkNotNull(channelUrl, "_channelUrl");
        Checks.checkNotNull(otherUserId, "_other_user_id");
        Checks.checkNotNull(senderId, "_senderId");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call; eventName is always put, and its value is the class
        // name.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "MessageReportInitiated");
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        // Optional values such as messageType are left out when null rather than stored as a null
        // entry.
        MessageType messageType = this.messageType;
        if (messageType != null) {
            map.put("messageType", messageType.getValue());
        }
        // other_user_id and senderId are required, so both are always put without a null check.
        map.put("other_user_id", this.otherUserId.getValue());
        map.put("senderId", this.senderId.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise all seven fields must match, with two
        // nulls counting as equal.
        if (this != other) {
            if (!(other instanceof MessageReportInitiated)) {
                return false;
            }
            MessageReportInitiated event = (MessageReportInitiated) other;
            if (!Checks.areEqual(this.channelUrl, event.channelUrl)) {
                return false;
            }
            if (!Checks.areEqual(this.channelCustomType, event.channelCustomType)) {
                return false;
            }
            if (!Checks.areEqual(this.channelMemberCount, event.channelMemberCount)) {
                return false;
            }
            if (!Checks.areEqual(this.isAdmin, event.isAdmin)) {
                return false;
            }
            if (!Checks.areEqual(this.messageType, event.messageType)) {
                return false;
            }
            if (!Checks.areEqual(this.otherUserId, event.otherUserId)) {
                return false;
            }
            if (!Checks.areEqual(this.senderId, event.senderId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain in field order. With only the required fields set, hashed
        // c, o and s, the result is c·31^6 + o·31 + s, with int overflow wrapping.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int hashCode2 = (hashCode * 31) + (channelCustomType != null ? channelCustomType.hashCode() : 0);
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        hashCode2 = (channelMemberCount != null ? channelMemberCount.hashCode() : 0) + (hashCode2 * 31);
        IsAdmin isAdmin = this.isAdmin;
        hashCode2 = (isAdmin != null ? isAdmin.hashCode() : 0) + (hashCode2 * 31);
        MessageType messageType = this.messageType;
        hashCode2 = (messageType != null ? messageType.hashCode() : 0) + (hashCode2 * 31);
        hashCode2 = ((hashCode2 * 31) + this.otherUserId.hashCode()) * 31;
        return hashCode2 + this.senderId.hashCode();
    }

    @Override
    public String toString() {
        // Labels use underscore-prefixed names, and null optional fields print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("MessageReportInitiated(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(')');
        return sb.toString();
    }
}
