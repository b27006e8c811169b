/*
 * Describes a failed message-list load as an immutable analytics event and turns it into a
 * property map. The constructor takes seven wrapper values. channelUrl and errorCode go through
 * Checks.checkNotNull and are later read without null tests, while the other five may be null.
 * getProperties, equals, hashCode and toString read the same seven fields: nulls are left out of
 * the map, compared through Checks.areEqual and hashed as 0.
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

public final class MessageListLoadFailed implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCount channelMemberCount;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    public MessageListLoadFailed(ChannelUrl channelUrl, ChannelCustomType channelCustomType,
                                   ChannelMemberCount channelMemberCount, ErrorCode errorCode, ErrorMessage errorMessage,
                                   IsAdmin isAdmin, OtherUserId otherUserId) {
        Checks.checkNotNull(channelUrl, "_channelUrl");
        Checks.checkNotNull(errorCode, "_errorCode");
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so callers may change it without affecting the event;
        // the cast only gives the untyped HashMap its declared type.
        Map<String, Object> map = (Map) new HashMap();
        // eventName is always put, though a HashMap keeps no key order.
        map.put("eventName", "MessageListLoadFailed");
        // The key strings, a mix of camelCase and snake_case, are the reported property names;
        // changing one changes the output.
        map.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomType channelCustomType = this.channelCustomType;
        // Optional values are left out entirely when null rather than stored as a null entry.
        if (channelCustomType != null) {
            map.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            map.put("channel_member_count", channelMemberCount.getValue());
        }
        // errorCode is required, so it is put without a null check.
        map.put("errorCode", this.errorCode.getValue());
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }
        IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; otherwise all seven fields must match, with two
        // nulls counting as equal.
        if (this != other) {
            if (!(other instanceof MessageListLoadFailed)) {
                return false;
            }
            MessageListLoadFailed event = (MessageListLoadFailed) other;
            if (!Checks.areEqual(this.channelUrl, event.channelUrl)) {
                return false;
            }
            if (!Checks.areEqual(this.channelCustomType, event.channelCustomType)) {
                return false;
            }
            if (!Checks.areEqual(this.channelMemberCount, event.channelMemberCount)) {
                return false;
            }
            if (!Checks.areEqual(this.errorCode, event.errorCode)) {
                return false;
            }
            if (!Checks.areEqual(this.errorMessage, event.errorMessage)) {
                return false;
            }
            if (!Checks.areEqual(this.isAdmin, event.isAdmin)) {
                return false;
            }
            if (!Checks.areEqual(this.otherUserId, event.otherUserId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain in field order, with null optional fields counting as 0.
        // With channelUrl hash h, errorCode hash e and everything else null, the result is h·31^6
        // + e·31^3, with int overflow wrapping.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomType channelCustomType = this.channelCustomType;
        int customTypeHash = channelCustomType != null ? channelCustomType.hashCode() : 0;
        ChannelMemberCount channelMemberCount = this.channelMemberCount;
        int memberCountHash = channelMemberCount != null ? channelMemberCount.hashCode() : 0;
        int errorCodeHash = this.errorCode.hashCode();
        ErrorMessage errorMessage = this.errorMessage;
        int errorMessageHash = errorMessage != null ? errorMessage.hashCode() : 0;
        IsAdmin isAdmin = this.isAdmin;
        int isAdminHash = isAdmin != null ? isAdmin.hashCode() : 0;
        OtherUserId otherUserId = this.otherUserId;
        return (((((hashCode * 31 + customTypeHash) * 31 + memberCountHash) * 31 + errorCodeHash) * 31
                + errorMessageHash) * 31 + isAdminHash) * 31 + (otherUserId != null ? otherUserId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use underscore-prefixed names that differ from some map keys, and null fields
        // print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("MessageListLoadFailed(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _errorCode=");
        sb.append(this.errorCode);
        sb.append(", _errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(')');
        return sb.toString();
    }
}
