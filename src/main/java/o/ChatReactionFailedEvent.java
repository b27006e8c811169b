/*
 * Carries the details of a failed chat reaction as an immutable analytics event and flattens them
 * into a property map for tracking. The constructor requires a message id and a reaction id, and
 * the other five fields may be null. toProperties writes a fixed event name and then each field
 * that is present, turning it into a plain value through its url(), code(), text() or getValue()
 * accessor. The key for the source entry is produced by decode at run time. equals, hashCode and
 * toString treat the seven fields as the event's value.
 */
package o;

import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.ErrorCode;
import common.ErrorMessage;
import common.ReactionId;
import common.Selection;

public final class ChatReactionFailedEvent implements AnalyticsEvent {
    private static int sequenceCounter;
    private static int sequenceIndex;
    /**
     * Round keys for decode: indexes 0 to 15 feed the sixteen rounds, and 16 and 17 are mixed into
     * the halves after the last round, so the array must hold at least 18 entries.
     */
    private static int[] KEYS;
    private final ChannelUrl channel;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final MessageId messageId;
    private final ReactionId reactionId;
    private final Selection selection;
    private final Source source;

    static {
        sequenceIndex = 1;
        KEYS = new int[]{1619464738, -914629568, -1759166667, 2102596673, -663404777, 665537594, 1953594628, -259247457, 2135657378, 93507155, 1277107908, -660244630, 106596921, 496723623, -48486008, 1600791290, 1230741774, -423224302};
    }

    /**
     * Only messageId and reactionId are checked, because toProperties and hashCode dereference
     * them without a null test; the other fields are stored as given.
     */
    public ChatReactionFailedEvent(final ChannelUrl channel, final ErrorCode errorCode, final ErrorMessage errorMessage, final MessageId messageId, final ReactionId reactionId, final Selection selection, final Source source) {
        Checks.checkNotNullParameter((Object) messageId, "_messageId");
        Checks.checkNotNullParameter((Object) reactionId, "_reactionId");
        this.channel = channel;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.messageId = messageId;
        this.reactionId = reactionId;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toProperties() {
        // A new HashMap is built on each call, so each caller gets its own map, and key order is
        // not guaranteed.
        final Map map = (Map) new HashMap();
        map.put("eventName", "ChatReactionFailed");
        final ChannelUrl channel = this.channel;
        if (channel != null) {
            map.put("channelUrl", channel.url());
        }
        final ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.code());
        }
        if (this.errorMessage != null) {
            final int next = sequenceIndex + 55;
            sequenceCounter = next % 128;
            final int n = next % 2;
            map.put("errorMessage", this.errorMessage.text());
        }
        // Written unconditionally; the constructor's checks keep these two fields non-null.
        map.put("messageId", this.messageId.getValue());
        map.put("reactionId", this.reactionId.getValue());
        if (this.selection != null) {
            final int next = sequenceCounter + 75;
            sequenceIndex = next % 128;
            if (next % 2 != 0) {
                map.put("selection", this.selection.getValue());
            }
            else {
                map.put("selection", this.selection.getValue());
                final int n2 = 0 / 0;
            }
        }
        if (this.source != null) {
            // The key is a decoded string whose length is getPackedPositionChild(0L) + 7; packed
            // position 0 denotes a group, so the call returns -1 and the length is 6, taken from
            // the 8 chars that the four ints decode to.
            map.put(decode(new int[]{653502203, -1520985204, -879780292, 844261088}, ExpandableListView.getPackedPositionChild(0L) + 7).intern(), this.source.getValue());
        }
        return (Map<String, Object>)map;
    }

    // Decodes an obfuscated string from its encrypted int blocks
    private static String decode(final int[] array, final int n) {
        // The lock is held for the whole decode because the working halves and the block index
        // live in StringCipher's shared static fields, and two threads would otherwise overwrite
        // each other's state.
        synchronized (StringCipher.lock) {
            final char[] array2 = new char[4];
            // Each int yields two chars, so four ints give an eight-char buffer; blocks are read
            // as pairs of ints, so the input length must be even.
            final char[] value = new char[array.length << 1];
            // Works on a copy because reverseKeys reorders the array in place, and KEYS must keep
            // its stored order for later calls.
            final int[] keys = ChatReactionFailedEvent.KEYS.clone();
            StringCipher.index = 0;
            while (StringCipher.index < array.length) {
                array2[0] = (char)(array[StringCipher.index] >> 16);
                array2[1] = (char)array[StringCipher.index];
                array2[2] = (char)(array[StringCipher.index + 1] >> 16);
                array2[3] = (char)array[StringCipher.index + 1];
                // Two ints form one 64-bit block, split into left and right 32-bit halves.
                StringCipher.left = (array2[0] << 16) + array2[1];
                StringCipher.right = (array2[2] << 16) + array2[3];
                // Reversing the key order runs the rounds backwards, which undoes an encryption
                // that used the keys forwards.
                StringCipher.reverseKeys(keys);
                // Each round mixes a key into left, passes left through feistel into right, then
                // swaps the halves.
                for (int i = 0; i < 16; ++i) {
                    final int n2 = StringCipher.left ^= keys[i];
                    StringCipher.right = StringCipher.feistel(n2) ^ StringCipher.right;
                    final int held = StringCipher.left;
                    StringCipher.left = StringCipher.right;
                    StringCipher.right = held;
                }
                // Undoes the swap from the final round before the two extra keys are applied.
                final int last = StringCipher.left;
                StringCipher.left = StringCipher.right;
                StringCipher.right = last;
                StringCipher.right ^= keys[16];
                StringCipher.left = (StringCipher.left ^ keys[17]);
                final int leftOut = StringCipher.left;
                final int rightOut = StringCipher.right;
                array2[0] = (char)(StringCipher.left >>> 16);
                array2[1] = (char)StringCipher.left;
                array2[2] = (char)(StringCipher.right >>> 16);
                array2[3] = (char)StringCipher.right;
                // Restores the original key order so the next block starts from the same key
                // sequence.
                StringCipher.reverseKeys(keys);
                value[StringCipher.index << 1] = array2[0];
                value[(StringCipher.index << 1) + 1] = array2[1];
                value[(StringCipher.index << 1) + 2] = array2[2];
                value[(StringCipher.index << 1) + 3] = array2[3];
                StringCipher.index += 2;
            }
            // Only the first n chars are kept, and the rest of the last block is dropped.
            return new String(value, 0, n);
        }
    }

    /**
     * Compares the seven fields with Checks.areEqual in declaration order and stops at the first
     * mismatch; the same-reference test skips all field work.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatReactionFailedEvent)) {
            final int next = sequenceCounter + 31;
            sequenceIndex = next % 128;
            final int n = next % 2;
            return false;
        }
        final ChatReactionFailedEvent other = (ChatReactionFailedEvent)o;
        int n2;
        if (!Checks.areEqual(this.channel, other.channel)) {
            n2 = 7;
        }
        else {
            n2 = 57;
        }
        if (n2 == 7) {
            final int next = sequenceCounter + 87;
            sequenceIndex = next % 128;
            return next % 2 == 0;
        }
        boolean b;
        try {
            b = Checks.areEqual(this.errorCode, other.errorCode);
        }
        catch (final Exception ex) {
            throw ex;
        }
        if (!b) {
            final int next = sequenceIndex + 57;
            sequenceCounter = next % 128;
            final int n3 = next % 2;
            return false;
        }
        if (!Checks.areEqual(this.errorMessage, other.errorMessage)) {
            return false;
        }
        if (!Checks.areEqual(this.messageId, other.messageId)) {
            final int next = sequenceCounter + 71;
            sequenceIndex = next % 128;
            if (next % 2 == 0) {
                try {
                    final int length = ((Object[]) null).length;
                    return false;
                }
                catch (final Throwable t) {
                    throw t;
                }
            }
            return false;
        }
        if (!Checks.areEqual(this.reactionId, other.reactionId)) {
            return false;
        }
        if (!Checks.areEqual(this.selection, other.selection)) {
            return false;
        }
        if (!Checks.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in declaration order as h = h * 31 + next; for example, field hashes
     * 1 through 7 give 33, 1026, 31810, 986115, 30569571 and finally 947656708.
     */
    @Override
    public int hashCode() {
        int n;
        try {
            int n2;
            if (this.channel == null) {
                n2 = 60;
            }
            else {
                n2 = 67;
            }
            if (n2 != 67) {
                n = 0;
            }
            else {
                n = this.channel.hashCode();
            }
        }
        catch (final Exception ex) {
            throw ex;
        }
        int n3;
        if (this.errorCode == null) {
            n3 = 16;
        }
        else {
            n3 = 25;
        }
        int n4;
        if (n3 != 25) {
            final int next = sequenceIndex + 33;
            sequenceCounter = next % 128;
            n4 = ((next % 2 != 0) ? 1 : 0);
        }
        else {
            n4 = this.errorCode.hashCode();
        }
        int n5 = 1;
        if (this.errorMessage == null) {
            final int next = sequenceCounter + 45;
            sequenceIndex = next % 128;
            if (next % 2 != 0) {
                n5 = 0;
            }
        }
        else {
            n5 = this.errorMessage.hashCode();
            final int next = sequenceCounter + 27;
            sequenceIndex = next % 128;
            final int n6 = next % 2;
        }
        final int hashCode = this.messageId.hashCode();
        final int hashCode2 = this.reactionId.hashCode();
        int n7;
        if (this.selection != null) {
            n7 = 36;
        }
        else {
            n7 = 57;
        }
        // A null selection contributes 0 to the hash.
        int hashCode3 = 0;
        if (n7 != 57) {
            hashCode3 = this.selection.hashCode();
        }
        final Source source = this.source;
        // A null source contributes 0 to the hash.
        int hashCode4 = 0;
        if (source != null) {
            hashCode4 = source.hashCode();
        }
        return (((((n * 31 + n4) * 31 + n5) * 31 + hashCode) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4;
    }

    /**
     * Each field goes through StringBuilder.append(Object), so a null field prints as null instead
     * of throwing; the labels use the underscore-prefixed parameter names.
     */
    @Override
    public String toString() {
        String s;
        try {
            s = new StringBuilder().append("ChatReactionFailed(_channelUrl=").append(this.channel).append(", _errorCode=").append(this.errorCode).append(", _errorMessage=").append(this.errorMessage).append(", _messageId=").append(this.messageId).append(", _reactionId=").append(this.reactionId).append(", _selection=").append(this.selection).append(", _source=").append(this.source).append(')').toString();
        }
        catch (final Exception ex) {
            throw ex;
        }
        final int next = sequenceIndex + 21;
        sequenceCounter = next % 128;
        final int n = next % 2;
        return s;
    }
}
