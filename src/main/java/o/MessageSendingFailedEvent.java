/*
 * Records a failed message send as an analytics event with typed properties. The channel URL and
 * error code are required and checked at construction; the other five may be null.
 * toEventProperties flattens the event into a map of property names to raw values and leaves out
 * absent optional properties. equals, hashCode and toString cover all seven fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.ErrorCode;
import common.ErrorMessage;
import common.OtherUserId;

public final class MessageSendingFailedEvent implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final IsAdmin isAdmin;
    private final OtherUserId otherUserId;

    public MessageSendingFailedEvent(
            final ChannelUrl channelUrl,
            final ChannelCustomType channelCustomType,
            final ChannelMemberCount channelMemberCount,
            final ErrorCode errorCode,
            final ErrorMessage errorMessage,
            final IsAdmin isAdmin,
            final OtherUserId otherUserId) {
        // These two are the fields that toEventProperties and hashCode read without a null test,
        // so they are the ones passed to this check, each with the name it is reported under.
        Checks.InstrumentAction(channelUrl, "_channelUrl");
        Checks.InstrumentAction(errorCode, "_errorCode");
        this.channelUrl = channelUrl;
        this.customType = channelCustomType;
        this.memberCount = channelMemberCount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.isAdmin = isAdmin;
        this.otherUserId = otherUserId;
    }

    @Override
    public Map<String, Object> toEventProperties() {
        // The event name goes in as an ordinary key, so one map carries both the name and the
        // properties.
        final Map<String, Object> map = (Map<String, Object>) new HashMap();
        map.put("eventName", "MessageSendingFailed");
        // Key spellings are mixed, camelCase here and snake_case for the channel and other-user
        // keys, and each is kept exactly as written.
        map.put("channelUrl", this.channelUrl.getValue());
        final ChannelCustomType customType = this.customType;
        // An absent optional property adds no key at all rather than a null value. For example, an
        // event with only the two required fields yields a map of three entries: eventName,
        // channelUrl and errorCode.
        if (customType != null) {
            map.put("channel_custom_type", customType.getValue());
        }
        final ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            map.put("channel_member_count", memberCount.getValue());
        }
        map.put("errorCode", this.errorCode.getValue());
        final ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.getValue());
        }
        final IsAdmin isAdmin = this.isAdmin;
        if (isAdmin != null) {
            map.put("isAdmin", isAdmin.getValue());
        }
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            map.put("other_user_id", otherUserId.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageSendingFailedEvent)) {
            return false;
        }
        final MessageSendingFailedEvent that = (MessageSendingFailedEvent)other;
        // The seven fields are compared one by one, and any mismatch makes the events unequal. The
        // chain stops at the first field that differs.
        return Checks.InstrumentAction(this.channelUrl, that.channelUrl) && Checks.InstrumentAction(this.customType, that.customType) && Checks.InstrumentAction(this.memberCount, that.memberCount) && Checks.InstrumentAction(this.errorCode, that.errorCode) && Checks.InstrumentAction(this.errorMessage, that.errorMessage) && Checks.InstrumentAction(this.isAdmin, that.isAdmin) && Checks.InstrumentAction(this.otherUserId, that.otherUserId);
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly, while each null optional field counts as 0.
        final int hashCode = this.channelUrl.hashCode();
        final ChannelCustomType customType = this.customType;
        int hashCode2;
        if (customType == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = customType.hashCode();
        }
        final ChannelMemberCount memberCount = this.memberCount;
        int hashCode3;
        if (memberCount == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = memberCount.hashCode();
        }
        final int hashCode4 = this.errorCode.hashCode();
        final ErrorMessage errorMessage = this.errorMessage;
        int hashCode5;
        if (errorMessage == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = errorMessage.hashCode();
        }
        final IsAdmin isAdmin = this.isAdmin;
        int hashCode6;
        if (isAdmin == null) {
            hashCode6 = 0;
        } else {
            hashCode6 = isAdmin.hashCode();
        }
        final OtherUserId otherUserId = this.otherUserId;
        int hashCode7;
        if (otherUserId != null) {
            hashCode7 = otherUserId.hashCode();
        } else {
            hashCode7 = 0;
        }
        // Folds the seven hashes in field order with multiplier 31, with int overflow wrapping.
        // For example, with all optional fields null the result is (channelUrl hash × 31³ +
        // errorCode hash) × 31³, so reordering the fields changes the value.
        return (((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Labels use underscore-prefixed names, and absent optional fields print as null, whereas
        // the property map omits them.
        sb.append("MessageSendingFailed(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.customType);
        sb.append(", _channel_member_count=");
        sb.append(this.memberCount);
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
