/*
 * Decoder input buffer that also carries a public long time value.
 */
package o;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        super(1);
    }
}
