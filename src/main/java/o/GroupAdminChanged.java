/*
 * Immutable analytics event about a group admin change for a channel and another user, with an
 * optional selection and source. properties() turns it into a fresh attribute map that always
 * holds eventName, channelUrl and other_user_id, and adds selection and source only when they are
 * non-null. The source key comes from decode over encodedTable. equals, hashCode and toString
 * cover all four fields.
 */
package o;

import android.media.AudioTrack;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.OtherUserId;
import common.Selection;

public final class GroupAdminChanged implements AnalyticsEvent {
    // These two counters only choose between the branches below
    private static int branchState = 0;
    private static char[] encodedTable = {};
    private static int branchCounter = 1;
    /**
     * Mixed into every decoded character, scaled by that character's position.
     */
    private static long decodeKey = 2120043402990586438L;
    /**
     * channelUrl and otherUserId are dereferenced unconditionally in properties and hashCode, so
     * they must be non-null; selection and source may be null.
     */
    private final ChannelUrl channelUrl;
    private final Source source;
    private final OtherUserId otherUserId;
    private final Selection selection;

    /**
     * The two required values are handed with their labels to ExpressionChecks.InstrumentAction
     * before any field is set.
     */
    public GroupAdminChanged(ChannelUrl channelUrl, OtherUserId otherUserId, Selection selection, Source source) {
        ExpressionChecks.InstrumentAction(channelUrl, "_channelUrl");
        ExpressionChecks.InstrumentAction(otherUserId, "_other_user_id");
        this.channelUrl = channelUrl;
        this.otherUserId = otherUserId;
        this.selection = selection;
        this.source = source;
    }

    /**
     * Default-argument form: mask bit 4 drops selection and bit 8 drops source. Mask 12 keeps only
     * channelUrl and otherUserId, while mask 0 keeps all four.
     */
    public GroupAdminChanged(ChannelUrl channelUrl, OtherUserId otherUserId, Selection selection, Source source, int mask) {
        this(channelUrl, otherUserId, defaultSelection(selection, mask), (mask & 8) != 0 ? null : source);
    }

    // Bit 4 of the mask replaces the selection with its default, null
    private static Selection defaultSelection(Selection selection, int mask) {
        if ((mask & 4) != 0) {
            int i = branchState + 3;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                ((GroupAdminChanged) null).superHashCode();
            }
            branchCounter = (branchState + 59) % 128;
            return null;
        }
        return selection;
    }

    @Override // o.AnalyticsEvent
    public final Map<String, Object> properties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupAdminChanged");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("other_user_id", this.otherUserId.getValue());
        Selection selection = this.selection;
        // A null selection leaves the key out of the map instead of mapping it to null.
        if (selection != null) {
            branchCounter = (branchState + 41) % 128;
            map.put("selection", selection.getValue());
        }
        Source source = this.source;
        if (source != null) {
            // Counter parity picks one of two decode calls for the source key; each takes its
            // offset, length and XOR char from View.getDefaultSize and comparisons of the
            // AudioTrack volume limits.
            int i = branchCounter + 97;
            branchState = i % 128;
            if (i % 2 != 0) {
                int defaultSize = View.getDefaultSize(1, 1);
                float maxVolume = AudioTrack.getMaxVolume();
                float minVolume = AudioTrack.getMinVolume();
                map.put(decode(defaultSize, (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1) + 2,
                        (char) (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1)).intern(), source.getValue());
            } else {
                int defaultSize = View.getDefaultSize(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                float minVolume = AudioTrack.getMinVolume();
                map.put(decode(defaultSize, 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), source.getValue());
            }
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupAdminChanged)) {
            return false;
        }
        GroupAdminChanged other = (GroupAdminChanged) obj;
        // Fields are checked in the order channelUrl, otherUserId, selection, source, and the
        // first mismatch decides the result.
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, other.channelUrl)) {
            int i = branchCounter + 37;
            branchState = i % 128;
            return i % 2 != 0;
        }
        if (!ExpressionChecks.InstrumentAction(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.selection, other.selection)) {
            branchCounter = (branchState + 97) % 128;
            return false;
        }
        return ExpressionChecks.InstrumentAction(this.source, other.source);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.channelUrl.hashCode();
        int hashCode2 = this.otherUserId.hashCode();
        Selection selection = this.selection;
        int hashCode3 = 1;
        int hashCode4 = 0;
        // For a null selection the contribution stays 1 unless the counter sum is even, in which
        // case it becomes 0.
        if (selection == null) {
            int i = branchCounter + 9;
            branchState = i % 128;
            if (i % 2 == 0) {
                hashCode3 = 0;
            }
        } else {
            hashCode3 = selection.hashCode();
        }
        Source source = this.source;
        if (source == null) {
            branchCounter = (branchState + 95) % 128;
        } else {
            hashCode4 = source.hashCode();
        }
        // Standard 31-multiplier fold; with field hashes 1, 2, 3 and 4 it gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4;
    }

    @Override
    public final String toString() {
        String s = "GroupAdminChanged(_channelUrl=" + this.channelUrl + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
        branchState = (branchCounter + 75) % 128;
        return s;
    }

    // Decodes a string hidden in encodedTable, starting at offset
    private static String decode(int offset, int length, char c) {
        char[] decoded;
        // DecoderState.index is a static cursor shared by all callers, so the whole loop holds
        // DecoderState.lock to keep concurrent decodes from moving it under each other.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // Output char i is encodedTable[offset + i] XOR (i * decodeKey) XOR c, narrowed to
                // 16 bits by the char cast.
                chars[DecoderState.index] = (char) (int) (encodedTable[DecoderState.index + offset] ^ DecoderState.index * decodeKey ^ c);
                DecoderState.index++;
            }
            decoded = chars;
        }
        return new String(decoded);
    }

    /**
     * Object's identity hash, bypassing the field-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
