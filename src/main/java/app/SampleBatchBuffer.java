package app;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.Buffer;

/**
 * Packs several samples into one input buffer, limited by sample count, total bytes and matching
 * state.
 */
public final class SampleBatchBuffer extends DecoderInputBuffer {

  private int count;
  private long lastTimeUs; // lastTimeUs only holds a valid value if hasSamples() returns {@code true}.

  private int maxCount;

  public SampleBatchBuffer() {
    super(2);
    // By default at most 32 samples are batched.
    maxCount = 32;
  }

  /**
   * Clears the buffer and resets the sample count.
   */
  @Override
  public void clear() {
    // lastTimeUs and the first timestamp are left as they are, but are only meaningful once
    // hasSamples() is true again.
    super.clear();
    count = 0;
  }

  /**
   * Set the maximum number of samples that will be retained in this buffer.
   *
   * @param maxCount The maximum number of samples that will be retained in this buffer.
   */
  public void setMaxCount(int maxCount) {
    Checks.checkArgument(maxCount > 0);
    this.maxCount = maxCount;
  }

  /**
   * Returns the first timestamp of the contained samples.
   * <p>
   * This method should not be called if the queue is empty.
   */
  public long getFirstTimeUs() {
    // This is set from the first sample appended after a clear.
    return timeUs;
  }

  /**
   * Returns the last timestamp of the contained samples.
   * <p>
   * This method should not be called if the queue is empty.
   */
  public long getLastTimeUs() {
    return lastTimeUs;
  }

  /**
   * Returns the number of samples contained in the buffer.
   */
  public int getCount() {
    return count;
  }

  /**
   * Returns whether the buffer contains at least one sample.
   */
  public boolean hasSamples() {
    return count > 0;
  }

  /**
   * Attempts to append the {@code sample} to the buffer.
   *
   * @param sample The sample to append.
   * @return Whether the sample was successfully appended.
   */
  public boolean append(DecoderInputBuffer sample) {
    // A sample failing any of these checks throws instead of returning false.
    Checks.checkArgument(!sample.isEncrypted());
    Checks.checkArgument(!sample.hasSupplementalData());
    Checks.checkArgument(!sample.isEndOfStream());
    if (!canAppend(sample)) {
      return false;
    }
    // Only the first sample of a batch sets the first timestamp.
    if (count++ == 0) {
      timeUs = sample.timeUs;
      if (sample.isKeyFrame()) {
        setFlags(1);
      }
    }
    if (sample.isDecodeOnly()) {
      setFlags(Integer.MIN_VALUE);
    }
    if (sample.data != null) {
      ensureSpaceForWrite(sample.data.remaining());
      data.put(sample.data);
    }
    lastTimeUs = sample.timeUs;
    return true;
  }

  /**
   * Returns whether the buffered samples can be appended to from the given buffer.
   *
   * @param sample The sample to append.
   * @return Whether the samples can be appended to.
   */
  private boolean canAppend(DecoderInputBuffer sample) {
    // An empty buffer accepts any sample, whatever its size.
    if (!hasSamples()) {
      return true;
    }
    if (count >= maxCount) {
      return false;
    }
    if (sample.isDecodeOnly() != isDecodeOnly()) {
      return false;
    }
    // Null data on either side never blocks. Example: at position 3,000,000, a 100,000-byte sample
    // is refused, since 3,100,000 > 3,072,000.
    Buffer sampleData = sample.data;
    // Keeps the batched data within 3,072,000 bytes.
    return sampleData == null
        || data == null
        || data.position() + sampleData.remaining() <= 3072000;
  }
}
