package o;

import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class DiscardingOutput implements ExtractorOutput {
    @Override
    public TrackOutput track(int id, int type) {
        // Each track gets its own DummyTrackOutput, so tracks never share a buffer.
        return new DummyTrackOutput();
    }

    @Override
    public void seekMap(SeekMap headers) {
    }

    @Override
    public void endTracks() {
    }
}
