/*
 * Seek map for a constant-bitrate stream that converts between byte offsets and microsecond times
 * with linear arithmetic. The constructor precomputes the remaining length and the reported
 * duration. getSeekPoints aligns a requested time to a block boundary with alignedOffset, converts
 * it back with bytesForTime, and may add the next block as a second point.
 */
package o;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public class FixedBitrateSeekMap implements SeekMap
{
	private final long durationUs;
	private final long startUs;
	private final int blockSize;
	private final long remainingUs;
	private final int bitrate;
	private final boolean unbounded;
	private final long totalBytes;
	
	public FixedBitrateSeekMap(long duration, long start, int bitrateValue, int size, boolean unboundedValue)
	{
		this.durationUs = duration;
		this.startUs = start;
		// -1 means no block size; using 1 keeps the divide-then-multiply in alignedOffset defined
		// and byte-exact.
		if (size == -1) {
			size = 1;
		}
		this.blockSize = size;
		this.bitrate = bitrateValue;
		this.unbounded = unboundedValue;
		// With an unknown length the map is seekable only when unbounded is set, and getDurationUs
		// returns a fixed sentinel.
		if (duration == -1L)
		{
			this.remainingUs = -1L;
			this.totalBytes = -9223372036854775807L;
		}
		else
		{
			this.remainingUs = (duration - start);
			this.totalBytes = computeBytes(duration, start, bitrateValue);
		}
	}
	
	public long bytesForTime(long position)
	{
		return computeBytes(position, this.startUs, this.bitrate);
	}
	
	@Override
	public boolean isSeekable()
	{
		long remaining = this.remainingUs;
		boolean seekable = true;
		if ((remaining == -1L) && (!this.unbounded)) {
			seekable = false;
		}
		return seekable;
	}
	
	@Override
	public SeekMap.SeekPoints getSeekPoints(long position)
	{
		if ((this.remainingUs == -1L) && (!this.unbounded)) {
			return new SeekMap.SeekPoints(new SeekPoint(0L, this.startUs));
		}
		long offset = alignedOffset(position);
		long time = bytesForTime(offset);
		SeekPoint point = new SeekPoint(time, offset);
		// The next block is added as an upper bracket only when the aligned point lands before the
		// request and the next offset is still below durationUs.
		if ((this.remainingUs != -1L) && (time < position))
		{
			long nextOffset = this.blockSize + offset;
			if (nextOffset < this.durationUs) {
				return new SeekMap.SeekPoints(point, new SeekPoint(bytesForTime(nextOffset), nextOffset));
			}
		}
		return new SeekMap.SeekPoints(point);
	}
	
	@Override
	public long getDurationUs()
	{
		return this.totalBytes;
	}
	
	private static long computeBytes(long end, long start, int bitrateValue)
	{
		// Example: 1000 bytes past start at bitrate 8000 gives 1000 * 8 * 1000000 / 8000 = 1000000
		// microseconds. Positions before start give 0.
		return Math.max(0L, end - start) * 8L * 1000000L / bitrateValue;
	}
	
	private long alignedOffset(long time)
	{
		// Example: time 1000000, bitrate 8000 and blockSize 100 give 1000 bytes, already a
		// multiple of 100. With remainingUs 5000 the clamp keeps min(1000, 4900) = 1000, and then
		// startUs is added.
		long aligned = time * this.bitrate / 8000000L / this.blockSize * this.blockSize;
		long remaining = this.remainingUs;
		long clamped = aligned;
		if (remaining != -1L) {
			clamped = Math.min(aligned, remaining - this.blockSize);
		}
		return this.startUs + Math.max(clamped, 0L);
	}
}
