/*
 * Rebuilds text constants when the class loads. The static initializer first fills the decode
 * tables through initTables. It then passes argument sets computed from platform calls to
 * decodeString and decodeInts, and keeps three of the results in instrumentTag, sdkTag and keyTag.
 * decodeString builds a string as a running sum of masked deltas, read backwards from byteTable.
 * decodeInts runs a 16-round Feistel decryption over pairs of ints, using a copy of intTable as
 * subkeys. Both decoders keep their working values in static fields of a helper class and hold
 * that class's lock for the whole call.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class StringDecoder {

    static {
        // guard starts at 1 here, and the check at the end of this block overwrites it from seed.
        guard = 1;
        // Must run first, because every decode call below reads baseOffset, charOffset, indexBase,
        // byteTable or intTable, which stay zero or null until initTables assigns them.
        initTables();
        // Platform calls fed zero or empty inputs, such as MeasureSpec.getSize(0), return fixed
        // values, so the large constant carries the value; decodeString adds it to charOffset to
        // get the first character code.
        int firstChar = View.MeasureSpec.getSize(0) - 1645149616;
        short shift = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 77);
        int lengthOffset = -9 - Color.argb(0, 0, 0, 0);
        byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 88);
        // Only the sign of the clock reading (-1, 0 or 1) reaches the start index, and it is 1
        // whenever the clock is positive.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int evenMarker = 24;
        // intern() returns the pooled canonical instance, so an equal string elsewhere is the same
        // object.
        instrumentTag = decodeString(firstChar, shift, lengthOffset, mask,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1730184460).intern();
        sdkTag = decodeString(View.combineMeasuredStates(0, 0) - 1645149587, (short) (TextUtils.indexOf("", "") + 42),
                -14 - TextUtils.getOffsetBefore("", 0), (byte) (-21 - Drawable.resolveOpacity(0, 0)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1730184442).intern();
        int firstChar2 = TextUtils.indexOf("", '0') - 1645149586;
        short shift2 = (short) (-97 - (byte) KeyEvent.getModifierMetaStateMask());
        int lengthOffset2 = -15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        byte mask2 = (byte) (View.MeasureSpec.getSize(0) - 100);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        keyTag = decodeString(firstChar2, shift2, lengthOffset2, mask2,
                -1730184431 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeString(-1645149584 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                (short) (KeyEvent.keyCodeFromString("") - 17), TextUtils.getTrimmedLength("") - 14,
                (byte) (TextUtils.lastIndexOf("", '0') + 84),
                -1730184419 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
        // decodeInts takes an even-length int array and the number of chars to keep; these 8 ints
        // yield 16 chars before truncation.
        decodeInts(new int[]{1798124775, -724124849, -1156104623, -1771319905, 1323549668, 479987056, 1607528727,
                -889624333}, (KeyEvent.getMaxKeyCode() >> 16) + 15).intern();
        decodeInts(new int[]{-605127030, 1054549304, -1434570199, -1788303872}, 6 - View.MeasureSpec.getSize(0)).intern();
        decodeInts(new int[]{-1232807204, -423240035, -1021123887, 791047083},
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5).intern();
        int firstChar3 = -1645149589 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short shift3 = (short) (View.resolveSize(0, 0) - 16);
        float length = PointF.length(0.0F, 0.0F);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decodeString(firstChar3, shift3, -12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (byte) (121 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                -1730184408 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) - 1645149621, (short) (Color.rgb(0, 0, 0) + 16777143),
                TextUtils.indexOf("", "", 0) - 19, (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 25),
                ExpandableListView.getPackedPositionChild(0L) - 1730184392).intern();
        int firstChar4 = ExpandableListView.getPackedPositionGroup(0L) - 1645149588;
        short shift4 = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeString(firstChar4, shift4, -12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 50), TextUtils.getOffsetBefore("", 0) - 1730184386)
                .intern();
        int[] encoded = {-1627665462, 500010577, -246200612, 1761541312, -1434570199, -1788303872};
        float minVolume = AudioTrack.getMinVolume();
        decodeInts(encoded, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10).intern();
        int firstChar5 = -1645149595 - (ViewConfiguration.getPressedStateDuration() >> 16);
        short shift5 = (short) (TextUtils.getOffsetAfter("", 0) - 103);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeString(firstChar5, shift5, -7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 110),
                -1730184373 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        decodeInts(new int[]{-845101582, 1491186719, 1551822875, 705794261, -1219632912, -605008717},
                12 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        int firstChar6 = -1645149585 - ExpandableListView.getPackedPositionType(0L);
        short shift6 = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 18);
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(firstChar6, shift6, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 26,
                (byte) (-109 - KeyEvent.keyCodeFromString("")), TextUtils.lastIndexOf("", '0', 0) - 1730184354).intern();
        decodeInts(new int[]{-2116342218, -1998916178, 1712255362, -1146959746},
                ExpandableListView.getPackedPositionType(0L) + 7).intern();
        decodeString(-1645149604 - (ViewConfiguration.getEdgeSlop() >> 16), (short) (69 - Color.argb(0, 0, 0, 0)),
                View.combineMeasuredStates(0, 0) - 14, (byte) (1 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                -1730184354 - View.resolveSize(0, 0)).intern();
        decodeInts(new int[]{1212150159, -1494786271, -321988834, -820256656, 452516796, -688918851, 1580913116,
                -1827354270, 1524708890, 941355726}, 19 - View.MeasureSpec.getMode(0)).intern();
        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
        long threadTime = SystemClock.currentThreadTimeMillis();
        int firstChar7 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) - 1645149605;
        // The thread clock is compared with -1 rather than 0, so a reading of 0 still gives 1.
        short shift7 = (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 15);
        int lengthOffset7 = (byte) KeyEvent.getModifierMetaStateMask() - 15;
        float minVolume2 = AudioTrack.getMinVolume();
        decodeString(firstChar7, shift7, lengthOffset7, (byte) ((minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 82),
                -1730184342 - TextUtils.indexOf("", "", 0)).intern();
        int firstChar8 = View.resolveSizeAndState(0, 0, 0) - 1645149605;
        short shift8 = (short) (-102 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeString(firstChar8, shift8, -10 - (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1),
                (byte) (TextUtils.indexOf("", '0') + 97), AndroidCharacter.getMirror('0') - 1730184380).intern();
        decodeInts(new int[]{1717698031, -986088623, -217309813, 1855542383, -971753464, 339325872, -1021123887, 791047083},
                Color.blue(0) + 13).intern();
        int[] encoded2 = {1717698031, -986088623, 1720878881, 1038567584, -664168085, -2022827012};
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        decodeInts(encoded2, 12 - (threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1)).intern();
        // seed is private and never assigned in this class, so it keeps its default 0; next is 25
        // and guard becomes 25 % 128 = 25.
        int next = StringDecoder.seed + 25;
        guard = next % 128;
        // Opaque predicate: deliberately divides by zero when the counter is even
        if ((next % 2 != 0 ? 96 : evenMarker) != 96) {
            int crash = 30 / 0;
        }
    }


    public static final Object chars = new Object();
    public static int index;
    public static int shift;
    public static char current;
    /**
     * Written only by the static block, from seed + 25 reduced modulo 128.
     */
    private static int guard;
    private static int seed;
    /**
     * This and the next two tags are the only decoded results the static block keeps; each is
     * assigned once, during class initialization.
     */
    public static String instrumentTag;
    public static String keyTag;
    public static String sdkTag;
    /**
     * Added to each call's firstChar to form the first output character; set by initTables.
     */
    private static int charOffset;
    /**
     * Added to each call's start to turn it into a table position; the start arguments are close
     * to its negation, so the sum is a small index.
     */
    private static int indexBase;
    /**
     * Delta source for decodeString; when it is non-null it takes precedence over shortTable, and
     * some entries hold lengths rather than deltas.
     */
    private static byte[] byteTable;
    /**
     * Added to lengthOffset to give the output length; a sum of -1 means the length is stored in
     * the table instead.
     */
    private static int baseOffset;
    private static short[] shortTable;
    /**
     * Eighteen subkeys for decodeInts: indices 0 to 15 feed the rounds, and 16 and 17 the final
     * XOR.
     */
    private static int[] intTable;

    // Rebuilds a string from the delta table: each character is the previous one plus a masked table entry
    private static String decodeString(int firstChar, short shift, int lengthOffset, byte mask, int start) {
        String result;
        // The cursor and character state live in shared static fields of DecodeState, so the lock
        // keeps two decodes from interleaving them.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthOffset + baseOffset;
            // A computed length of -1 is a sentinel: the real length is read at position indexBase
            // + start, baseOffset is added, and the sum is narrowed to byte or short.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // Narrowing to byte means a stored value whose sum with baseOffset exceeds 127
                    // wraps negative, which yields an empty result.
                    length = (byte) (baseOffset + bytes[indexBase + start]);
                } else {
                    short[] shorts = shortTable;
                    length = (short) (baseOffset + shorts[indexBase + start]);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Reading runs backwards from the last delta. With indexBase + start = 10 and an
                // argument length of 4, index starts at 4 + 10 - 2 = 12 and the loop reads 12, 11,
                // 10. With a table-stored length, the extra 1 skips the length entry at 10, so it
                // reads 13, 12, 11.
                DecodeState.index = ((length + start) - 2) + indexBase + (lengthFromTable ? 1 : 0);
                // The first character comes from the arguments, not the table, so a length of 1
                // reads no table entries.
                DecodeState.currentChar = (char) (charOffset + firstChar);
                builder.append(DecodeState.currentChar);
                DecodeState.previousChar = DecodeState.currentChar;
                // Runs length - 1 times, using one table entry for each character after the first.
                for (DecodeState.count = 1; DecodeState.count < length; DecodeState.count++) {
                    if (byteTable != null) {
                        byte[] table = byteTable;
                        int position = DecodeState.index;
                        DecodeState.index = position - 1;
                        char previous = DecodeState.previousChar;
                        // Each step adds shift to the entry, truncates to byte, XORs with mask and
                        // truncates again; it then adds the signed delta (-128 to 127) to the
                        // previous character, and the char cast wraps modulo 65536.
                        DecodeState.currentChar = (char) (previous + ((byte) (((byte) (((byte) table[position]) + shift)) ^ mask)));
                    } else {
                        short[] table = shortTable;
                        int position = DecodeState.index;
                        DecodeState.index = position - 1;
                        char previous = DecodeState.previousChar;
                        DecodeState.currentChar = (char) (previous + ((short) (((short) (table[position] + shift)) ^ mask)));
                    }
                    builder.append(DecodeState.currentChar);
                    DecodeState.previousChar = DecodeState.currentChar;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decrypts pairs of ints with a 16-round Feistel cipher keyed by intTable
    private static String decodeInts(int[] encoded, int length) {
        String result;
        // CipherState's static fields hold the halves and the block cursor, so the lock serializes
        // decodes.
        synchronized (CipherState.lock) {
            int outputLength = length;
            char[] block = new char[4];
            // Two chars per input int. encoded.length must be even, because each step reads
            // encoded[i] and encoded[i + 1], and an odd length throws
            // ArrayIndexOutOfBoundsException on the last pair.
            char[] output = new char[(encoded.length << 1)];
            // reverseKeys changes the key array in place, so working on a clone leaves intTable
            // intact for later calls.
            int[] keys = (int[]) intTable.clone();
            CipherState.blockIndex = 0;
            while (CipherState.blockIndex < encoded.length) {
                // Each int is split into its high and low 16 bits as unsigned chars; shifting back
                // by 16 and adding rebuilds the same int, because the low char carries no sign.
                block[0] = (char) (encoded[CipherState.blockIndex] >> 16);
                block[1] = (char) encoded[CipherState.blockIndex];
                block[2] = (char) (encoded[CipherState.blockIndex + 1] >> 16);
                block[3] = (char) encoded[CipherState.blockIndex + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // The clone is passed to reverseKeys before the rounds and again after the output
                // is split, so each block applies it twice.
                CipherState.reverseKeys(keys);
                int round = 0;
                // Each of the 16 rounds XORs left with that round's subkey, mixes
                // roundFunction(left) into right, then swaps the halves.
                while (round < 16) {
                    CipherState.left ^= keys[round];
                    CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                    round++;
                }
                // Undoes the last round's swap before the two remaining subkeys are mixed in:
                // keys[16] into right and keys[17] into left.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                int leftResult = CipherState.left;
                int rightResult = CipherState.right;
                // The char cast keeps only the low 16 bits, so >>> and >> give the same char here.
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(keys);
                // Block index i fills output[2i] through output[2i + 3], and i advances by 2, so
                // each pair's four chars follow the previous pair's.
                output[CipherState.blockIndex << 1] = block[0];
                output[(CipherState.blockIndex << 1) + 1] = block[1];
                output[(CipherState.blockIndex << 1) + 2] = block[2];
                output[(CipherState.blockIndex << 1) + 3] = block[3];
                CipherState.blockIndex += 2;
            }
            // Only the first length chars are kept: 4 ints give 8 chars, and a length of 6 drops
            // the last two; a length above twice encoded.length throws IndexOutOfBoundsException.
            result = new String(output, 0, outputLength);
        }
        return result;
    }


    /**
     * Replaces all decode parameters with fresh values and arrays on each call; the static block
     * calls it before any decoding.
     */
    static void initTables() {
        baseOffset = 27;
        charOffset = 1645149703;
        indexBase = 1730184459;
        // decodeString reads this table backwards, one run per call, and each call's start plus
        // indexBase selects the run.
        byteTable = new byte[]{-92, -98, -8, -19, 0, -37, 106, -94, -6, 2, -47, 81, -12, -98, -11, -16, -17, -11, -9, -21, -64, -50, -36, -64, -63, -60, -68, -38, -21, -74, -62, -3, -17, -47, -3, -4, -7, -15, -45, -62, 98, -73, 111, -73, 105, 93, -82, 109, -69, 100, 105, -54, -114, -111, -114, -118, 100, -78, -111, -115, -109, -115, -128, -100, -128, -101, 97, 92, 64, 104, 44, 97, 62, -67, 36, -73, 17, -72, -68, -79, 23, 17, -53, 35, -71, -76, -5, -46, -5, -9, 37, -81, -46, -2, -48, -2, -49, 30, -34, -55, 3, -5, -43, -46, 27, -72, -51, -53, -101, -70, -63, -71, -25, -106, -81, -50, -70, 84, 86, -64, 104, 94, -69, -78, 96, 103, -70, 4, -51, 5, -77, 32, -5, -40, -28, 37, 5, 0, -50, -6, -55, -48, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        intTable = new int[]{474326082, -337477008, 206194963, -862468334, 934730517, 931330701, -1697734653, -1985526832, -275342197, 1786454115, -914332680, 299886071, -1706462556, 1827748594, -611738606, 1517908276, -1055676211, -1822619860};
    }
}
