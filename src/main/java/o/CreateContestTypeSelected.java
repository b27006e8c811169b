/*
 * Represents one analytics event that holds a channel URL, an event source and a contest type,
 * each passed through ExpressionChecks when constructed. toMap turns the event into a new map of
 * its name and the getValue result of each field. The key for the source value is built at run
 * time by decode, from a byte array and a static character table. equals and hashCode cover all
 * three fields, and each overriding method also steps the static counters.
 */
package o;

import android.view.Gravity;

import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.ContestType;
import common.EventSource;

public final class CreateContestTypeSelected implements AnalyticsEvent {
    /**
     * Chooses the array decode reads: keys when set, otherwise out or in as useKeyOrder selects.
     */
    private static boolean useBytes = true;
    // The two counters are only stepped around; their values never affect a result.
    private static int swapCounter = 0;
    private static int counter = 1;
    /**
     * Read only when useBytes is false: true reads out, false reads in.
     */
    private static boolean useKeyOrder = true;
    /**
     * Subtracted from every table character that decode picks, giving the output char.
     */
    private static int offset = 93;
    /**
     * Lookup table for decode; any computed index outside its six slots throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] cipherChars = {'\u00d0', '\u00cc', '\u00d2', '\u00cf', '\u00c0', '\u00c2'};
    private final ChannelUrl channelUrl;
    private final EventSource source;
    private final ContestType type;

    // Builds a string by reading the key array backwards and mapping each key into the character table.
    private static String decode(int seed, char[] out, int[] in, byte[] keys) {
        int position;
        String result;
        // DecodeState.index and DecodeState.length are shared static fields used as loop counter
        // and bound, so the lock keeps concurrent decodes from moving each other's position.
        synchronized (DecodeState.lock) {
            char[] chars = cipherChars;
            int shift = offset;
            if (useBytes) {
                char[] decoded = new char[keys.length];
                DecodeState.index = 0;
                while (true) {
                    position = DecodeState.index;
                    DecodeState.length = decoded.length;
                    // The bound is reread from the output array on each pass, so an empty key
                    // array yields an empty string.
                    if (position >= DecodeState.length) {
                        break;
                    }
                    // Slot i reads key length-1-i, so a six-key array fills slot 0 from keys[5];
                    // key k selects cipherChars[k + seed].
                    decoded[DecodeState.index] = (char) (chars[keys[(DecodeState.length - 1) - DecodeState.index] + seed] - shift);
                    DecodeState.index++;
                }
                result = new String(decoded);
            } else if (useKeyOrder) {
                char[] decoded = new char[out.length];
                DecodeState.index = 0;
                while (true) {
                    position = DecodeState.index;
                    DecodeState.length = decoded.length;
                    if (position >= DecodeState.length) {
                        break;
                    }
                    // Same reversal as the byte branch, but the seed is subtracted from each
                    // entry.
                    decoded[DecodeState.index] = (char) (chars[out[(DecodeState.length - 1) - DecodeState.index] - seed] - shift);
                    DecodeState.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[in.length];
                DecodeState.index = 0;
                while (true) {
                    position = DecodeState.index;
                    DecodeState.length = decoded.length;
                    if (position >= DecodeState.length) {
                        break;
                    }
                    decoded[DecodeState.index] = (char) (chars[in[(DecodeState.length - 1) - DecodeState.index] - seed] - shift);
                    DecodeState.index++;
                }
                result = new String(decoded);
            }
        }
        return result;
    }

    /**
     * Each argument is passed with its parameter name to ExpressionChecks.InstrumentAction
     * before it is stored.
     */
    public CreateContestTypeSelected(ChannelUrl _channelurl, EventSource _source, ContestType _type) {
        ExpressionChecks.InstrumentAction(_channelurl, "_channelurl");
        ExpressionChecks.InstrumentAction(_source, "_source");
        ExpressionChecks.InstrumentAction(_type, "_type");
        this.channelUrl = _channelurl;
        this.source = _source;
        this.type = _type;
    }

    @Override
    public Map<String, Object> toMap() {
        // Built fresh on each call, so a caller may change it without affecting later calls.
        Map<String, Object> map = (Map) new HashMap();
        map.put("eventName", "CreateContestTypeSelected");
        map.put("channelurl", this.channelUrl.getValue());
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so the seed is 127; intern lets repeated
        // calls share one pooled key String.
        map.put(decode(Gravity.getAbsoluteGravity(0, 0) + 127, null, null, new byte[]{(byte) -122, (byte) -123, (byte) -124, (byte) -125, (byte) -126, (byte) -127}).intern(), this.source.getValue());
        map.put("type", this.type.getValue());
        int step = counter + 91;
        swapCounter = step % 128;
        int parity = step % 2;
        return map;
    }

    @Override
    public String toString() {
        // Gives, for example, CreateContestTypeSelected(_channelurl=A, _source=B, _type=C), using
        // each field's string form.
        String result = new StringBuilder().append("CreateContestTypeSelected(_channelurl=").append(this.channelUrl)
                .append(", _source=").append(this.source).append(", _type=").append(this.type).append(')').toString();
        int step = counter + 95;
        swapCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public int hashCode() {
        int step = counter + 119;
        swapCounter = step % 128;
        int parity = step % 2;
        // Combines the field hashes with multiplier 31; hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        int result = (((this.channelUrl.hashCode() * 31) + this.source.hashCode()) * 31) + this.type.hashCode();
        int nextStep = counter + 109;
        swapCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        int step = counter + 97;
        swapCounter = step % 128;
        int parity = step % 2;
        // Identity returns true before any field is compared.
        if (this == obj) {
            int sameStep = counter + 9;
            swapCounter = sameStep % 128;
            int sameParity = sameStep % 2;
            return true;
        }
        if (obj instanceof CreateContestTypeSelected) {
            CreateContestTypeSelected other = (CreateContestTypeSelected) obj;
            // Pairs are checked in channelUrl, source, type order, and false is returned at the
            // first pair rejected.
            if (!ExpressionChecks.InstrumentAction(this.channelUrl, other.channelUrl)) {
                int channelStep = counter + 23;
                swapCounter = channelStep % 128;
                int channelParity = channelStep % 2;
                return false;
            }
            if (ExpressionChecks.InstrumentAction(this.source, other.source)) {
                if (!ExpressionChecks.InstrumentAction(this.type, other.type)) {
                    int typeStep = swapCounter + 123;
                    counter = typeStep % 128;
                    if (typeStep % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return false;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        // Reached for null or any object of another class.
        int otherStep = swapCounter + 27;
        counter = otherStep % 128;
        int otherParity = otherStep % 2;
        return false;
    }
}
