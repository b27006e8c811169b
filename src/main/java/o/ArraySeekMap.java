/*
 * Maps playback time to byte positions using two parallel arrays of sample times and offsets, and
 * answers seek queries by binary search over the times. The constructor fixes the arrays once.
 * getSeekPoints then brackets a requested time with the nearest entry at or before it and, when
 * that is not an exact hit, the entry after it.
 */
package o;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class ArraySeekMap implements SeekMap {
    private final long[] offsets;
    private final long[] timesUs;
    private final long durationUs;
    private final boolean seekable;

    public ArraySeekMap(long[] offsets, long[] timesUs, long durationUs) {
        // Both arrays must pair up entry for entry; unequal lengths fail the assertion.
        Assertions.checkArgument(offsets.length == timesUs.length);
        int length = timesUs.length;
        this.seekable = length > 0;
        if (this.seekable && timesUs[0] > 0L) {
            // Keep index 0 as a zero entry so seeks before the first point resolve to the start
            this.offsets = new long[length + 1];
            this.timesUs = new long[length + 1];
            System.arraycopy(offsets, 0, this.offsets, 1, length);
            System.arraycopy(timesUs, 0, this.timesUs, 1, length);
        } else {
            this.offsets = offsets;
            this.timesUs = timesUs;
        }

        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return this.seekable;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (!this.seekable) {
            return new SeekMap.SeekPoints(SeekPoint.START);
        } else {
            // Finds the last time not above timeUs; the flags make an exact match count and clamp
            // to index 0 when timeUs comes before every entry. Example: times {0, 1000, 2000} and
            // 1500 give index 1, so the points are 1000 and 2000.
            int targetIndex = Util.binarySearchFloor(this.timesUs, timeUs, true, true);
            SeekPoint seekPoint = new SeekPoint(this.timesUs[targetIndex], this.offsets[targetIndex]);
            // An exact hit, or the last entry with nothing after it, yields a single point.
            if (seekPoint.timeUs != timeUs && targetIndex != this.timesUs.length - 1) {
                SeekPoint nextSeekPoint = new SeekPoint(this.timesUs[targetIndex + 1], this.offsets[targetIndex + 1]);
                return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
            } else {
                return new SeekMap.SeekPoints(seekPoint);
            }
        }
    }
}
