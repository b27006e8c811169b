/*
 * Compresses bytes written to it with a java.util.zip Deflater and writes the compressed output
 * into a wrapped buffered sink. write hands each head segment of the source to the deflater, and
 * drain then moves the produced output into writable segments of the sink's buffer. flush drains
 * in sync-flush mode and then flushes the sink. close finishes the deflater, ends it and closes
 * the sink, and rethrows the first error it met. The static counters are shared by every instance.
 */
package o;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressingSink implements MediaBrowserProtocol {
    // Shift subtracted from every character in buildText.
    private static int offset = 90;
    // Counters updated on every call; they pick between branches.
    private static int j = 1;
    private static int state;
    /**
     * Owned by this sink: close calls end() on it, so it cannot be used again after close.
     */
    private final Deflater deflater;
    /**
     * Set only after all three close steps have run, so a second close returns at once even when
     * the first one threw.
     */
    private boolean closed;
    /**
     * drain writes straight into the buffer returned by HaptikSDK$b and calls ah$b after each
     * chunk.
     */
    private final AudioFocusRequestCompat$Api26Impl sink;

    public CompressingSink(AudioFocusRequestCompat$Api26Impl sink, Deflater deflater) {
        NullChecks.checkParameter(sink, "sink");
        NullChecks.checkParameter(deflater, "deflater");
        this.sink = sink;
        this.deflater = deflater;
    }

    /**
     * checkArguments runs inside the this(...) call, which must be the first statement, so null
     * arguments are rejected before the sink is wrapped by AudioManagerCompat.InstrumentAction.
     */
    public CompressingSink(MediaBrowserProtocol sink, Deflater deflater) {
        this(AudioManagerCompat.InstrumentAction(checkArguments(sink, deflater)), deflater);
    }

    // Checks the arguments before the sink gets buffered.
    private static MediaBrowserProtocol checkArguments(MediaBrowserProtocol sink, Deflater deflater) {
        NullChecks.checkParameter(sink, "sink");
        NullChecks.checkParameter(deflater, "deflater");
        return sink;
    }

    @Override
    public void write(SegmentBuffer source, long byteCount) throws IOException {
        NullChecks.checkParameter(source, buildText(true, 6 - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 199, 1 - (ViewConfiguration.getTapTimeout() >> 16), new char[0]).intern());
        // byteCount must lie between 0 and source.size(); a byteCount of 0 skips the loop and
        // writes nothing.
        RangeChecks.checkOffsetAndCount(source.size(), 0L, byteCount);
        while ((byteCount > 0L ? 0 : 1) != 1) {
            int i = j;
            int marker = 99;
            int i2 = i + 99;
            state = i2 % 128;
            int i3 = i2 % 2;
            BufferSegment head = source.head;
            NullChecks.checkNotNull(head);
            // Only the head segment's unread bytes go in per pass; with pos 100, limit 8192 and
            // byteCount 10000, 8092 bytes go now and the other 1908 come from the next segment.
            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            // The deflater reads head.data in place, so this input must be used up before head.pos
            // moves or the segment is recycled.
            this.deflater.setInput(head.data, head.pos, toDeflate);
            // drain returns only once the deflater reports needsInput, so the whole slice has been
            // consumed by the time the source is shrunk below.
            drain(false);
            long size = source.size();
            long deflatedCount = toDeflate;
            source.setSize(size - deflatedCount);
            head.pos += toDeflate;
            if (head.pos == head.limit) {
                marker = 94;
            }
            // A fully read head is unlinked from the source and handed to SegmentRecycler.
            if (marker == 94) {
                source.head = head.pop();
                SegmentRecycler.recycle(head);
            }
            byteCount -= deflatedCount;
            int i5 = j + 115;
            state = i5 % 128;
            int i6 = i5 % 2;
        }
    }

    /**
     * Loops, filling the sink buffer's writable segment, until the deflater produces nothing and
     * needs input; syncFlush selects mode 2, Deflater.SYNC_FLUSH.
     */
    private final void drain(boolean syncFlush) {
        try {
            int i = j + 45;
            state = i % 128;
            int i1 = i % 2;
            SegmentBuffer buffer = this.sink.HaptikSDK$b();
            while (true) {
                // Each segment holds 8192 bytes, so 8192 - segment.limit is its free space.
                BufferSegment segment = buffer.writableSegment(1);
                int deflated;
                if (syncFlush) {
                    int i2 = j + 61;
                    state = i2 % 128;
                    int i3 = i2 % 2;
                    deflated = this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, 2);
                } else {
                    deflated = this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
                }
                if ((deflated > 0 ? 0 : 1) != 0) {
                    // With no output and more input wanted, all pending output is out and drain
                    // can stop; otherwise it loops and calls deflate again.
                    if ((this.deflater.needsInput() ? 0 : 1) != 1) {
                        int i2 = state + 83;
                        j = i2 % 128;
                        if (i2 % 2 == 0) {
                            int pos = segment.pos;
                            int limit = segment.limit;
                            int i4 = 54 / 0;
                            if (pos != limit) {
                                return;
                            }
                        } else if ((segment.pos == segment.limit ? 70 : 29) == 29) {
                            return;
                        }
                        int i3 = j + 39;
                        state = i3 % 128;
                        if (i3 % 2 != 0) {
                            buffer.head = segment.pop();
                            SegmentRecycler.recycle(segment);
                            ((CompressingSink) null).superHashCode();
                        } else {
                            buffer.head = segment.pop();
                            SegmentRecycler.recycle(segment);
                        }
                        return;
                    }
                    continue;
                }
                int i2 = j + 99;
                state = i2 % 128;
                long size;
                if (i2 % 2 != 0) {
                    segment.limit *= deflated;
                    size = buffer.size() | deflated;
                } else {
                    // The segment's limit and the buffer's size both grow by the bytes just
                    // produced.
                    segment.limit += deflated;
                    size = buffer.size() + deflated;
                }
                buffer.setSize(size);
                this.sink.ah$b();
            }
        } catch (Throwable th) {
            // rethrowUnchecked passes on checked exceptions such as IOException unchanged,
            // although drain declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void flush() throws IOException {
        int i = j + 61;
        state = i % 128;
        int i1 = i % 2;
        // Sync-flush mode pushes all output the deflater holds so far, so the data written up to
        // here can be decompressed before the sink itself is flushed.
        drain(true);
        this.sink.flush();
        int i2 = j + 43;
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public final void finishDeflater() {
        int i = j + 31;
        state = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            // finish() marks the input as complete, so the drain that follows takes the deflater's
            // remaining output.
            this.deflater.finish();
            drain(true);
        } else {
            this.deflater.finish();
            drain(false);
        }
        int i1 = j + 49;
        state = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void close() throws IOException {
        try {
            int i = state + 95;
            j = i % 128;
            int i1 = i % 2;
            if (this.closed) {
                return;
            }
            // Keeps the first throwable so the later steps still run: end() and sink.close() are
            // attempted even when finishing fails.
            Throwable th = null;
            try {
                finishDeflater();
                int i3 = j + 103;
                state = i3 % 128;
                int i5 = i3 % 2;
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                this.deflater.end();
            } catch (Throwable th3) {
                if (th == null) {
                    int i2 = j + 31;
                    state = i2 % 128;
                    int i3 = i2 % 2;
                    th = th3;
                }
            }
            try {
                this.sink.close();
            } catch (Throwable th4) {
                if (th == null) {
                    th = th4;
                }
            }
            // Set before any rethrow, so the resources are not released twice.
            this.closed = true;
            if (th != null) {
                throw th;
            }
        } catch (Throwable th5) {
            throw rethrowUnchecked(th5);
        }
    }

    @Override
    public IoTimeout timeout() {
        int i = state + 75;
        j = i % 128;
        IoTimeout timeout;
        if ((i % 2 == 0 ? 78 : 72) != 72) {
            // The timeout is always the wrapped sink's.
            timeout = this.sink.timeout();
            ((CompressingSink) null).superHashCode();
        } else {
            timeout = this.sink.timeout();
        }
        return timeout;
    }

    @Override
    public String toString() {
        // Gives "DeflaterSink(" plus the wrapped sink's text plus ")".
        String text = new StringBuilder().append("DeflaterSink(").append(this.sink).append(')').toString();
        int i1 = state + 105;
        j = i1 % 128;
        int i = i1 % 2 == 0 ? 7 : 92;
        if (i != 7) {
            return text;
        }
        int i2 = 65 / 0;
        return text;
    }

    // Shifts, rotates and optionally reverses the given characters into a string.
    private static String buildText(boolean reverse, int length, int shift, int rotation, char[] chars) {
        String text;
        // The loop index and current character live in the static fields of DecodeState, so the
        // lock keeps callers from sharing them at once.
        synchronized (DecodeState.lock) {
            char[] out = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = chars[DecodeState.index];
                // Each output char is chars[i] + shift - offset; a char of 100 with shift 199 and
                // offset 90 becomes 209.
                out[DecodeState.index] = (char) (DecodeState.current + shift);
                out[DecodeState.index] -= offset;
                DecodeState.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, out, 0, length - DecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = out[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                out = reversed;
            }
            text = new String(out);
        }
        return text;
    }

    /**
     * The cast to T is unchecked after erasure, so the original throwable is thrown as it is; the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
