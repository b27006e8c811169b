/*
 * Models a reply-initiated analytics event as an immutable value with eleven fields, of which only
 * channel and parentMessageSenderId are checked for null. A second constructor takes a bit mask
 * that clears chosen optional arguments before delegating to the first. getProperties flattens the
 * fields into a string-keyed map, building one of its keys at runtime through decryptString. The
 * static counters sequence and lastSequence are shared by every instance and thread, and each is
 * set to the other plus a constant modulo 128 by the mask helpers and by branches of
 * getProperties, equals, hashCode and toString, so calling these methods changes shared state.
 */
package app;

import o.AnalyticsEvent;
import android.telephony.cdma.CdmaCellLocation;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.EventSource;
import common.OtherUserId;
import common.ParentMessageType;
import o.ChannelCustomType;
import o.ParentMessageSenderId;
import shared.MessageType;

/**
 * Event sent when a user initiates a reply to a message.
 *
 * @property channel The URL of the channel.
 * @property customType The custom type of the channel.
 * @property memberCount The number of members in the channel.
 * @property flow The flow of the event.
 * @property isAdmin Whether the user is an administrator.
 * @property mediaType The media type of the message.
 * @property messageType The type of the message.
 * @property otherUserId The ID of the other user.
 * @property parentMessageSenderId The ID of the sender of the parent message.
 * @property parentMessageType The type of the parent message.
 * @property source The source of the event.
 */
public final class MessageReplyInitiated implements AnalyticsEvent {
    /**
     * keyA to keyD are the four round constants read by decryptString: keyA and keyB enter the
     * update of the second char of each pair, and keyC and keyD enter the update of the first.
     */
    private static char keyD = '\u9087';
    private static char keyC = '\u7dde';
    private static char keyA = '\u8de1';
    // Counters whose parity selects some of the branches below.
    private static int sequence = 1;
    /**
     * lastSequence starts at 0 and sequence at 1; every later write is a non-negative sum modulo
     * 128, so both stay within 0..127.
     */
    private static int lastSequence;
    private static char keyB = '\u4142';
    /**
     * Only channel and parentMessageSenderId are required; messageType, though required in the
     * long-press event, may be null here and is then left out of getProperties.
     */
    private final ChannelUrl channel;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final Flow flow;
    private final AdminStatus isAdmin;
    private final MediaType mediaType;
    private final MessageType messageType;
    private final OtherUserId otherUserId;
    private final ParentMessageSenderId parentMessageSenderId;
    private final ParentMessageType parentMessageType;
    private final EventSource source;

    public MessageReplyInitiated(
        final ChannelUrl channel,
        final ChannelCustomType customType,
        final ChannelMemberCount memberCount,
        final Flow flow,
        final AdminStatus isAdmin,
        final MediaType mediaType,
        final MessageType messageType,
        final OtherUserId otherUserId,
        final ParentMessageSenderId parentMessageSenderId,
        final ParentMessageType parentMessageType,
        final EventSource source) {
        super();
        // Only these two arguments are checked; getProperties and hashCode use both without a null
        // test.
        Checks.checkNotNullParameter(channel, "_channelUrl");
        Checks.checkNotNullParameter(parentMessageSenderId, "_parentMessageSenderId");
        this.channel = channel;
        this.customType = customType;
        this.memberCount = memberCount;
        this.flow = flow;
        this.isAdmin = isAdmin;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.otherUserId = otherUserId;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
    }

    // Each bit set in the mask replaces the matching argument with null.
    public MessageReplyInitiated(final ChannelUrl channel, final ChannelCustomType customType, final ChannelMemberCount memberCount, final Flow flow, final AdminStatus isAdmin, final MediaType mediaType, final MessageType messageType, final OtherUserId otherUserId, final ParentMessageSenderId parentMessageSenderId, final ParentMessageType parentMessageType, final EventSource source, final int mask) {
        // Bits 0x1 and 0x100 are never tested, so channel and parentMessageSenderId always pass
        // through unchanged. Bits 0x4 and 0x40 call defaultMemberCount and defaultMessageType,
        // which return null while advancing the counters. Example: mask 0x22 clears customType
        // (0x2) and mediaType (0x20) and keeps the other nine arguments.
        this(channel, ((mask & 0x2) != 0x0) ? null : customType, ((mask & 0x4) != 0x0) ? defaultMemberCount() : memberCount, ((mask & 0x8) != 0x0) ? null : flow, ((mask & 0x10) != 0x0) ? null : isAdmin, ((mask & 0x20) != 0x0) ? null : mediaType, ((mask & 0x40) != 0x0) ? defaultMessageType() : messageType, ((mask & 0x80) != 0x0) ? null : otherUserId, parentMessageSenderId, ((mask & 0x200) != 0x0) ? null : parentMessageType, ((mask & 0x400) != 0x0) ? null : source);
    }

    /**
     * Advances lastSequence to (sequence + 19) % 128 and returns null; with sequence 1 this sets
     * lastSequence to 20.
     */
    private static ChannelMemberCount defaultMemberCount() {
        final int next = MessageReplyInitiated.sequence + 19;
        MessageReplyInitiated.lastSequence = next % 128;
        if (next % 2 != 0) {
            final Object o = null;
            o.hashCode();
        }
        return null;
    }

    /**
     * Advances sequence to (lastSequence + 37) % 128 and returns null; with lastSequence 20 this
     * sets sequence to 57.
     */
    private static MessageType defaultMessageType() {
        final int next = MessageReplyInitiated.lastSequence + 37;
        MessageReplyInitiated.sequence = next % 128;
        if (next % 2 == 0) {
            final Object o = null;
            o.hashCode();
        }
        return null;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each optional field first gets a state code from its null test, and the put is gated on
        // that code, so a key is put only when its field is non-null. eventName, channelUrl and
        // parentMessageSenderId are put with no null test.
        final HashMap hashMap = new HashMap();
        hashMap.put("eventName", "MessageReplyInitiated");
        hashMap.put("channelUrl", this.channel.getValue());
        final ChannelCustomType customType = this.customType;
        int customTypeState;
        if (customType != null) {
            customTypeState = 1;
        }
        else {
            customTypeState = 15;
        }
        if (customTypeState == 1) {
            hashMap.put("channel_custom_type", customType.getValue());
        }
        final ChannelMemberCount memberCount = this.memberCount;
        int memberCountState;
        if (memberCount != null) {
            memberCountState = 90;
        }
        else {
            memberCountState = 68;
        }
        if (memberCountState == 90) {
            // This write to lastSequence, like the later ones in this method, does not change
            // which keys are put, because lastSequence is never read here; it only moves the
            // shared counter.
            final int next = MessageReplyInitiated.sequence + 5;
            MessageReplyInitiated.lastSequence = next % 128;
            hashMap.put("channel_member_count", memberCount.getValue());
        }
        final Flow flow = this.flow;
        int flowState;
        if (flow != null) {
            flowState = 1;
        }
        else {
            flowState = 0;
        }
        if (flowState != 0) {
            hashMap.put("flow", flow.getValue());
        }
        final AdminStatus isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        final MediaType mediaType = this.mediaType;
        int mediaTypeState;
        if (mediaType != null) {
            mediaTypeState = 0;
        }
        else {
            mediaTypeState = 1;
        }
        if (mediaTypeState == 0) {
            hashMap.put("media_type", mediaType.getValue());
        }
        // messageType has no constructor check, so this null test is what keeps a null messageType
        // out of the map.
        final MessageType messageType = this.messageType;
        int messageTypeState;
        if (messageType != null) {
            messageTypeState = 21;
        }
        else {
            messageTypeState = 35;
        }
        if (messageTypeState != 35) {
            final int next = MessageReplyInitiated.sequence + 105;
            MessageReplyInitiated.lastSequence = next % 128;
            if (next % 2 != 0) {
                hashMap.put("messageType", messageType.getValue());
                final int quotient = 94 / 0;
            }
            else {
                hashMap.put("messageType", messageType.getValue());
            }
        }
        final OtherUserId otherUserId = this.otherUserId;
        int otherUserIdState;
        if (otherUserId != null) {
            otherUserIdState = 0;
        }
        else {
            otherUserIdState = 1;
        }
        if (otherUserIdState == 0) {
            final int next = MessageReplyInitiated.sequence + 123;
            MessageReplyInitiated.lastSequence = next % 128;
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        // Unwrapped without a null test, relying on the constructor check of
        // parentMessageSenderId.
        hashMap.put("parentMessageSenderId", this.parentMessageSenderId.getValue());
        final ParentMessageType parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            final int next = MessageReplyInitiated.sequence + 107;
            MessageReplyInitiated.lastSequence = next % 128;
            hashMap.put("parentMessageType", parentMessageType.getValue());
        }
        final EventSource source = this.source;
        if (source != null) {
            int next = MessageReplyInitiated.sequence + 69;
            MessageReplyInitiated.lastSequence = next % 128;
            // The key under which the source value is stored is not a literal; it is decoded from
            // this six-char array by decryptString.
            final char[] encoded = { '\ue1b3', '\u73d0', '\u6aa2', '\ue50d', '\ufdba', '\u9bf6' };
            // convertQuartSecToDecDegrees(0) gives 0.0, so the sign term below is 0 and
            // decryptString keeps 0 + 6 = 6 chars, the whole decoded array. intern then returns
            // the canonical instance of that string.
            final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            final String key = decryptString(encoded, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6).intern();
            hashMap.put(key, source.getValue());
            next = MessageReplyInitiated.sequence + 39;
            MessageReplyInitiated.lastSequence = next % 128;
        }
        return hashMap;
    }
    
    // Decodes an encoded string and keeps its first characters up to the given length.
    private static String decryptString(final char[] encoded, final int length) {
        synchronized (DecryptState.lock) {
            final char[] decoded = new char[encoded.length];
            DecryptState.index = 0;
            final char[] block = new char[2];
            while (DecryptState.index < encoded.length) {
                block[0] = encoded[DecryptState.index];
                block[1] = encoded[DecryptState.index + 1];
                // Each pair goes through 16 rounds. The second char is reduced by a mix of shifts
                // of the first, sum, keyA and keyB; the first is then reduced by the same mix of
                // the new second with keyC and keyD; and sum drops by 40503 each round. Compound
                // assignment narrows each result back to char, so the arithmetic wraps modulo
                // 65536.
                int sum = 58224;
                for (int i = 0; i < 16; ++i) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + MessageReplyInitiated.keyA ^ (block[0] >>> 5) + MessageReplyInitiated.keyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + MessageReplyInitiated.keyC ^ (block[1] >>> 5) + MessageReplyInitiated.keyD;
                    sum -= 40503;
                }
                // Decoded chars are written back to the positions they were read from, so the
                // output keeps the input order and length.
                decoded[DecryptState.index] = block[0];
                decoded[DecryptState.index + 1] = block[1];
                DecryptState.index += 2;
            }
            return new String(decoded, 0, length);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageReplyInitiated)) {
            final int next = MessageReplyInitiated.sequence + 107;
            MessageReplyInitiated.lastSequence = next % 128;
            return next % 2 != 0;
        }
        // After the type check, fields are compared in declaration order and the method returns at
        // the first mismatch; a full match advances sequence to (lastSequence + 47) % 128 before
        // returning true.
        final MessageReplyInitiated other = (MessageReplyInitiated)o;
        if (!Checks.areEqual(this.channel, other.channel)) {
            return false;
        }
        if (!Checks.areEqual(this.customType, other.customType)) {
            return false;
        }
        if (!Checks.areEqual(this.memberCount, other.memberCount)) {
            final int next = MessageReplyInitiated.sequence + 65;
            MessageReplyInitiated.lastSequence = next % 128;
            return false;
        }
        if (!Checks.areEqual(this.flow, other.flow)) {
            return false;
        }
        if (!Checks.areEqual(this.isAdmin, other.isAdmin)) {
            return false;
        }
        if (!Checks.areEqual(this.mediaType, other.mediaType)) {
            return false;
        }
        if (!Checks.areEqual(this.messageType, other.messageType)) {
            final int next = MessageReplyInitiated.lastSequence + 117;
            MessageReplyInitiated.sequence = next % 128;
            return (boolean)(next % 2 == 0);
        }
        if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Checks.areEqual(this.parentMessageSenderId, other.parentMessageSenderId)) {
            return false;
        }
        if (!Checks.areEqual(this.parentMessageType, other.parentMessageType)) {
            final int next = MessageReplyInitiated.lastSequence + 41;
            MessageReplyInitiated.sequence = next % 128;
            if (next % 2 == 0) {
                final int quotient = 62 / 0;
            }
            return false;
        }
        if (!Checks.areEqual(this.source, other.source)) {
            return false;
        }
        final int next = MessageReplyInitiated.lastSequence + 47;
        MessageReplyInitiated.sequence = next % 128;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the eleven field hashes as h = h * 31 + next in declaration order, so channel is
        // multiplied by 31^10 and source by 1, with int overflow wrapping; most null fields add 0.
        // Example: if every term is 0 except parentTypeHash 1 and sourceHash 5, the result is 1 *
        // 31 + 5 = 36.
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
        final Flow flow = this.flow;
        int flowHash;
        if (flow == null) {
            flowHash = 0;
        }
        else {
            flowHash = flow.hashCode();
        }
        final AdminStatus isAdmin = this.isAdmin;
        int adminHash;
        if (isAdmin == null) {
            final int next = MessageReplyInitiated.sequence + 43;
            MessageReplyInitiated.lastSequence = next % 128;
            adminHash = 0;
        }
        else {
            adminHash = isAdmin.hashCode();
        }
        final MediaType mediaType = this.mediaType;
        int mediaTypeHash;
        if (mediaType == null) {
            mediaTypeHash = 0;
        }
        else {
            mediaTypeHash = mediaType.hashCode();
        }
        final MessageType messageType = this.messageType;
        int messageTypeHash = 1;
        if (messageType != null) {
            messageTypeHash = messageType.hashCode();
        }
        else {
            final int next = MessageReplyInitiated.sequence + 45;
            MessageReplyInitiated.lastSequence = next % 128;
            if (next % 2 == 0) {
                messageTypeHash = 0;
            }
        }
        final OtherUserId otherUserId = this.otherUserId;
        int otherUserIdHash;
        if (otherUserId == null) {
            otherUserIdHash = 0;
        }
        else {
            otherUserIdHash = otherUserId.hashCode();
        }
        // parentMessageSenderId is hashed without a null test, relying on the constructor check;
        // its term is named senderIdHash.
        final int senderIdHash = this.parentMessageSenderId.hashCode();
        final ParentMessageType parentMessageType = this.parentMessageType;
        int parentTypeHash;
        if (parentMessageType == null) {
            parentTypeHash = 0;
        }
        else {
            parentTypeHash = parentMessageType.hashCode();
        }
        final EventSource source = this.source;
        int sourceHash;
        if (source == null) {
            sourceHash = 0;
        }
        else {
            sourceHash = source.hashCode();
        }
        return (((((((((hashCode * 31 + customTypeHash) * 31 + memberCountHash) * 31 + flowHash) * 31 + adminHash) * 31 + mediaTypeHash) * 31 + messageTypeHash) * 31 + otherUserIdHash) * 31 + senderIdHash) * 31 + parentTypeHash) * 31 + sourceHash;
    }

    @Override
    public String toString() {
        // Lists all eleven fields under underscore-prefixed labels, printing null fields as the
        // text null and the rest through their own toString.
        String s = new StringBuilder().append("MessageReplyInitiated(_channelUrl=").append(this.channel).append(", _channel_custom_type=").append(this.customType).append(", _channel_member_count=").append(this.memberCount).append(", _flow=").append(this.flow).append(", _isAdmin=").append(this.isAdmin).append(", _media_type=").append(this.mediaType).append(", _messageType=").append(this.messageType).append(", _other_user_id=").append(this.otherUserId).append(", _parentMessageSenderId=").append(this.parentMessageSenderId).append(", _parentMessageType=").append(this.parentMessageType).append(", _source=").append(this.source).append(')').toString();
        final int next = MessageReplyInitiated.sequence + 89;
        MessageReplyInitiated.lastSequence = next % 128;
        if (next % 2 != 0) {
            final int quotient = 33 / 0;
        }
        return s;
    }
}
