/*
 * Abstract ExoPlayer Chunk that also stores a sequence number, where -1 means none.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class SequencedEvent extends Chunk {
    public final long lastSequence;

    public SequencedEvent(DataSource source, DataSpec spec, Format format, int reason, Object data, long startTime, long endTime, long sequence) {
        super(source, spec, 1, format, reason, data, startTime, endTime);
        this.lastSequence = sequence;
    }

    /**
     * -1 stays -1 rather than becoming 0; otherwise the result is one more, so 41 gives 42.
     */
    public long getNextSequence() {
        return this.lastSequence != -1L ? this.lastSequence + 1L : -1L;
    }
}
