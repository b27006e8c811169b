/*
 * Reads DVB subtitle payloads out of a transport stream and copies them to one text track per
 * subtitle entry. A packet is taken only when it starts with flag bit 4 set. Its first two payload
 * bytes must be 32 and then 0; they are checked and dropped. The rest goes to every output, and
 * packetFinished writes one key-frame sample of the copied size at the packet's start time.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;
import java.util.List;

public final class DvbSubtitleRenderer implements ElementaryStreamReader {
    private int bytesWritten;
    private boolean active;
    private int remainingChecks;
    private final List<TsPayloadReader.DvbSubtitleInfo> subtitleTracks;
    private long startTimeUs;
    private final TrackOutput[] renderers;

    public DvbSubtitleRenderer(List<TsPayloadReader.DvbSubtitleInfo> subtitleTracks) {
        this.subtitleTracks = subtitleTracks;
        this.renderers = new TrackOutput[subtitleTracks.size()];
        // This value marks an unknown time and stays until a packet supplies one.
        this.startTimeUs = -9223372036854775807L;
    }

    @Override // com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader
    public void seek() {
        this.active = false;
        this.startTimeUs = -9223372036854775807L;
    }

    @Override // com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < this.renderers.length; i++) {
            TsPayloadReader.DvbSubtitleInfo subtitleTrack = this.subtitleTracks.get(i);
            // A new id must be generated before the track and format ids are read.
            idGenerator.generateNewId();
            // Track type 3 is text in ExoPlayer.
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            output.format(new Format.Builder().setId(idGenerator.getFormatId()).setSampleMimeType("application/dvbsubs").setInitializationData(Collections.singletonList(subtitleTrack.initializationData)).setLanguage(subtitleTrack.language).build());
            this.renderers[i] = output;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader
    public void packetStarted(long pesTimeUs, int flags) {
        // Packets without bit 4 return at once and leave the current state unchanged.
        if ((flags & 4) == 0) {
            return;
        }
        this.active = true;
        // A packet without a timestamp keeps the previous start time.
        if (pesTimeUs != -9223372036854775807L) {
            this.startTimeUs = pesTimeUs;
        }
        this.bytesWritten = 0;
        this.remainingChecks = 2;
    }

    @Override // com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader
    public void packetFinished() {
        if (this.active) {
            if (this.startTimeUs != -9223372036854775807L) {
                for (TrackOutput output : this.renderers) {
                    // Flag 1 marks a key frame, and the sample spans the bytesWritten bytes
                    // already passed to the output.
                    output.sampleMetadata(this.startTimeUs, 1, this.bytesWritten, 0, null);
                }
            }
            this.active = false;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader
    public void consume(ParsableByteArray data) {
        // remainingChecks counts the header bytes still to check: at 2 the next byte must be 32,
        // and at 1 it must be 0. If a chunk ends right after the 32, the count stays at 1 and the
        // next chunk checks for the 0.
        if (this.active && (this.remainingChecks != 2 || isOutputReady(data, 32))) {
            if (this.remainingChecks != 1 || isOutputReady(data, 0)) {
                int position = data.getPosition();
                int limit = data.bytesLeft();
                for (TrackOutput output : this.renderers) {
                    // Rewinding lets every output receive the same bytes.
                    data.setPosition(position);
                    output.sampleData(data, limit);
                }
                this.bytesWritten += limit;
            }
        }
    }

    private boolean isOutputReady(ParsableByteArray data, int requestedSubtype) {
        // An empty chunk gives no verdict, so the check count is kept.
        if (data.bytesLeft() == 0) {
            return false;
        }
        if (data.readUnsignedByte() != requestedSubtype) {
            this.active = false;
        }
        // The count drops even on a mismatch, but active is then false and the rest of the packet
        // is ignored.
        this.remainingChecks--;
        return this.active;
    }
}
