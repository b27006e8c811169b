/*
 * Carries one reaction-added analytics event. The constructor stores the channel, message, count,
 * reaction, sender and source, and toEventProperties turns them into a string-keyed map under the
 * event name ChatReactionAdded. Channel, count, sender and source are optional and are left out of
 * the map when null, while messageId and reactionId are always read. equals, hashCode and toString
 * cover all six fields. Two static counters, shared by all instances, are stepped modulo 128 along
 * several branches.
 */
package o;

import common.ChannelUrl;
import common.ReactionId;
import common.SenderId;

import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event sent when a reaction is added to a chat message.
 */
public final class ChatReactionAddedEvent implements AnalyticsEventModel {
    // Counters that drive the opaque branch conditions below.
    private static int flowCounter = 1;
    /**
     * Paired with flowCounter. Each update stores a sum modulo 128, so both counters stay in 0 to
     * 127 after their first update.
     */
    private static int flowIndex;
    /**
     * Key mixed into every decoded character in decodeString, multiplied by that character's
     * distance from position 4.
     */
    private static long cipherKey = 8157010842397704314L;
    private final Source source;
    private final SenderId senderId;
    private final ReactionId reactionId;
    private final ReactionCount reactionCount;
    private final MessageId messageId;
    private final ChannelUrl channel;

    /**
     * messageId and reactionId are passed with their parameter names to
     * ExpressionChecks.InstrumentAction before any field is set. The other four may be null and
     * are checked where they are used.
     */
    public ChatReactionAddedEvent(ChannelUrl channel, MessageId messageId, ReactionCount reactionCount, ReactionId reactionId, SenderId senderId, Source source) {
        ExpressionChecks.InstrumentAction(messageId, "_messageId");
        ExpressionChecks.InstrumentAction(reactionId, "_reactionId");
        this.channel = channel;
        this.messageId = messageId;
        this.reactionCount = reactionCount;
        this.reactionId = reactionId;
        this.senderId = senderId;
        this.source = source;
    }

    @Override
    public Map<String, Object> toEventProperties() {
        Map<String, Object> retMap = new HashMap<>();
        retMap.put("eventName", "ChatReactionAdded");
        ChannelUrl pools = this.channel;
        // The character comparison is true exactly when channel is non-null, so channelUrl is
        // added only then. The same pattern guards reactionCount and source below.
        if ((pools != null ? 'U' : 'M') != 'M') {
            retMap.put("channelUrl", pools.getValue());
        }
        retMap.put("messageId", this.messageId.getValue());
        ReactionCount reactionCount = this.reactionCount;
        if ((reactionCount != null ? '\'' : '\\') != '\\') {
            int i = flowCounter + 21;
            flowIndex = i % 128;
            int i2 = i % 2;
            retMap.put("reactionCount", reactionCount.getValue());
            if (i2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        retMap.put("reactionId", this.reactionId.getValue());
        SenderId senderId = this.senderId;
        if (senderId != null) {
            retMap.put("senderId", senderId.getValue());
        }
        Source source = this.source;
        if ((source != null ? 'G' : 'W') == 'G') {
            int i3 = flowIndex + 109;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // The source value goes under a key built by decodeString from this array and an
            // offset equal to the sign of the packed position plus one, which is 0, 1 or 2. intern
            // returns the pooled copy of that key.
            char[] chars = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            retMap.put(decodeString(chars, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1).intern(), source.getValue());
            int i5 = flowIndex + 125;
            flowCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        return retMap;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise an object that is not a
        // ChatReactionAddedEvent returns false, and the fields are compared in the order channel,
        // messageId, reactionCount, reactionId, senderId, source, stopping at the first pair that
        // ExpressionChecks.InstrumentAction reports unequal.
        if ((this == obj ? (char) 31 : (char) 1) != 31) {
            if (!(obj instanceof ChatReactionAddedEvent)) {
                int i = flowCounter + 13;
                flowIndex = i % 128;
                int i2 = i % 2;
                return false;
            }
            ChatReactionAddedEvent other = (ChatReactionAddedEvent) obj;
            if ((!ExpressionChecks.InstrumentAction(this.channel, other.channel) ? (char) 5 : '=') == '=') {
                if ((!ExpressionChecks.InstrumentAction(this.messageId, other.messageId) ? 'A' : '`') == '`') {
                    if ((!ExpressionChecks.InstrumentAction(this.reactionCount, other.reactionCount) ? (char) 5 : '=') != '=') {
                        return false;
                    }
                    if ((!ExpressionChecks.InstrumentAction(this.reactionId, other.reactionId) ? '_' : '.') != '.') {
                        int i3 = flowIndex + 85;
                        flowCounter = i3 % 128;
                        int i4 = i3 % 2;
                        return false;
                    }
                    if (!ExpressionChecks.InstrumentAction(this.senderId, other.senderId)) {
                        int i5 = flowIndex + 59;
                        flowCounter = i5 % 128;
                        int i6 = i5 % 2;
                        return false;
                    }
                    if ((!ExpressionChecks.InstrumentAction(this.source, other.source) ? '`' : '<') != '<') {
                        int i7 = flowCounter + 73;
                        flowIndex = i7 % 128;
                        int i8 = i7 % 2;
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        try {
            int i = flowCounter + 17;
            try {
                flowIndex = i % 128;
                int i2 = i % 2;
                ChannelUrl pools = this.channel;
                int i3 = 0;
                // Standard 31-based combination over channel, messageId, reactionCount,
                // reactionId, senderId and source, with null optional fields counting as 0.
                // Example: a channel hash of 1 and every other hash 0 gives 1 * 31^5 = 28629151.
                int hashCode = (pools != null ? (char) 2 : 'I') != 'I' ? pools.hashCode() : 0;
                MessageId messageId = this.messageId;
                int messageIdHash = messageId.hashCode();
                ReactionCount reactionCount = this.reactionCount;
                int hashCode2;
                if (reactionCount != null) {
                    hashCode2 = reactionCount.hashCode();
                } else {
                    int i4 = flowCounter + 85;
                    flowIndex = i4 % 128;
                    int i5 = i4 % 2;
                    hashCode2 = 0;
                }
                int hashCode3 = (((((((hashCode * 31) + messageIdHash) * 31) + hashCode2) * 31) + this.reactionId.hashCode()) * 31) + ((this.senderId == null ? 'a' : '3') != 'a' ? this.senderId.hashCode() : 0);
                Source source = this.source;
                if (source != null) {
                    i3 = source.hashCode();
                }
                return (hashCode3 * 31) + i3;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChatReactionAdded(_channelUrl=");
        builder.append(this.channel);
        builder.append(", _messageId=");
        builder.append(this.messageId);
        builder.append(", _reactionCount=");
        builder.append(this.reactionCount);
        builder.append(", _reactionId=");
        builder.append(this.reactionId);
        builder.append(", _senderId=");
        builder.append(this.senderId);
        builder.append(", _source=");
        builder.append(this.source);
        builder.append(')');
        Object obj = null;
        int i = flowIndex + 63;
        flowCounter = i % 128;
        int i2 = i % 2;
        String obj2 = builder.toString();
        if (i2 != 0) {
            return obj2;
        }
        obj.hashCode();
        return obj2;
    }

    /**
     * Decodes an obfuscated string; the first four chars of the decoded buffer serve as key material.
     */
    private static String decodeString(char[] chars, int offset) {
        String result;
        // The loop index and its offset are static fields of ViewKt$doOnAttach$1, so the whole
        // decode holds that class's shared lock to keep concurrent callers from overwriting them.
        synchronized (ViewKt$doOnAttach$1.valueOf) {
            char[] values = ViewKt$doOnAttach$1.values(cipherKey, chars, offset);
            ViewKt$doOnAttach$1.InstrumentAction = 4;
            // From position 4 on, each char is XORed with one of the first four chars, chosen by
            // index % 4, and with (index - 4) * cipherKey truncated to char. The first four chars
            // are then dropped from the result.
            while (ViewKt$doOnAttach$1.InstrumentAction < values.length) {
                ViewKt$doOnAttach$1.Instrument = ViewKt$doOnAttach$1.InstrumentAction - 4;
                values[ViewKt$doOnAttach$1.InstrumentAction] = (char) (values[ViewKt$doOnAttach$1.InstrumentAction] ^ values[ViewKt$doOnAttach$1.InstrumentAction % 4] ^ (ViewKt$doOnAttach$1.Instrument * cipherKey));
                ViewKt$doOnAttach$1.InstrumentAction++;
            }
            result = new String(values, 4, values.length - 4);
        }
        return result;
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the original Throwable is thrown
     * as is, whether checked or not. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
