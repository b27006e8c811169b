/*
 * A Sink that discards whatever is written to it. write checks the source argument and then skips
 * byteCount bytes from it, so the data is consumed without being stored anywhere. timeout returns
 * Timeout.NONE, and close and flush handle no data. The static counters are rewritten on each call
 * and are shared by all instances. decodeString builds the name passed to the argument check from
 * the static table, seed and key.
 */
package o;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;

final class DecodingSink implements Sink {
    private static int nextSlot = 0;
    private static long seed = -7196163628177377062L;
    private static int slot = 1;
    private static char[] table = {};

    public DecodingSink() {
    }

    @Override // o.Sink
    public void write(Buffer source, long byteCount) {
        try {
            int i = nextSlot + 27;
            slot = i % 128;
            int i2 = i % 2;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Checks.checkParameter(source, decodeString(1 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), (KeyEvent.getMaxKeyCode() >> 16) + 6, (char) (ImageFormat.getBitsPerPixel(0) + 1)).intern());
            // Skipping rather than reading is what drops the data; the caller's buffer shrinks by
            // byteCount.
            source.skip(byteCount);
            int i3 = nextSlot + 71;
            slot = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 26 / 0;
            }
        } catch (Throwable e) {
            // sneakyThrow casts a checked exception to an unchecked type parameter, so it leaves
            // write without being declared.
            throw sneakyThrow(e);
        }
    }

    @Override // o.Sink
    public Timeout timeout() {
        int i = nextSlot + 89;
        slot = i % 128;
        int i2 = i % 2;
        Timeout timeout = Timeout.NONE;
        int i3 = nextSlot + 73;
        slot = i3 % 128;
        int i4 = i3 % 2;
        return timeout;
    }

    /**
     * Each output char is the table entry at index plus moves, XORed with index times seed and
     * with enc. The loop index is kept in CipherState, so the lock on CipherState.chars stops
     * concurrent calls from sharing it.
     */
    private static String decodeString(int moves, int length, char enc) {
        String decodeString;
        synchronized (CipherState.chars) {
            char[] cArr = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                cArr[CipherState.index] = (char) (table[CipherState.index + moves] ^ (CipherState.index * seed) ^ enc);
                CipherState.index++;
            }
            decodeString = new String(cArr);
        }
        return decodeString;
    }

    @Override // o.Sink
    public void close() {
        int i = nextSlot + 83;
        slot = i % 128;
        int i2 = i % 2;
    }

    @Override // o.Sink
    public void flush() {
        int i = slot + 125;
        nextSlot = i % 128;
        int i2 = i % 2;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
