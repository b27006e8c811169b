/*
 * Subtitle made of WebVTT cues that answers time queries from two arrays built once in the
 * constructor. timesUs keeps each cue's start and end at indices 2i and 2i+1 for getCues, while
 * sortedTimes holds the same times in order for the event-time methods. getCues picks the cues
 * active at a time and gives cues without a set line successive line numbers.
 */
package o;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class CueTimeline implements Subtitle {
    private final List<WebvttCueInfo> cues;
    private final long[] sortedTimes;
    private final long[] timesUs;

    public CueTimeline(List<WebvttCueInfo> list) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(list));
        this.timesUs = new long[(list.size() * 2)];
        for (int i = 0; i < list.size(); i++) {
            WebvttCueInfo timedCue = list.get(i);
            int i2 = i * 2;
            this.timesUs[i2] = timedCue.startTimeUs;
            this.timesUs[i2 + 1] = timedCue.endTimeUs;
        }
        long[] jArr = this.timesUs;
        // The sorted copy keeps duplicates, so two cues sharing a boundary give two equal event
        // times.
        this.sortedTimes = Arrays.copyOf(jArr, jArr.length);
        Arrays.sort(this.sortedTimes);
    }

    private static int compareByStartTime(WebvttCueInfo timedCue, WebvttCueInfo timedCue2) {
        return Long.compare(timedCue.startTimeUs, timedCue2.startTimeUs);
    }

    @Override // Subtitle
    public int getNextEventTimeIndex(long j) {
        // Finds the first time strictly after j: with times 0, 1000, 1000, 2000 and j = 1000 the
        // index is 3; past the last time the search gives the array length, which is reported as
        // -1.
        int index = Util.binarySearchCeil(this.sortedTimes, j, false, false);
        if (index < this.sortedTimes.length) {
            return index;
        }
        return -1;
    }

    @Override // Subtitle
    public int getEventTimeCount() {
        return this.sortedTimes.length;
    }

    @Override // Subtitle
    public long getEventTime(int i) {
        ArgumentChecks.checkArgument(i >= 0);
        ArgumentChecks.checkArgument(i < this.sortedTimes.length);
        return this.sortedTimes[i];
    }

    @Override // Subtitle
    public List<Cue> getCues(long j) {
        ArrayList<Cue> arrayList = new ArrayList<>();
        ArrayList<WebvttCueInfo> arrayList2 = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            long[] jArr = this.timesUs;
            int i2 = i * 2;
            // Start is inclusive and end exclusive, so a cue ending exactly at j is not returned.
            if (jArr[i2] <= j && j < jArr[i2 + 1]) {
                WebvttCueInfo timedCue = this.cues.get(i);
                if (timedCue.cue.line == -3.4028235E38f) {
                    arrayList2.add(timedCue);
                } else {
                    arrayList.add(timedCue.cue);
                }
            }
        }
        // Cues without a set line are put on successive lines, ordered by start time.
        Collections.sort(arrayList2, CueTimeline::compareByStartTime);
        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
            // The earliest-starting cue gets line -1, the next -2, and so on.
            arrayList.add(((WebvttCueInfo) arrayList2.get(i3)).cue.buildUpon().setLine((-1) - i3, 1).build());
        }
        return arrayList;
    }
}
