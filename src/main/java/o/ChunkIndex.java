/*
 * Seek map over media chunks held as parallel arrays of sizes, byte offsets, start times and
 * durations, indexed together by chunk. The total duration is fixed at construction, and a seek
 * lookup picks a chunk by binary search and returns its offset, plus the following chunk's when
 * needed.
 */
package o;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    public final int length;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] durationsUs;
    public final long[] timesUs;
    private final long totalDurationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] timesUs, long[] durationsUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.timesUs = timesUs;
        this.durationsUs = durationsUs;
        this.length = sizes.length;
        // The end of the last chunk gives the total: start times {0, 5000} with durations {5000,
        // 3000} yield 8000, and an empty index has duration 0.
        int i = this.length;
        if (i > 0) {
            long last = timesUs[i - 1];
            this.totalDurationUs = last + durationsUs[i - 1];
        } else {
            this.totalDurationUs = 0;
        }
    }

    public int findIndex(long timeUs) {
        return Util.binarySearchFloor(this.durationsUs, timeUs, true, true);
    }

    @Override // SeekMap
    public long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override // SeekMap
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int index = findIndex(timeUs);
        SeekPoint position = new SeekPoint(this.durationsUs[index], this.offsets[index]);
        // One point is enough when it already reaches the requested time or no later chunk exists;
        // otherwise the next chunk is added as the second point.
        if (position.timeUs >= timeUs || index == this.length - 1) {
            return new SeekMap.SeekPoints(position);
        }
        return new SeekMap.SeekPoints(position, new SeekPoint(this.durationsUs[index + 1], this.offsets[index + 1]));
    }

    public String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.durationsUs) + ", durationsUs=" + Arrays.toString(this.timesUs) + ")";
    }

    @Override // SeekMap
    public boolean isSeekable() {
        return true;
    }
}
