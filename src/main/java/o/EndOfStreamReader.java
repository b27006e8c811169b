package o;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

/**
 * {@link SampleSource} that does not read data into the input buffer.
 */
public final class EndOfStreamReader implements SampleStream {

  /**
   * Always ready and never fails, so callers never wait on this source.
   */
  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() {
    // Do nothing.
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }

  /**
   * Never writes sample data; it only sets a flag on the buffer.
   */
  @Override
  public int readData(
      FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    buffer.setFlags(4);
    return -4;
  }
}
