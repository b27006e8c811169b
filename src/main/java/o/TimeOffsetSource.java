package o;

// Forwards to another output, shifting every position in the position map by a fixed offset.
public final class TimeOffsetSource implements StreamOutput {

    /**
     * Added to every position from the wrapped map; times are passed through unchanged.
     */
    private final long offset;
    private final StreamOutput delegate;

    public TimeOffsetSource(long offset, StreamOutput delegate) {
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public OutputChannel openChannel(int minByteCount, int options) {
        return delegate.openChannel(minByteCount, options);
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public void setPositionMap(PositionMap sink) {
        // The delegate only ever sees a wrapper; seekability and duration come straight from the
        // given sink.
        delegate.setPositionMap(new PositionMap() {
            @Override
            public boolean isSeekable() {
                return sink.isSeekable();
            }

            @Override
            public long getDuration() {
                return sink.getDuration();
            }

            @Override
            public PointPair getPoints(long byteCount) {
                PointPair span = sink.getPoints(byteCount);
                // Only positions move: with offset 100, a point at time 5 and position 20 becomes
                // time 5, position 120.
                return new PointPair(new MapPoint(span.first.time, span.first.position + offset),
                        new MapPoint(span.second.time, span.second.position + offset));
            }
        });
    }
}
