/*
 * Records one reaction selection on a chat message as an immutable value and turns it into a flat
 * map of analytics properties. The constructor stores six identifiers and passes channelUrl,
 * messageId and reactionId, each with its label, to ExpressionChecks.InstrumentAction.
 * getProperties and hashCode read those three without null checks but treat isAdmin, messageType
 * and senderId as optional. equals and hashCode cover the same six fields in the same order.
 */
package app;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;

import o.ExpressionChecks;
import common.ChannelUrl;
import common.ReactionId;
import common.SenderId;
import o.MessageId;
import shared.MessageType;

/**
 * Analytics event reported when a reaction is selected on a chat message.
 */
public final class ChatReactionSelected implements AnalyticsEvent {
    private final SenderId senderId;
    private final MessageId messageId;
    private final ChannelUrl channelUrl;
    private final MessageType messageType;
    private final ReactionId reactionId;
    /**
     * isAdmin, messageType and senderId may be null; getProperties then leaves out their keys and
     * hashCode counts them as zero.
     */
    private final AdminStatus isAdmin;
    public ChatReactionSelected(ChannelUrl channelUrl, AdminStatus isAdmin, MessageId messageId, MessageType messageType, ReactionId reactionId, SenderId senderId) {
        // Each label is the field name with an underscore prefix, the same form toString prints.
        ExpressionChecks.InstrumentAction(channelUrl, "_channelUrl");
        ExpressionChecks.InstrumentAction(messageId, "_messageId");
        ExpressionChecks.InstrumentAction(reactionId, "_reactionId");
        this.channelUrl = channelUrl;
        this.isAdmin = isAdmin;
        this.messageId = messageId;
        this.messageType = messageType;
        this.reactionId = reactionId;
        this.senderId = senderId;
    }


    @Override
    public Map<String, Object> getProperties() {
        // The map always holds eventName, channelUrl, messageId and reactionId, and holds the
        // other three keys only when their values are set, so consumers must handle those keys
        // being absent.
        Map<String, Object> map = new HashMap();
        map.put("eventName", "ChatReactionSelected");
        // These values are dereferenced directly, so a null channelUrl, messageId or reactionId
        // makes this method throw NullPointerException.
        map.put("channelUrl", this.channelUrl.getValue());
        AdminStatus admin = this.isAdmin;
        if (admin != null) {
            map.put("isAdmin", admin.getValue());
        }
        map.put("messageId", this.messageId.getValue());
        MessageType type = this.messageType;
        if (type != null) {
            map.put("messageType", type.getValue());
        }
        map.put("reactionId", this.reactionId.getValue());
        SenderId sender = this.senderId;
        if (sender != null) {
            map.put("senderId", sender.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so null returns false here before any cast.
        if (!(obj instanceof ChatReactionSelected)) {
            return false;
        }
        ChatReactionSelected other = (ChatReactionSelected) obj;
        // Fields are compared pairwise in the order hashCode folds them: channelUrl, isAdmin,
        // messageId, messageType, reactionId, senderId.
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.messageId, other.messageId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.messageType, other.messageType)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.reactionId, other.reactionId)) {
            return false;
        }
        return ExpressionChecks.InstrumentAction(this.senderId, other.senderId);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        AdminStatus admin = this.isAdmin;
        // Each step multiplies the running value by 31 and adds the next field's hash; with
        // isAdmin null, hashCode2 is just channelUrl.hashCode() * 31.
        int hashCode2 = (hashCode * 31) + (admin == null ? 0 : admin.hashCode());
        MessageType type = this.messageType;
        // Folds two fields in one expression: messageId first, then messageType, which adds 0 when
        // null.
        int hashCode3 = (((hashCode2 * 31) + this.messageId.hashCode()) * 31) + (type == null ? 0 : type.hashCode());
        int hashCode4 = (hashCode3 * 31) + this.reactionId.hashCode();
        SenderId sender = this.senderId;
        return (hashCode4 * 31) + (sender != null ? sender.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChatReactionSelected(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _reactionId=");
        sb.append(this.reactionId);
        sb.append(", _senderId=");
        sb.append(this.senderId);
        sb.append(')');
        return sb.toString();
    }

}
