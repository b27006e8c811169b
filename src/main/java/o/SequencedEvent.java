package o;

public abstract class SequencedEvent extends LoadableUnit {
    public final long lastSequence;

    public SequencedEvent(SourceHandle source, SourceSpec spec, TrackFormat format, int reason, Object data, long startTime, long endTime, long sequence) {
        super(source, spec, 1, format, reason, data, startTime, endTime);
        this.lastSequence = sequence;
    }

    /**
     * -1 means no sequence is known, and that stays -1 instead of becoming 0.
     */
    public long getNextSequence() {
        return this.lastSequence != -1L ? this.lastSequence + 1L : -1L;
    }
}
