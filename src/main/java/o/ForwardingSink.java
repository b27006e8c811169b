/*
 * Abstract Sink that passes write, flush, timeout and close through to a wrapped delegate. A
 * subclass can override one method and still inherit forwarding for the rest. The delegate is set
 * in the constructor and never replaced. Every method except the constructor and decodeString
 * rewrites the static guard and phase counters, which are shared by all instances and threads.
 * decodeString produces the parameter name used by write's argument check.
 */
package o;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    private static int guard = 0;
    private static int key = 168;
    private static int phase = 1;
    /**
     * Final and set once, so every forwarded call reaches the same Sink.
     */
    private final Sink delegate;

    public ForwardingSink(Sink sink) {
        Checks.checkParameter(sink, "delegate");
        this.delegate = sink;
    }

    /**
     * Subclasses use this to reach the wrapped sink directly.
     */
    public final Sink delegate() {
        int i = phase + 81;
        guard = i % 128;
        int i2 = i % 2;
        Sink sink = this.delegate;
        int i3 = phase + 99;
        guard = i3 % 128;
        int i4 = i3 % 2;
        return sink;
    }

    @Override // o.Sink
    public void write(Buffer source, long byteCount) throws IOException {
        int i = guard + 111;
        phase = i % 128;
        int i2 = i % 2;
        int indexOf = TextUtils.indexOf("", '0') + 7;
        int tapTimeout = (ViewConfiguration.getTapTimeout() >> 16) + 277;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Checks.checkParameter(source, decodeString(true, indexOf, tapTimeout, (packedPositionForGroup < 0 ? -1 : packedPositionForGroup == 0 ? 0 : 1) + 5, new char[0]).intern());
        // Passes on the same buffer and count, so the delegate decides how the bytes are consumed
        // from source.
        this.delegate.write(source, byteCount);
        int i3 = phase + 47;
        guard = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override // o.Sink
    public void flush() throws IOException {
        int i = guard + 81;
        phase = i % 128;
        if (i % 2 == 0) {
            this.delegate.flush();
            int i2 = 33 / 0;
        } else {
            this.delegate.flush();
        }
        int i3 = phase + 43;
        guard = i3 % 128;
        if ((i3 % 2 != 0 ? '(' : '>') == '(') {
            throw null;
        }
    }

    @Override // o.Sink
    public Timeout timeout() {
        int i = guard + 119;
        phase = i % 128;
        if (i % 2 == 0) {
            Timeout timeout = this.delegate.timeout();
            int i2 = 73 / 0;
            return timeout;
        }
        return this.delegate.timeout();
    }

    @Override // o.Sink
    public void close() throws IOException {
        int i = phase + 33;
        guard = i % 128;
        int i2 = i % 2;
        this.delegate.close();
        int i3 = guard + 31;
        phase = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override // java.lang.Object
    public String toString() {
        // Uses the runtime class name, so a subclass named Gzipper that wraps a delegate printing
        // X shows as Gzipper(X).
        String str = getClass().getSimpleName() + '(' + this.delegate + ')';
        int i = phase + 47;
        guard = i % 128;
        boolean z = true;
        if (i % 2 == 0) {
            z = false;
        }
        if (z) {
            throw null;
        }
        return str;
    }

    public final Sink _deprecated_delegate() {
        int i = phase + 95;
        guard = i % 128;
        boolean z = i % 2 != 0;
        Sink sink = this.delegate;
        int i2 = guard;
        int i3 = i2 + 3;
        phase = i3 % 128;
        if (i3 % 2 != 0) {
            return sink;
        }
        throw null;
    }

    /**
     * Each of the i output chars is the matching cArr char plus i2 minus key. If i3 is positive,
     * the result is then rotated left by i3. If z is true, it is reversed. index and shift live in
     * StringDecoder fields, so the lock on StringDecoder.chars keeps callers from sharing them.
     */
    private static String decodeString(boolean z, int i, int i2, int i3, char[] cArr) {
        String str;
        synchronized (StringDecoder.chars) {
            char[] cArr2 = new char[i];
            StringDecoder.index = 0;
            while (StringDecoder.index < i) {
                StringDecoder.current = cArr[StringDecoder.index];
                cArr2[StringDecoder.index] = (char) (StringDecoder.current + i2);
                cArr2[StringDecoder.index] = (char) (cArr2[StringDecoder.index] - key);
                StringDecoder.index++;
            }
            // Example rotation: with i = 5 and i3 = 2, abcde becomes cdeab, because the first i3
            // chars move to the end. If i3 exceeds i, arraycopy throws IndexOutOfBoundsException.
            if (i3 > 0) {
                StringDecoder.shift = i3;
                char[] cArr3 = new char[i];
                System.arraycopy(cArr2, 0, cArr3, 0, i);
                System.arraycopy(cArr3, 0, cArr2, i - StringDecoder.shift, StringDecoder.shift);
                System.arraycopy(cArr3, StringDecoder.shift, cArr2, 0, i - StringDecoder.shift);
            }
            // Reversal happens after rotation, so cdeab from the example above ends as baedc.
            if (z) {
                char[] cArr4 = new char[i];
                StringDecoder.index = 0;
                while (StringDecoder.index < i) {
                    cArr4[StringDecoder.index] = cArr2[(i - StringDecoder.index) - 1];
                    StringDecoder.index++;
                }
                cArr2 = cArr4;
            }
            str = new String(cArr2);
        }
        return str;
    }
}
