/*
 * Reads text lines from a CharSource and collects them into OkHttp Headers until the first empty
 * line. Each read is given the budget in remaining and then lowers it by the line's length, so one
 * budget spans all reads through this reader. The constructor's check argument comes from decode,
 * which needs keyTable, so the static initializer fills that table before any instance is built.
 */
package o;

import android.view.KeyEvent;

import okhttp3.Headers;

public final class HeaderReader {
    private final CharSource source;
    /**
     * Character budget passed to the source on each read. It starts at 262144, only readChunk
     * lowers it, and nothing resets it.
     */
    private long remaining;
    // Bookkeeping counters; no result depends on their values.
    private static int counter = 1;
    private static int slot;
    private static int[] keyTable;

    static {
        initKeyTable();
        final int i = counter + 39;
        slot = i % 128;
        if (i % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
    }

    public HeaderReader(final CharSource source) {
        this.remaining = 262144L;
        // The string passed to Checks.require is produced by decode, which clones keyTable; the
        // static block sets that table before any constructor runs.
        Checks.require(source, decode(new int[]{-1446959485, 637723630, 1251020678, -1694857707}, (byte) KeyEvent.getModifierMetaStateMask() + 7).intern());
        this.source = source;
    }

    public final String readChunk() {
        int i = counter + 59;
        slot = i % 128;
        final int length;
        final long remaining = this.remaining;
        // The current budget goes to the source and the line's length is then taken off it: with
        // 262144 left, a 20-character line leaves 262124.
        final String readChunk = this.source.readChunk(remaining);
        length = readChunk.length();
        this.remaining = remaining - length;
        i = counter + 43;
        slot = i % 128;
        return readChunk;
    }

    public final Headers readHeaders() {
        final Headers.Builder builder = new Headers.Builder();
        int i = counter + 63;
        slot = i % 128;
        while (true) {
            // Each line is read through readChunk, so header lines also draw down the shared
            // budget.
            final String line = this.readChunk();
            // An empty line ends the header block.
            if (line.length() == 0) {
                return builder.build();
            }
            i = counter + 43;
            slot = i % 128;
            // Adds the raw line to the builder through OkHttp's lenient add path.
            builder.addLenient$okhttp(line);
            i = slot + 79;
            counter = i % 128;
        }
    }

    // Decodes an obfuscated string: a 16-round Feistel cipher over pairs of ints, keyed by the key table.
    private static String decode(final int[] array, final int n) {
        // All working values (index, left, right) are static CipherState fields, so the whole
        // decode holds CipherState.LOCK; without it, concurrent callers would overwrite each
        // other's state.
        final Object lock = CipherState.LOCK;
        synchronized (lock) {
            final char[] array2 = new char[4];
            final char[] array3 = new char[array.length << 1];
            // expandKeys receives this clone, so nothing it does to the array reaches keyTable.
            final int[] array4 = HeaderReader.keyTable.clone();
            for (CipherState.index = 0; CipherState.index < array.length; CipherState.index += 2) {
                // Each input int is split into its high and low 16-bit chars, and the chars are
                // then rejoined into the two 32-bit halves.
                array2[0] = (char) (array[CipherState.index] >> 16);
                array2[1] = (char) array[CipherState.index];
                array2[2] = (char) (array[CipherState.index + 1] >> 16);
                array2[3] = (char) array[CipherState.index + 1];
                CipherState.left = (array2[0] << 16) + array2[1];
                CipherState.right = (array2[2] << 16) + array2[3];
                CipherState.expandKeys(array4);
                for (int i = 0; i < 16; ++i) {
                    CipherState.left ^= array4[i];
                    CipherState.right ^= CipherState.mix(CipherState.left);
                    final int left = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = left;
                }
                // After the rounds, the halves are swapped back and then combined by XOR with
                // table entries 16 and 17.
                final int left2 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = left2;
                CipherState.right ^= array4[16];
                CipherState.left ^= array4[17];
                final int left3 = CipherState.left;
                final int right = CipherState.right;
                array2[0] = (char) (CipherState.left >>> 16);
                array2[1] = (char) CipherState.left;
                array2[2] = (char) (CipherState.right >>> 16);
                array2[3] = (char) CipherState.right;
                CipherState.expandKeys(array4);
                // Each input pair yields four output chars at twice the pair's index, so the
                // buffer holds 2 × array.length chars.
                array3[CipherState.index << 1] = array2[0];
                array3[(CipherState.index << 1) + 1] = array2[1];
                array3[(CipherState.index << 1) + 2] = array2[2];
                array3[(CipherState.index << 1) + 3] = array2[3];
            }
            // Only the first n chars become the string, so n may be at most 2 × array.length.
            return new String(array3, 0, n);
        }
    }

    /**
     * Must run before decode, which clones this table; the static initializer calls it first.
     */
    static void initKeyTable() {
        HeaderReader.keyTable = new int[] { -64690518, 1280665605, 729559742, 1104962117, -1616303950, -423476734, 2099330331, 1169959986, 471097973, -824422888, 1657121646, 738941547, 659428882, -1484555501, -1109254103, -1361039867, -685223327, -554654831 };
    }
}
