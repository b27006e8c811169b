package o;

public final class PositionSyncController implements SectionReader {
    private TrackSink renderer;
    private TimestampTracker tracker;
    private TrackFormat trackState;

    public PositionSyncController(String str) {
        this.trackState = new TrackFormat.Builder().setMimeType(str).build();
    }

    @Override // o.SectionReader
    public void prepare(TimestampTracker timestampTracker, TrackOutputProvider output, StreamReader.TrackIds trackIds) {
        this.tracker = timestampTracker;
        trackIds.advance();
        this.renderer = output.createTrack(trackIds.currentTrackId(), 5);
        this.renderer.setFormat(this.trackState);
    }

    @Override // o.SectionReader
    public void update(PacketBuffer packetBuffer) {
        resetTracker();
        long timestamp = this.tracker.getLastTimestamp();
        long offset = this.tracker.getTimestampOffset();
        // -9223372036854775807L marks an unset time
        if (timestamp == -9223372036854775807L || offset == -9223372036854775807L) {
            return;
        }
        if (offset != this.trackState.timeOffset) {
            this.trackState = this.trackState.buildUpon().setTimeOffset(offset).build();
            this.renderer.setFormat(this.trackState);
        }
        int size = packetBuffer.remaining();
        this.renderer.writeSampleData(packetBuffer, size);
        this.renderer.commitSample(timestamp, 1, size, 0, null);
    }

    private void resetTracker() {
        StateChecks.checkStateNotNull(this.tracker);
        Casts.castNonNull(this.renderer);
    }
}
