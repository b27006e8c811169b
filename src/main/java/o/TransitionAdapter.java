/*
 * Models a ChatReactionRemoved analytics event as an immutable value holding a channel URL,
 * message id, reaction count, reaction id, sender id and source. The constructor stores the six
 * wrappers, and getProperties flattens them into a map of their raw values, leaving out each
 * optional field that is null. One map key is assembled at run time by decode from the static
 * alphabet table. equals, hashCode and toString work over the same six fields, and many of their
 * branches also step the two static guard counters.
 */
package o;

import common.ChannelUrl;
import common.ReactionId;
import common.SenderId;

import java.util.HashMap;
import java.util.Map;

public final class TransitionAdapter implements AnalyticsEventModel {

    private final ChannelUrl channelUrl;
    private final MessageId messageId;
    private final ReactionCount reactionCount;
    private final ReactionId reactionId;
    private final SenderId senderId;
    private final Source source;

    /**
     * Character table that decode copies from; layout[0] and layout[1] pick the slice, so offset
     * plus length must stay within its six entries or System.arraycopy throws.
     */
    private static char[] alphabet = {'2', 'l', 'q', 'r', 's', 'j'};
    // Each update adds an odd number to the other counter, so guardCounter stays even and guardIndex stays odd.
    private static int guardCounter;
    private static int guardIndex = 1;

    public TransitionAdapter(final ChannelUrl pools, final MessageId wrap, final ReactionCount reactionCount, final ReactionId ReactionId, final SenderId SenderId, final Source Source) {
        super();
        // messageId and reactionId are the two fields that getProperties and hashCode dereference
        // with no null test, and they are the ones handed to ExpressionChecks.InstrumentAction
        // with their property names before being stored.
        ExpressionChecks.InstrumentAction(wrap, "_messageId");
        ExpressionChecks.InstrumentAction(ReactionId, "_reactionId");
        this.channelUrl = pools;
        this.messageId = wrap;
        this.reactionCount = reactionCount;
        this.reactionId = ReactionId;
        this.senderId = SenderId;
        this.source = Source;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A HashMap gives no key order, so consumers must look properties up by name rather than
        // by position.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ChatReactionRemoved");
        ChannelUrl channelUrl = this.channelUrl;
        // Optional fields such as channelUrl are added only when present, so a null leaves the key
        // out instead of mapping it to null.
        if (channelUrl != null) {
            int i = guardCounter + 85;
            guardIndex = i % 128;
            map.put("channelUrl", channelUrl.getValue());
        }
        // Written unconditionally; a null messageId would throw NullPointerException here.
        map.put("messageId", messageId.getValue());
        ReactionCount reactionCount = this.reactionCount;
        if (reactionCount != null) {
            int i = guardIndex + 57;
            guardCounter = i % 128;
            map.put("reactionCount", reactionCount.getValue());
        }
        map.put("reactionId", reactionId.getValue());
        SenderId senderId = this.senderId;
        if (senderId != null) {
            int i = guardIndex + 47;
            guardCounter = i % 128;
            if (i % 2 != 0) {
                map.put("senderId", senderId.getValue());
                int length = ((Object[]) null).length;
            } else {
                map.put("senderId", senderId.getValue());
            }
        }
        Source source = this.source;
        if (source != null) {
            // The key for source comes from decode rather than a literal; intern returns the
            // pooled copy, so repeated calls share one String instance.
            map.put(decode(new int[]{0, 6, 0, 1}, false, new byte[]{1, 0, 0, 0, 1, 1}).intern(), source.getValue());
            int i = guardCounter + 43;
            guardIndex = i % 128;
        }
        return map;
    }

    // Rebuilds a string from a slice of alphabet: optional bit mixing, rotation, reversal and shift.
    private static String decode(final int[] layout, final boolean reverse, final byte[] bits) {
        String result;
        // Every loop below uses the static DecodeState.InstrumentAction as its index, so the body
        // runs under the lock on DecodeState.valueOf to keep concurrent decode calls from sharing
        // that counter mid-loop.
        synchronized (DecodeState.valueOf) {
            // layout holds offset, length, shift and rotation in that order; length sets the size
            // of every working array and of the result.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] chars = new char[length];
            System.arraycopy(alphabet, offset, chars, 0, length);
            if (bits != null) {
                char[] mixed = new char[length];
                DecodeState.InstrumentAction = 0;
                char previous = '\0';
                while (DecodeState.InstrumentAction < length) {
                    // Each output char is twice the input char plus its bit, minus the previous
                    // output; for inputs 10 and 11 with bits 1 and 0, the outputs are 21 and then
                    // 22 - 21 = 1. bits needs at least length entries, and the int result wraps
                    // when cast to char.
                    if (bits[DecodeState.InstrumentAction] == 1) {
                        mixed[DecodeState.InstrumentAction] = (char) ((chars[DecodeState.InstrumentAction] << 1) + 1 - previous);
                    } else {
                        mixed[DecodeState.InstrumentAction] = (char) ((chars[DecodeState.InstrumentAction] << 1) - previous);
                    }
                    previous = mixed[DecodeState.InstrumentAction];
                    DecodeState.InstrumentAction++;
                }
                chars = mixed;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation: for length 6 and rotation 1, rest is 5, copy[0] lands
                // at chars[5] and copy[1..5] at chars[0..4], so abcdef becomes bcdefa; rotation
                // must not exceed length.
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.InstrumentAction = 0;
                while (DecodeState.InstrumentAction < length) {
                    reversed[DecodeState.InstrumentAction] = chars[length - DecodeState.InstrumentAction - 1];
                    DecodeState.InstrumentAction++;
                }
                chars = reversed;
            }
            // Subtracts shift from every char; layout[2] in the loop is the same value already
            // read into shift.
            if (shift > 0) {
                DecodeState.InstrumentAction = 0;
                while (DecodeState.InstrumentAction < length) {
                    chars[DecodeState.InstrumentAction] = (char) (chars[DecodeState.InstrumentAction] - layout[2]);
                    DecodeState.InstrumentAction++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            int i = guardCounter + 61;
            guardIndex = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof TransitionAdapter)) {
            int i = guardIndex + 87;
            guardCounter = i % 128;
            return false;
        }
        final TransitionAdapter transitionAdapter = (TransitionAdapter) o;
        // Fields are compared in declaration order through the two-argument
        // ExpressionChecks.InstrumentAction, covering the same six fields that hashCode combines.
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, transitionAdapter.channelUrl)
                || !ExpressionChecks.InstrumentAction(this.messageId, transitionAdapter.messageId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.reactionCount, transitionAdapter.reactionCount)) {
            int i = guardCounter + 85;
            guardIndex = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return false;
        }
        return ExpressionChecks.InstrumentAction(this.reactionId, transitionAdapter.reactionId) && ExpressionChecks.InstrumentAction(this.senderId, transitionAdapter.senderId) && ExpressionChecks.InstrumentAction(this.source, transitionAdapter.source);
    }

    @Override
    public int hashCode() {
        int i = guardIndex + 87;
        guardCounter = i % 128;
        int channelUrlHash;
        // A null channelUrl contributes 0 to the hash.
        if (this.channelUrl == null) {
            int j = guardCounter + 103;
            guardIndex = j % 128;
            channelUrlHash = 0;
        } else {
            channelUrlHash = this.channelUrl.hashCode();
        }
        int messageIdHash = this.messageId.hashCode();
        int reactionCountHash;
        if (this.reactionCount == null) {
            int j = guardIndex + 77;
            guardCounter = j % 128;
            // With guardIndex odd, as the guard invariant keeps it, j is even, so a null
            // reactionCount contributes 0 like the other null fields.
            reactionCountHash = j % 2 != 0 ? 1 : 0;
        } else {
            reactionCountHash = this.reactionCount.hashCode();
        }
        int reactionIdHash = this.reactionId.hashCode();
        int senderIdHash;
        if (this.senderId != null) {
            senderIdHash = this.senderId.hashCode();
            int j = guardIndex + 1;
            guardCounter = j % 128;
        } else {
            int j = guardIndex + 21;
            guardCounter = j % 128;
            int k = guardIndex + 13;
            guardCounter = k % 128;
            senderIdHash = 0;
        }
        // Folds the six field hashes in declaration order with multiplier 31, overflowing silently
        // in int; with only channelUrl hashing to 1 and the rest to 0, the result is 31^5 =
        // 28629151.
        int result = ((((channelUrlHash * 31 + messageIdHash) * 31 + reactionCountHash) * 31 + reactionIdHash) * 31 + senderIdHash) * 31
                + ((this.source == null) ? 0 : this.source.hashCode());
        int j = guardCounter + 27;
        guardIndex = j % 128;
        return result;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as the text null rather than throwing.
        String s = "ChatReactionRemoved(_channelUrl=" + this.channelUrl + ", _messageId=" + this.messageId + ", _reactionCount=" + this.reactionCount + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ", _source=" + this.source + ')';
        int i = guardIndex + 67;
        guardCounter = i % 128;
        return s;
    }
}
