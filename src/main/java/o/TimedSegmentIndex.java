/*
 * Builds a seek table from a table of byte segments that follows an MP3 frame header. It then maps
 * times to byte positions and back by binary search. create reads the frame count and the segment
 * table. timesUs holds evenly spaced entry times, and limitsUs holds the byte position where each
 * entry starts.
 */
package o;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

final class TimedSegmentIndex implements SeekMap {
    private final long endUs;
    private final long[] limitsUs;
    private final long totalUs;
    private final long[] timesUs;

    public static TimedSegmentIndex create(long position, MpegAudioUtil.Header header, ParsableByteArray buffer) {
        buffer.skipBytes(10);
        int frameCount = buffer.readInt();
        // A non-positive frame count yields null.
        if (frameCount <= 0) {
            return null;
        }
        int sampleRate = header.sampleRate;
        // Frames hold 1152 samples at 32000 Hz or more and 576 below that. For example, 1000
        // frames at 44100 Hz give 1000 × 1152 × 1000000 / 44100 microseconds, about 26.12 seconds.
        long totalDurationUs = Util.scaleLargeTimestamp(frameCount, (sampleRate >= 32000 ? 1152 : 576) * 1000000L, sampleRate);
        int entryCount = buffer.readUnsignedShort();
        int scale = buffer.readUnsignedShort();
        int entrySize = buffer.readUnsignedShort();
        buffer.skipBytes(2);
        // Positions are clamped to at least the end of the header frame, which only affects the
        // first entries.
        long minPosition = position + header.frameSize;
        long[] offsets = new long[entryCount];
        long[] times = new long[entryCount];
        for (int i = 0; i < entryCount; i++) {
            // Entry i sits at i/entryCount of the duration; with 100 entries over 26 seconds,
            // entries are 0.26 seconds apart.
            offsets[i] = i * totalDurationUs / entryCount;
            times[i] = Math.max(position, minPosition);
            // Each table entry holds a segment size of 1 to 4 bytes, multiplied by the scale.
            int segmentSize;
            switch (entrySize) {
                case 1:
                    segmentSize = buffer.readUnsignedByte();
                    break;
                case 2:
                    segmentSize = buffer.readUnsignedShort();
                    break;
                case 3:
                    segmentSize = buffer.readUnsignedInt24();
                    break;
                case 4:
                    segmentSize = buffer.readUnsignedIntToInt();
                    break;
                // Other sizes abandon the table and return null.
                default:
                    return null;
            }
            // After the loop, position is the end of the last segment and becomes the data end.
            position += (long) segmentSize * scale;
        }
        return new TimedSegmentIndex(offsets, times, totalDurationUs, position);
    }

    private TimedSegmentIndex(long[] offsets, long[] times, long totalDurationUs, long endUs) {
        this.timesUs = offsets;
        this.limitsUs = times;
        this.totalUs = totalDurationUs;
        this.endUs = endUs;
    }

    @Override // SeekMap
    public SeekPoints getSeekPoints(long timeUs) {
        // The floor search gives the last entry at or before timeUs, or entry 0 if all entries are
        // later. An exact hit or the last entry gives one seek point; otherwise that entry and the
        // next one bracket the time.
        int index = Util.binarySearchFloor(this.timesUs, timeUs, true, true);
        SeekPoint first = new SeekPoint(this.timesUs[index], this.limitsUs[index]);
        if (first.timeUs >= timeUs || index == this.timesUs.length - 1) {
            return new SeekPoints(first);
        }
        SeekPoint second = new SeekPoint(this.timesUs[index + 1], this.limitsUs[index + 1]);
        return new SeekPoints(first, second);
    }

    @Override // o.SeekMap
    public long getTimeUs(long position) {
        // The same floor search over byte positions maps a position back to its entry's time.
        int index = Util.binarySearchFloor(this.limitsUs, position, true, true);
        return this.timesUs[index];
    }

    @Override // SeekMap
    public long getDurationUs() {
        return this.totalUs;
    }

    @Override // o.SeekMap
    public long getDataEndPosition() {
        return this.endUs;
    }

    @Override // SeekMap
    public boolean isSeekable() {
        return true;
    }
}
