package o;

public final class DiscardingOutput implements MediaOutput {
    @Override
    public TrackSink track(int id, int type) {
        // Each track gets its own ChunkReader, so tracks never share a buffer.
        return new ChunkReader();
    }

    @Override
    public void onHeaders(StreamHeaders headers) {
    }

    @Override
    public void close() {
    }
}
