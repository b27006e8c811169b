package o;

import com.fentavio.storyly.exoplayer2.decoder.DecoderInputBuffer;

/**
 * {@link SampleSource} that does not read data into the input buffer.
 */
public final class EndOfStreamReader implements SampleSource {

  /**
   * Always ready and never fails, so callers never wait on this source.
   */
  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void throwIfFailed() {
    // Do nothing.
  }

  @Override
  public int skip(long positionUs) {
    return 0;
  }

  /**
   * Never writes sample data; it only sets a flag on the buffer.
   */
  @Override
  public int readData(
      InputFormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    buffer.ah$b(4);
    return -4;
  }
}
