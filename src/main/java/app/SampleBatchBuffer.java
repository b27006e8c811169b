package app;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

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
  public void valueOf() {
    // lastTimeUs and the first timestamp are left as they are, but are only meaningful once
    // hasSamples() is true again.
    super.valueOf();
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
    return InstrumentAction;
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
    Checks.checkArgument(!sample.invoke());
    Checks.checkArgument(!sample.ag$a());
    Checks.checkArgument(!sample.HaptikSDK$a());
    if (!canAppend(sample)) {
      return false;
    }
    // Only the first sample of a batch sets the first timestamp.
    if (count++ == 0) {
      InstrumentAction = sample.InstrumentAction;
      if (sample.HaptikSDK$b()) {
        ah$b(1);
      }
    }
    if (sample.ah$a()) {
      ah$b(Integer.MIN_VALUE);
    }
    if (sample.valueOf != null) {
      values(sample.valueOf.remaining());
      valueOf.put(sample.valueOf);
    }
    lastTimeUs = sample.InstrumentAction;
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
    if (sample.ah$a() != ah$a()) {
      return false;
    }
    // Null data on either side never blocks. Example: at position 3,000,000, a 100,000-byte sample
    // is refused, since 3,100,000 > 3,072,000.
    Buffer sampleData = sample.valueOf;
    // Keeps the batched data within 3,072,000 bytes.
    return sampleData == null
        || valueOf == null
        || valueOf.position() + sampleData.remaining() <= 3072000;
  }
}
