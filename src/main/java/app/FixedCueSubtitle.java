package app;

import java.util.List;

/**
 * A subtitle whose cues never change: one event at time 0 and the same list at every time.
 */
final class FixedCueSubtitle implements SubtitleTrack {
    private final List<SubtitleCue> cues;

    public FixedCueSubtitle(List<SubtitleCue> list) {
        this.cues = list;
    }

    @Override
    public List<SubtitleCue> getCues(long timeUs) {
        return this.cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }
}
