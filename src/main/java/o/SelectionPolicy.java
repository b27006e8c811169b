/*
 * Adaptive track selection that picks, among a group's tracks, the first one whose bitrate fits an
 * estimated share of the measured bandwidth. The Factory first builds, across all definitions, a
 * piecewise-linear table of Points that maps total allocated bitrate to each adaptive definition's
 * own share. Every policy then maps its own bandwidth estimate through that table before comparing
 * track bitrates. updateSelectedIndex adds hysteresis based on buffered time, so the selection
 * does not switch up or down too eagerly. evaluateQueueSize decides how many queued chunks to keep
 * once a better track is preferred.
 */
package o;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.MultimapBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionPolicy extends BaseSelection {
    private final BandwidthMeter bandwidthMeter;
    private final float bandwidthFraction;
    private final float timeMultiplier;
    /**
     * Upper bound, in microseconds, for the value computeDuration returns.
     */
    private final long maxDurationUs;
    private final long maxDurationForQualityDecreaseUs;
    /**
     * Queued chunks starting less than this far ahead are always kept; it is the larger of the two
     * millisecond arguments scaled to microseconds, e.g. max(10000, 25000) → 25,000,000.
     */
    private final long minBufferUs;
    private final int maxWidth;
    private final int maxHeight;
    /**
     * Interpolation table mapping total allocated bytes to this selection's share; built by
     * Factory.buildPoints and empty when this selection has a single track.
     */
    private final ImmutableList<Point> points;
    private final Clock clock;
    private float speed;
    private int selectedIndex;
    /**
     * 0 means nothing has been chosen yet; the first update sets 1, and a change of track sets 3.
     */
    private int selectedReason;
    /**
     * Time of the last queue evaluation; the unset sentinel forces the next shouldEvaluate to
     * return true.
     */
    private long lastUpdateTimeUs;
    private Chunk currentChunk;

    protected SelectionPolicy(final TrackGroup group, final int[] array, final int reason, final BandwidthMeter bandwidthMeter, final long n, final long millis, final long minBufferMs, final int maxWidth, final int maxHeight, final float bandwidthFraction, final float timeMultiplier, final List<Point> list, final Clock clock) {
        super(group, array, (byte) 0);
        final long max = (minBufferMs >= n) ? minBufferMs : n;
        this.bandwidthMeter = bandwidthMeter;
        this.maxDurationUs = n * 1000L;
        this.maxDurationForQualityDecreaseUs = millis * 1000L;
        this.minBufferUs = max * 1000L;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.bandwidthFraction = bandwidthFraction;
        this.timeMultiplier = timeMultiplier;
        this.points = ImmutableList.copyOf(list);
        this.clock = clock;
        this.speed = 1.0f;
        this.selectedReason = 0;
        this.lastUpdateTimeUs = -9223372036854775807L;
    }

    @Override
    public void reset() {
        // Clearing both values makes the next evaluateQueueSize run a full evaluation.
        this.lastUpdateTimeUs = -9223372036854775807L;
        this.currentChunk = null;
    }

    @Override
    public void disable() {
        this.currentChunk = null;
    }

    @Override
    public void setSpeed(final float speed) {
        this.speed = speed;
    }

    @Override
    public void updateSelectedIndex(final long n, final long n2, final long n3, final List<? extends Chunk> list, final BufferedRange[] array) {
        final long now = this.clock.now();
        final long bufferedDurationUs = this.getBufferedDurationUs(array, list);
        int selectedReason = this.selectedReason;
        if (selectedReason == 0) {
            this.selectedReason = 1;
            this.selectedIndex = this.determineIdealIndex(now, bufferedDurationUs);
            return;
        }
        int selectedIndex = this.selectedIndex;
        int formatIndex;
        if (list.isEmpty()) {
            formatIndex = -1;
        }
        else {
            // -1 when the last chunk's format is not one of this selection's tracks; the stored
            // index and reason are then kept as the base.
            formatIndex = this.indexOf(((Chunk) ListUtil.last(list)).format);
        }
        if (formatIndex != -1) {
            selectedReason = ((Chunk) ListUtil.last(list)).trackReason;
            selectedIndex = formatIndex;
        }
        int determineIdealIndex = this.determineIdealIndex(now, bufferedDurationUs);
        if (!this.isBlacklisted(selectedIndex, now)) {
            final Format format = this.getFormat(selectedIndex);
            final Format format2 = this.getFormat(determineIdealIndex);
            // Time budget derived from n3 and the buffer length, capped at maxDurationUs; it
            // decides whether there is enough buffer to switch up.
            final long duration = this.computeDuration(n3, bufferedDurationUs);
            // Keep the current track while switching up is premature or switching down is not yet needed.
            if ((format2.bitrate > format.bitrate && n2 < duration) || (format2.bitrate < format.bitrate && n2 >= this.maxDurationForQualityDecreaseUs)) {
                determineIdealIndex = selectedIndex;
            }
        }
        // A real change of track is marked with reason 3; otherwise the reason of the chunk-based
        // or stored selection is kept.
        this.selectedReason = ((determineIdealIndex != selectedIndex) ? 3 : selectedReason);
        this.selectedIndex = determineIdealIndex;
    }

    @Override
    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public int getSelectedReason() {
        return this.selectedReason;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int evaluateQueueSize(final long n, final List<? extends Chunk> list) {
        final long now = this.clock.now();
        if (!this.shouldEvaluate(now, list)) {
            return list.size();
        }
        this.lastUpdateTimeUs = now;
        Chunk currentChunk;
        if (list.isEmpty()) {
            currentChunk = null;
        }
        else {
            currentChunk = ListUtil.last(list);
        }
        // Remembered so that shouldEvaluate can spot a new last chunk.
        this.currentChunk = currentChunk;
        if (list.isEmpty()) {
            return 0;
        }
        final int size = list.size();
        // Distance from n to the start of the last chunk, adjusted for speed by TimeUtil.scale; if
        // even the last chunk is close, nothing is discarded.
        final long lastStartDelayUs = TimeUtil.scale(list.get(size - 1).startTimeUs - n, this.speed);
        final long minDurationUs = this.getMinBufferUs();
        if (lastStartDelayUs < minDurationUs) {
            return size;
        }
        final Format format = this.getFormat(this.determineIdealIndex(now, this.getChunkDurationUs(list)));
        for (int i = 0; i < size; ++i) {
            final Chunk chunk = list.get(i);
            final Format format2 = chunk.format;
            // Discards from the first chunk that is far enough ahead and whose format is worse
            // than the ideal one. Such a format has a lower bitrate and a smaller height, and
            // known dimensions within maxWidth × maxHeight.
            if (TimeUtil.scale(chunk.startTimeUs - n, this.speed) >= minDurationUs && format2.bitrate < format.bitrate && format2.height != -1 && format2.height <= this.maxHeight && format2.width != -1 && format2.width <= this.maxWidth && format2.height < format.height) {
                return i;
            }
        }
        return size;
    }

    protected boolean shouldEvaluate(final long n, final List<? extends Chunk> list) {
        // Re-evaluate when never evaluated, when at least 1000 clock units have passed, or when
        // the last queued chunk differs from the one remembered.
        return this.lastUpdateTimeUs == -9223372036854775807L || n - this.lastUpdateTimeUs >= 1000L || (!list.isEmpty() && !ListUtil.last((List)list).equals(this.currentChunk));
    }

    protected long getMinBufferUs() {
        return this.minBufferUs;
    }

    /**
     * Tracks are scanned in index order, and the first one not blacklisted whose bitrate fits is
     * returned. Otherwise the result is the last eligible index, or 0 if every track is
     * blacklisted. Passing Long.MIN_VALUE as n ignores the blacklist.
     */
    private int determineIdealIndex(final long n, final long n2) {
        final long interpolateBytes = this.interpolateBytes(n2);
        int lowestIndex = 0;
        for (int i = 0; i < this.length; ++i) {
            if (n == Long.MIN_VALUE || !this.isBlacklisted(i, n)) {
                if (this.fitsBandwidth(this.getFormat(i).bitrate, interpolateBytes)) {
                    return i;
                }
                lowestIndex = i;
            }
        }
        return lowestIndex;
    }

    private long computeDuration(final long n, final long n2) {
        if (n == -9223372036854775807L) {
            return this.maxDurationUs;
        }
        // Example: n = 20,000,000, n2 = 4,000,000 and timeMultiplier 0.75 give 12,000,000, which
        // is then capped to a maxDurationUs of 10,000,000.
        return Math.min((long)(((n2 != -9223372036854775807L) ? (n - n2) : n) * this.timeMultiplier), this.maxDurationUs);
    }

    private long getBufferedDurationUs(final BufferedRange[] array, final List<? extends Chunk> list) {
        // The range at the current index is preferred; the length check keeps a short array from
        // being indexed out of bounds.
        if (this.selectedIndex < array.length && array[this.selectedIndex].isValid()) {
            final BufferedRange range = array[this.selectedIndex];
            return range.getEndUs() - range.getStartUs();
        }
        for (final BufferedRange range : array) {
            if (range.isValid()) {
                return range.getEndUs() - range.getStartUs();
            }
        }
        // With no valid range, the duration of the last queued chunk is used, which may be the
        // unset sentinel.
        return this.getChunkDurationUs(list);
    }

    private static long getChunkDurationUs(final List<? extends Chunk> list) {
        long n;
        if (list.isEmpty()) {
            n = -9223372036854775807L;
        }
        else {
            final Chunk last = ListUtil.last(list);
            if (last.startTimeUs != -9223372036854775807L && last.endTimeUs != -9223372036854775807L) {
                n = last.endTimeUs - last.startTimeUs;
            }
            else {
                n = -9223372036854775807L;
            }
        }
        return n;
    }

    // Linear interpolation of the allocated bandwidth between the two surrounding points.
    private long interpolateBytes(final long n) {
        final long estimateBitrate = this.estimateBitrate(n);
        if (this.points.isEmpty()) {
            return estimateBitrate;
        }
        int i;
        // Stops at the first point at or above the estimate, but never past the last point, so
        // estimates beyond the table extrapolate from the final segment. Example with points
        // (0,0), (1000,400), (3000,1000) and an estimate of 2000: i = 2, fraction 0.5, result 400
        // + 300 = 700.
        for (i = 1; i < this.points.size() - 1 && this.points.get(i).totalBytes < estimateBitrate; ++i) {}
        final Point previous = this.points.get(i - 1);
        final Point next = this.points.get(i);
        final float fraction = (float)(estimateBitrate - previous.totalBytes) / (next.totalBytes - previous.totalBytes);
        return previous.trackBytes + (long)(fraction * (next.trackBytes - previous.trackBytes));
    }

    private long estimateBitrate(final long n) {
        final long bitrate = (long)(this.bandwidthMeter.getBitrateEstimate() * this.bandwidthFraction);
        final long timeToFirstByteEstimateUs = this.bandwidthMeter.getTimeToFirstByteEstimateUs();
        if (timeToFirstByteEstimateUs == -9223372036854775807L || n == -9223372036854775807L) {
            return (long)(bitrate / this.speed);
        }
        final float durationUs = n;
        // Scales the bitrate by the share of the chunk time left after the first-byte delay.
        // Example: 1,000,000 × max(2,000,000/1 − 500,000, 0) / 2,000,000 = 750,000; a delay longer
        // than the chunk yields 0.
        return (long)(bitrate * Math.max(durationUs / this.speed - timeToFirstByteEstimateUs, 0.0f) / durationUs);
    }

    /**
     * Builds one Point list per definition, where only adaptive ones (more than one track) get a
     * list and others get an empty list. All definitions start at their lowest bitrate, and one
     * definition at a time then steps up a track in orderByQuality order, each step recording a
     * Point. The last step doubles each adaptive definition's top bitrate to give a final
     * extrapolation point.
     */
    private static ImmutableList<ImmutableList<Point>> buildPoints(final TrackSelection.Definition[] array) {
        final ArrayList<ImmutableList.Builder<Point>> list = new ArrayList<ImmutableList.Builder<Point>>();
        for (int i = 0; i < array.length; ++i) {
            final TrackSelection.Definition definition = array[i];
            if (definition == null || definition.tracks.length <= 1) {
                list.add(null);
            }
            else {
                final ImmutableList.Builder<Point> immutableBuilder = ImmutableList.builder();
                immutableBuilder.add(new Point(0L, 0L));
                list.add(immutableBuilder);
            }
        }
        final long[][] sizesOf = sizesOf(array);
        final int[] array2 = new int[sizesOf.length];
        final long[] array3 = new long[sizesOf.length];
        for (int j = 0; j < sizesOf.length; ++j) {
            // Definitions that are null have no sizes and count as 0 toward the total;
            // single-track ones still add their bitrate to the total.
            array3[j] = ((sizesOf[j].length == 0) ? 0L : sizesOf[j][0]);
        }
        addCumulative(list, array3);
        final ImmutableList<Integer> order = orderByQuality(sizesOf);
        for (int k = 0; k < order.size(); ++k) {
            final int intValue = order.get(k);
            final long[] array4 = sizesOf[intValue];
            // Each adaptive definition with k tracks appears k − 1 times in order, so this counter
            // reaches at most k − 1 and stays inside array4.
            final int n = ++array2[intValue];
            array3[intValue] = array4[n];
            addCumulative(list, array3);
        }
        for (int l = 0; l < array.length; ++l) {
            if (list.get(l) != null) {
                final long[] array5 = array3;
                final int n2 = l;
                array5[n2] *= 2L;
            }
        }
        addCumulative(list, array3);
        final ImmutableList.Builder builder = ImmutableList.builder();
        for (int n3 = 0; n3 < list.size(); ++n3) {
            final ImmutableList.Builder<Point> immutableBuilder2 = list.get(n3);
            builder.add((immutableBuilder2 == null) ? ImmutableList.of() : immutableBuilder2.build());
        }
        return (ImmutableList<ImmutableList<Point>>)builder.build();
    }

    /**
     * Per definition, the bitrates of its selected tracks sorted ascending; a null definition gets
     * an empty array.
     */
    private static long[][] sizesOf(final TrackSelection.Definition[] array) {
        final long[][] array2 = new long[array.length][];
        for (int i = 0; i < array.length; ++i) {
            final TrackSelection.Definition definition = array[i];
            if (definition == null) {
                array2[i] = new long[0];
            }
            else {
                array2[i] = new long[definition.tracks.length];
                for (int j = 0; j < definition.tracks.length; ++j) {
                    array2[i][j] = (long)definition.group.getFormat(definition.tracks[j]).bitrate;
                }
                Arrays.sort(array2[i]);
            }
        }
        return array2;
    }

    private static ImmutableList<Integer> orderByQuality(final long[][] array) {
        final ListMultimap forMap = MultimapBuilder.valueOf().Instrument().values();
        for (int i = 0; i < array.length; ++i) {
            if (array[i].length > 1) {
                final double[] array2 = new double[array[i].length];
                for (int j = 0; j < array[i].length; ++j) {
                    // A bitrate of -1 becomes 0 in log space instead of calling Math.log on a
                    // negative value.
                    array2[j] = ((array[i][j] == -1L) ? 0.0 : Math.log((double)array[i][j]));
                }
                final int n = array2.length - 1;
                final double n2 = array2[n] - array2[0];
                for (int k = 0; k < n; ++k) {
                    // Key is the midpoint of two adjacent log bitrates as a fraction of the
                    // definition's log span. Example: bitrates 100, 1000, 10000 give keys 0.25 and
                    // 0.75; a zero span gives 1.0.
                    forMap.put(Double.valueOf((n2 != 0.0) ? (((array2[k] + array2[k + 1]) * 0.5 - array2[0]) / n2) : 1.0), i);
                }
            }
        }
        // The upgrade order is the order in which forMap.values() yields the definition indices.
        return ImmutableList.copyOf(forMap.values());
    }

    /**
     * Appends to every adaptive builder a Point of (sum of all current sizes, that definition's
     * own size). Example: sizes {500, 2000, 0} add (2500, 500) to builder 0 and (2500, 2000) to
     * builder 1 if both are non-null.
     */
    private static void addCumulative(final List<ImmutableList.Builder<Point>> builders, final long[] sizes) {
        long total = 0L;
        for (int i = 0; i < sizes.length; ++i) {
            total += sizes[i];
        }
        for (int j = 0; j < builders.size(); ++j) {
            final ImmutableList.Builder<Point> builder = builders.get(j);
            if (builder != null) {
                builder.add(new Point(total, sizes[j]));
            }
        }
    }

    /**
     * Overridable bandwidth test used by determineIdealIndex; by default a track fits when its
     * bitrate is at most the allocated value.
     */
    protected boolean fitsBandwidth(final int bitrate, final long bandwidth) {
        return bitrate <= bandwidth;
    }

    public static class Factory implements TrackSelection.Factory
    {
        private final int maxDurationMs;
        private final int maxDurationForQualityDecreaseMs;
        private final int minBufferMs;
        private final int maxWidth;
        private final int maxHeight;
        private final float bandwidthFraction;
        private final float timeMultiplier;
        private final Clock clock;

        public Factory() {
            // Defaults are a max duration of 10000 ms, a quality-decrease threshold of 25000 ms, a
            // minimum buffer of 25000 ms and a bandwidth fraction of 0.7.
            this(10000, 25000, 25000, 0.7f);
        }

        public Factory(final int n, final int n2, final int n3, final float n4) {
            // Adds limits of 1279 × 719 for dropping queued chunks, a time multiplier of 0.75 and
            // the system clock.
            this(n, n2, n3, 1279, 719, n4, 0.75f, Clock.SYSTEM);
        }

        public Factory(final int maxDurationMs, final int maxDurationForQualityDecreaseMs, final int minBufferMs, final int maxWidth, final int maxHeight, final float bandwidthFraction, final float timeMultiplier, final Clock clock) {
            this.maxDurationMs = maxDurationMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minBufferMs = minBufferMs;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.bandwidthFraction = bandwidthFraction;
            this.timeMultiplier = timeMultiplier;
            this.clock = clock;
        }

        @Override
        public final TrackSelection[] createTrackSelections(final TrackSelection.Definition[] array, final BandwidthMeter bandwidthMeter) {
            // The Point tables are built once for all definitions, so each policy's share reflects
            // the bitrates of the other definitions too.
            final ImmutableList<ImmutableList<Point>> buildPoints = buildPoints(array);
            final TrackSelection[] array2 = new TrackSelection[array.length];
            for (int i = 0; i < array.length; ++i) {
                final TrackSelection.Definition definition = array[i];
                if (definition != null) {
                    if (definition.tracks.length != 0) {
                        // Null or empty definitions leave a null entry, one track gives a fixed
                        // selection, and more tracks give an adaptive policy with its own Point
                        // list.
                        array2[i] = ((definition.tracks.length == 1) ? new FixedTrackSelection(definition.group, definition.tracks[0], definition.reason) : this.createPolicy(definition.group, definition.tracks, definition.reason, bandwidthMeter, buildPoints.get(i)));
                    }
                }
            }
            return array2;
        }

        protected SelectionPolicy createPolicy(final TrackGroup trackGroup, final int[] array, final int n, final BandwidthMeter bandwidthMeter, final ImmutableList<Point> list) {
            return new SelectionPolicy(trackGroup, array, n, bandwidthMeter, this.maxDurationMs, this.maxDurationForQualityDecreaseMs, this.minBufferMs, this.maxWidth, this.maxHeight, this.bandwidthFraction, this.timeMultiplier, (List<Point>)list, this.clock);
        }
    }

    public static final class Point
    {
        public final long totalBytes;
        public final long trackBytes;

        public Point(final long totalBytes, final long trackBytes) {
            this.totalBytes = totalBytes;
            this.trackBytes = trackBytes;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Point)) {
                return false;
            }
            final Point point = (Point)other;
            if (this.totalBytes != point.totalBytes) {
                return false;
            }
            if (this.trackBytes != point.trackBytes) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both longs are truncated to int before mixing, so hash codes depend only on their
            // low 32 bits.
            return (int)this.totalBytes * 31 + (int)this.trackBytes;
        }
    }
}
