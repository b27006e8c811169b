/*
 * Builds the property map for a phonebook-sync analytics event from eight wrapped values held in
 * final fields. The constructor checks seven of them through ExpressionChecks.InstrumentAction,
 * but not flow, so flow may be null; getProperties then leaves it out of the map and hashCode
 * counts it as 0. One map key is produced at runtime by decodeString from static tables rather
 * than written as a literal. getProperties, equals, hashCode and toString also step two static
 * counters modulo 128 that every instance shares, and some of their branches depend on the parity
 * of those counters.
 */
package o;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;
import app.Flow;
import app.TimeSpent;
import common.ChannelUrl;

public final class PhonebookSyncComplete implements AnalyticsEvent {
    // Tables and offsets used by decodeString.
    private static short[] encodedShorts;
    // Counters driving the obfuscated control flow.
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    /**
     * Added to the requested length, and to any table entry that decodeString reads as a length.
     */
    private static int lengthOffset = 7;
    /**
     * Added to every table index in decodeString, so indexSeed plus this offset gives the actual
     * array position.
     */
    private static int indexOffset = -1391178489;
    private static byte[] encodedBytes = {-1, 16, 29, 33, 12, 34};
    /**
     * Added to charSeed to form the first character of each decoded string.
     */
    private static int charBase = 1859779267;
    private final ContactsOnApp contactsOnApp;
    private final Flow flow;
    private final Source source;
    private final SizeOfPhonebook sizeOfPhonebook;
    private final GroupProperty group;
    private final IsAdmin isAdmin;
    private final TimeSpent timeSpent;
    private final ChannelUrl channelUrl;

    /**
     * Each argument is stored as given. Every argument except _flow goes to
     * ExpressionChecks.InstrumentAction with its parameter name, and getProperties and hashCode
     * both treat flow as optional.
     */
    public PhonebookSyncComplete(ContactsOnApp _contactsOnExampleApp, SizeOfPhonebook _sizeOfPhonebook, ChannelUrl _channelUrl, Flow _flow, GroupProperty _group, IsAdmin _isAdmin, Source _source, TimeSpent _timeSpent) {
        ExpressionChecks.InstrumentAction(_contactsOnExampleApp, "_contactsOnExampleApp");
        ExpressionChecks.InstrumentAction(_sizeOfPhonebook, "_sizeOfPhonebook");
        ExpressionChecks.InstrumentAction(_channelUrl, "_channelUrl");
        ExpressionChecks.InstrumentAction(_group, "_group");
        ExpressionChecks.InstrumentAction(_isAdmin, "_isAdmin");
        ExpressionChecks.InstrumentAction(_source, "_source");
        ExpressionChecks.InstrumentAction(_timeSpent, "_timeSpent");
        this.contactsOnApp = _contactsOnExampleApp;
        this.sizeOfPhonebook = _sizeOfPhonebook;
        this.channelUrl = _channelUrl;
        this.flow = _flow;
        this.group = _group;
        this.isAdmin = _isAdmin;
        this.source = _source;
        this.timeSpent = _timeSpent;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new HashMap is built on each call. "eventName" is always present, and the other values
        // come from each wrapper's getValue().
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "PhonebookSyncComplete");
        map.put("ContactsOnDream11", this.contactsOnApp.getValue());
        map.put("SizeOfPhonebook", this.sizeOfPhonebook.getValue());
        map.put("channelUrl", this.channelUrl.getValue());
        Flow flow = this.flow;
        if (flow != null) {
            // Steps the shared counter pair: primaryCounter plus 87, reduced modulo 128, goes into
            // secondaryCounter. For example, a primaryCounter of 1 gives 88, which is even and
            // takes the first branch.
            int next = primaryCounter + 87;
            secondaryCounter = next % 128;
            if (next % 2 == 0) {
                map.put("flow", flow.getValue());
            } else {
                map.put("flow", flow.getValue());
                // Deliberate null dereference on this branch.
                ((PhonebookSyncComplete) null).superHashCode();
            }
        }
        map.put("group", this.group.getValue());
        map.put("isAdmin", this.isAdmin.getValue());
        // These values become the arguments for the source key. The xorKey argument is 116 plus
        // the sign of AudioTrack.getMaxVolume(), which is 1, 0 or -1.
        int charSeed = (ViewConfiguration.getTouchSlop() >> 8) - 1859779152;
        short delta = (short) (103 - View.MeasureSpec.getMode(0));
        int lengthSeed = TextUtils.getOffsetBefore("", 0) - 8;
        float maxVolume = AudioTrack.getMaxVolume();
        // intern() returns the canonical String instance for the decoded key, so the keys decoded
        // on separate calls share one object.
        map.put(decodeString(charSeed, delta, lengthSeed, (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 116),
                1391178489 - TextUtils.getOffsetAfter("", 0)).intern(), this.source.getValue());
        map.put("timeSpent", this.timeSpent.getValue());
        return map;
    }

    // Decodes an obfuscated string from the encoded tables; shared state lives in DecodeState under its lock.
    private static String decodeString(int charSeed, short delta, int lengthSeed, byte xorKey, int indexSeed) {
        String result;
        // All scratch values live in static DecodeState fields, so the lock keeps concurrent
        // callers from overwriting one another's index, current and previous mid-decode.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthOffset;
            // A sum of -1 is a sentinel: the length is then taken from the table entry at
            // indexOffset + indexSeed instead of the argument.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexOffset + indexSeed] + lengthOffset);
                } else {
                    length = (short) (encodedShorts[indexOffset + indexSeed] + lengthOffset);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                // Reading starts at the last entry of the span and walks backward. When the length
                // came from the table, the +1 shifts the span past that length entry so it is
                // never read as a character.
                DecodeState.index = indexSeed + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
                // The first character comes straight from charSeed plus charBase and uses no table
                // entry, which is why the loop starts at position 1.
                DecodeState.current = (char) (charSeed + charBase);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.position = 1;
                while (DecodeState.position < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[DecodeState.index--];
                        // Each character is the previous one plus the table value shifted by
                        // delta, narrowed to a byte and XORed with xorKey. For example, a previous
                        // 'a' (97) and a masked result of 1 give 'b' (98).
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + delta) ^ xorKey));
                    } else {
                        short value = encodedShorts[DecodeState.index--];
                        // Same step as the byte path, but the shifted value is narrowed to a
                        // short.
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + delta) ^ xorKey));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true on identity and false on a type mismatch. Otherwise it compares fields one
        // by one through ExpressionChecks.InstrumentAction and returns false at the first failure,
        // except for flow.
        int next = secondaryCounter + 13;
        primaryCounter = next % 128;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhonebookSyncComplete)) {
            next = secondaryCounter + 5;
            primaryCounter = next % 128;
            return false;
        }
        PhonebookSyncComplete phonebookSyncComplete = (PhonebookSyncComplete) obj;
        if (!ExpressionChecks.InstrumentAction(this.contactsOnApp, phonebookSyncComplete.contactsOnApp)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.sizeOfPhonebook, phonebookSyncComplete.sizeOfPhonebook)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.channelUrl, phonebookSyncComplete.channelUrl)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.flow, phonebookSyncComplete.flow)) {
            next = primaryCounter + 13;
            secondaryCounter = next % 128;
            // The result here depends on the counter's parity.
            return next % 2 != 0;
        }
        if (!ExpressionChecks.InstrumentAction(this.group, phonebookSyncComplete.group)) {
            next = primaryCounter + 105;
            secondaryCounter = next % 128;
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.isAdmin, phonebookSyncComplete.isAdmin)) {
            next = primaryCounter + 15;
            secondaryCounter = next % 128;
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.source, phonebookSyncComplete.source)) {
            next = secondaryCounter + 109;
            primaryCounter = next % 128;
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.timeSpent, phonebookSyncComplete.timeSpent)) {
            return false;
        }
        next = primaryCounter + 61;
        secondaryCounter = next % 128;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with a multiplier of 31, in the same order equals checks them.
        // For example, hashes of 1 and 2 for the first two fields give 1*31+2 = 33 before
        // channelUrl is added.
        int next = primaryCounter + 107;
        secondaryCounter = next % 128;
        int hashCode = this.contactsOnApp.hashCode();
        int hashCode1 = this.sizeOfPhonebook.hashCode();
        int hashCode2 = this.channelUrl.hashCode();
        Flow flow = this.flow;
        if (next % 2 != 0) {
            // Deliberate ArithmeticException on this branch.
            int trap = 43 / 0;
        }
        // A null flow contributes 0, so events that differ only by a missing flow still hash
        // consistently.
        int flowHash = 0;
        if (flow != null) {
            flowHash = flow.hashCode();
        } else {
            int step = secondaryCounter + 53;
            primaryCounter = step % 128;
        }
        int result = ((((((hashCode * 31 + hashCode1) * 31 + hashCode2) * 31 + flowHash) * 31 + this.group.hashCode()) * 31
                + this.isAdmin.hashCode()) * 31 + this.source.hashCode()) * 31 + this.timeSpent.hashCode();
        int step = primaryCounter + 69;
        secondaryCounter = step % 128;
        return result;
    }

    @Override
    public String toString() {
        // StringBuilder.append renders a null flow as "null", so no guard is needed here.
        String result = new StringBuilder().append("PhonebookSyncComplete(_contactsOnExampleApp=").append(this.contactsOnApp).append(", _sizeOfPhonebook=").append(this.sizeOfPhonebook).append(", _channelUrl=").append(this.channelUrl).append(", _flow=").append(this.flow).append(", _group=").append(this.group).append(", _isAdmin=").append(this.isAdmin).append(", _source=").append(this.source).append(", _timeSpent=").append(this.timeSpent).append(")").toString();
        int next = primaryCounter + 15;
        secondaryCounter = next % 128;
        return result;
    }

    private int superHashCode() {
        // Returns Object's identity-based hash, bypassing the field-based override above.
        return super.hashCode();
    }
}
