/*
 * Models a message long-press analytics event as an immutable value holding eight wrapper fields,
 * two of them required. The constructor checks channel and messageType for null and stores every
 * argument. getProperties turns the object into a string-keyed map by unwrapping each field with
 * getValue. equals, hashCode and toString cover the same eight fields in one order, so two events
 * built from equal arguments compare equal and hash alike.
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
import o.MessageId;
import shared.MessageType;

/**
 * Event sent when the user performs a long press on a message.
 * @property channel The URL of the channel.
 * @property customType The custom type of the channel.
 * @property memberCount The number of members in the channel.
 * @property isAdmin Whether the user is an administrator.
 * @property messageId The ID of the message.
 * @property messageType The type of the message.
 * @property otherUserId The ID of the other user.
 * @property senderId The ID of the message sender.
 */
public final class MessageLongPress implements AnalyticsEvent {
    /**
     * channel and messageType are the required pair, because getProperties and hashCode call
     * methods on them without a null test; the other six fields may be null.
     */
    private final ChannelUrl channel;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final AdminStatus isAdmin;
    private final MessageId messageId;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final SenderId senderId;

    public MessageLongPress(
        final ChannelUrl channel,
        final ChannelCustomType customType,
        final ChannelMemberCount memberCount,
        final AdminStatus isAdmin,
        final MessageId messageId,
        final MessageType messageType,
        final OtherUserId otherUserId,
        final SenderId senderId) {
        super();
        // The names passed here are the underscore-prefixed labels that toString also prints; only
        // these two arguments are checked, so the other six can arrive as null.
        Checks.checkNotNullParameter(channel, "_channelUrl");
        Checks.checkNotNullParameter(messageType, "_messageType");
        this.channel = channel;
        this.customType = customType;
        this.memberCount = memberCount;
        this.isAdmin = isAdmin;
        this.messageId = messageId;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.senderId = senderId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Keys eventName, channelUrl and messageType are put on every call, and each other key
        // appears only when its field is non-null, so an event with just the two required fields
        // yields a three-entry map.
        final HashMap hashMap = new HashMap();
        hashMap.put("eventName", "MessageLongPress");
        hashMap.put("channelUrl", this.channel.getValue());
        final ChannelCustomType customType = this.customType;
        if (customType != null) {
            hashMap.put("channel_custom_type", customType.getValue());
        }
        final ChannelMemberCount memberCount = this.memberCount;
        if (memberCount != null) {
            hashMap.put("channel_member_count", memberCount.getValue());
        }
        final AdminStatus isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        final MessageId messageId = this.messageId;
        if (messageId != null) {
            hashMap.put("messageId", messageId.getValue());
        }
        // messageType is put between messageId and other_user_id, but a HashMap keeps no insertion
        // order, so consumers must look keys up by name.
        hashMap.put("messageType", this.messageType.getValue());
        final OtherUserId otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        final SenderId senderId = this.senderId;
        if (senderId != null) {
            hashMap.put("senderId", senderId.getValue());
        }
        return hashMap;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageLongPress)) {
            return false;
        }
        final MessageLongPress messageLongPress = (MessageLongPress)o;
        // All eight fields are compared through Checks.areEqual in declaration order, and && stops
        // at the first mismatch; the field set is the same one hashCode uses, which keeps equal
        // events hashing alike.
        return Checks.areEqual(this.channel, messageLongPress.channel) && Checks.areEqual(this.customType, messageLongPress.customType) && Checks.areEqual(this.memberCount, messageLongPress.memberCount) && Checks.areEqual(this.isAdmin, messageLongPress.isAdmin) && Checks.areEqual(this.messageId, messageLongPress.messageId) && Checks.areEqual(this.messageType, messageLongPress.messageType) && Checks.areEqual(this.otherUserId, messageLongPress.otherUserId) && Checks.areEqual(this.senderId, messageLongPress.senderId);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, with 0 for each null
        // optional field, so the result is channel*31^7 + customType*31^6 + ... + senderId,
        // wrapping on int overflow. Example: channel hash 0, messageType hash 2 and all optional
        // fields null give 2 * 31^2 = 1922.
        final int hashCode = this.channel.hashCode();
        final ChannelCustomType customType = this.customType;
        int customTypeHash;
        if (customType == null) {
            customTypeHash = 0;
        }
        else {
            customTypeHash = customType.hashCode();
        }
        final ChannelMemberCount memberCount = this.memberCount;
        int memberCountHash;
        if (memberCount == null) {
            memberCountHash = 0;
        }
        else {
            memberCountHash = memberCount.hashCode();
        }
        final AdminStatus isAdmin = this.isAdmin;
        int adminHash;
        if (isAdmin == null) {
            adminHash = 0;
        }
        else {
            adminHash = isAdmin.hashCode();
        }
        final MessageId messageId = this.messageId;
        int messageIdHash;
        if (messageId == null) {
            messageIdHash = 0;
        }
        else {
            messageIdHash = messageId.hashCode();
        }
        final int messageTypeHash = this.messageType.hashCode();
        final OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        }
        else {
            otherUserIdHash = otherUserId.hashCode();
        }
        final SenderId senderId = this.senderId;
        int senderIdHash;
        if (senderId == null) {
            senderIdHash = 0;
        }
        else {
            senderIdHash = senderId.hashCode();
        }
        return ((((((hashCode * 31 + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31 + messageIdHash) * 31 + messageTypeHash) * 31 + otherUserIdHash) * 31 + senderIdHash;
    }

    @Override
    public String toString() {
        // Prints every field under the same labels as the constructor checks, showing null fields
        // as the text null; values come from each wrapper's own toString rather than from
        // getValue.
        return new StringBuilder().append("MessageLongPress(_channelUrl=").append(this.channel).append(", _channel_custom_type=").append(this.customType).append(", _channel_member_count=").append(this.memberCount).append(", _isAdmin=").append(this.isAdmin).append(", _messageId=").append(this.messageId).append(", _messageType=").append(this.messageType).append(", _other_user_id=").append(this.otherUserId).append(", _senderId=").append(this.senderId).append(')').toString();
    }
}
