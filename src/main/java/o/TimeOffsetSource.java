/*
 * Passes track creation and the end-of-tracks signal straight to the delegate; only the seek map
 * is replaced by a wrapping view.
 */
package o;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

// Forwards to another output, shifting every position in the position map by a fixed offset.
public final class TimeOffsetSource implements ExtractorOutput {

    private final long offset;
    private final ExtractorOutput delegate;

    public TimeOffsetSource(long offset, ExtractorOutput delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public TrackOutput track(int id, int type) {
        return delegate.track(id, type);
    }

    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public void seekMap(SeekMap sink) {
        // The wrapper queries sink on each call, so seekability and duration stay exactly those of
        // the original map.
        delegate.seekMap(new SeekMap() {
            @Override
            public boolean isSeekable() {
                return sink.isSeekable();
            }

            @Override
            public long getDurationUs() {
                return sink.getDurationUs();
            }

            @Override
            public SeekPoints getSeekPoints(long byteCount) {
                SeekPoints span = sink.getSeekPoints(byteCount);
                // Only positions move, times stay: with offset 1000, a point at 2000000 us and
                // byte 500 becomes 2000000 us at byte 1500, and first and second are both shifted.
                return new SeekPoints(new SeekPoint(span.first.timeUs, span.first.position + offset),
                        new SeekPoint(span.second.timeUs, span.second.position + offset));
            }
        });
    }
}
