package o;

final class RelativeDurationSource extends RelativePositionMapper implements PositionMapper {
    public RelativeDurationSource(long length, long offset, FrameAttributes.Header header, boolean allowUnknownLength) {
        super(length, offset, header.rate, header.size, allowUnknownLength);
    }

    @Override
    public long map(long position) {
        return mapRelative(position);
    }

    @Override
    public long getEndPosition() {
        // Always -1, regardless of the length given at construction.
        return -1;
    }
}
