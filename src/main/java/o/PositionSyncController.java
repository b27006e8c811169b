/*
 * Turns each transport-stream section payload into one sample on a single output track, whose
 * format carries the MIME type given to the constructor. init must run before consume: it stores
 * the timestamp adjuster, allocates a track id and announces the starting format on that track.
 * consume drops payloads until the adjuster reports both a last adjusted timestamp and an offset.
 * It announces a rebuilt format whenever the offset changes, and writes all remaining payload
 * bytes as one sample at the adjusted timestamp.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class PositionSyncController implements SectionPayloadReader {
    private TrackOutput renderer;
    private TimestampAdjuster tracker;
    private Format trackState;

    public PositionSyncController(String str) {
        this.trackState = new Format.Builder().setSampleMimeType(str).build();
    }

    @Override // SectionPayloadReader
    public void init(TimestampAdjuster timestampTracker, ExtractorOutput output, TsPayloadReader.TrackIdGenerator trackIds) {
        this.tracker = timestampTracker;
        // A fresh id must be generated before getTrackId is read; otherwise the generator has no
        // current id to return.
        trackIds.generateNewId();
        this.renderer = output.track(trackIds.getTrackId(), 5);
        this.renderer.format(this.trackState);
    }

    @Override // SectionPayloadReader
    public void consume(ParsableByteArray packetBuffer) {
        resetTracker();
        long timestamp = this.tracker.getLastAdjustedTimestampUs();
        long offset = this.tracker.getTimestampOffsetUs();
        // -9223372036854775807L marks an unset time
        if (timestamp == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        // Comparing with the current format avoids announcing an unchanged format for every
        // packet. buildUpon keeps the MIME type and changes only the offset.
        if (offset != this.trackState.subsampleOffsetUs) {
            this.trackState = this.trackState.buildUpon().setSubsampleOffsetUs(offset).build();
            this.renderer.format(this.trackState);
        }
        // The whole rest of the buffer becomes one sample, and the same size is passed to
        // sampleMetadata so both calls describe the same bytes.
        int size = packetBuffer.bytesLeft();
        this.renderer.sampleData(packetBuffer, size);
        // An offset of 0 means the sample ends at the last byte just given to sampleData.
        this.renderer.sampleMetadata(timestamp, 1, size, 0, null);
    }

    /**
     * Throws IllegalStateException when consume runs before init has stored the adjuster.
     */
    private void resetTracker() {
        Assertions.checkStateNotNull(this.tracker);
        Util.castNonNull(this.renderer);
    }
}
