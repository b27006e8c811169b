package o;

import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * Holds parallel per-sample arrays: index i of offsets, sampleFlags, timesUs and flags all
 * describe the same sample.
 */
final class SampleTable {

  public final Track info;
  public final int index;
  public final int sampleCount;
  public final long[] timesUs;
  public final long[] offsets;
  public final int[] sampleFlags;
  public final int[] flags;
  public final long durationUs;

  public SampleTable(
      Track info,
      long[] offsets,
      int[] sampleFlags,
      int index,
      long[] timesUs,
      int[] flags,
      long durationUs) {
    // Every array must have the same length as timesUs, which lets sampleCount be taken from any
    // one of them.
    Assertions.checkArgument(sampleFlags.length == timesUs.length);
    Assertions.checkArgument(offsets.length == timesUs.length);
    Assertions.checkArgument(flags.length == timesUs.length);
    this.info = info;
    this.offsets = offsets;
    this.sampleFlags = sampleFlags;
    this.index = index;
    this.timesUs = timesUs;
    this.flags = flags;
    this.durationUs = durationUs;
    sampleCount = offsets.length;

    // Set the last sample flag.
    if (flags.length > 0) {
      // This modifies the caller's flags array in place. An empty table is left unmarked.
      flags[flags.length - 1] |= 0x20000000;
    }
  }

  /**
   * Returns the index of the synchronization sample before or at {@code timeUs}. If no such
   * synchronization sample exists, -1 is returned.
   *
   * @param timeUs A time in microseconds.
   * @return The index of the synchronization sample, or -1.
   */
  public int previousSyncSample(long timeUs) {
    // Bit 0x1 of flags marks a sync sample. The scan walks backwards from the search result and
    // gives -1 if it passes index 0.
    for (int i = Util.binarySearchFloor(timesUs, timeUs, true, false);
        i >= 0;
        i--) {
      if ((flags[i] & 1) != 0) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the synchronization sample after or at {@code timeUs}. If no such
   * synchronization sample exists, -1 is returned.
   *
   * @param timeUs A time in microseconds.
   * @return The index of the synchronization sample, or -1.
   */
  public int nextSyncSample(long timeUs) {
    // Scans forward from the search result. It gives -1 if no later flags entry has bit 0x1 set.
    for (int i = Util.binarySearchCeil(timesUs, timeUs, true, false);
        i < timesUs.length;
        i++) {
      if ((flags[i] & 1) != 0) {
        return i;
      }
    }
    return -1;
  }
}
