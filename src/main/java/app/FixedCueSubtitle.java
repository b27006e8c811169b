/*
 * Subtitle with a single event at time 0, whose cue list is returned for every timestamp. A time
 * before 0 reports index 0 as the next event; any later time reports -1, meaning no further
 * events.
 */
package app;

import java.util.List;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

final class FixedCueSubtitle implements Subtitle {
    private final List<Cue> cues;

    public FixedCueSubtitle(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return this.cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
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
