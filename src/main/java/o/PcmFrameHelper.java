/*
 * Builds a three-entry list from a PCM config array: the array itself, then two 8-byte
 * native-order longs that hold nanosecond values computed at a fixed rate of 48000 samples per
 * second.
 */
package o;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class PcmFrameHelper {
  private static byte[] toLongBytes(long value) {
    return ByteBuffer.allocate(Long.SIZE / Byte.SIZE)
      .order(ByteOrder.nativeOrder())
      .putLong(value)
      .array();
  }

  public static int getChannelCount(byte[] pcmConfig) {
    // Reads byte 9 as unsigned, giving 0 to 255; the array needs at least 10 bytes.
    return pcmConfig[9] & 0xFF;
  }

  private static long samplesToNanos(long sampleCount) {
    final long ONE_E_9 = 1000 * 1000 * 1000;
    final int DEFAULT_SAMPLE_RATE = 48000;
    // For example, 3840 samples give 3840 * 1e9 / 48000 = 80,000,000 ns, which is 80 ms.
    return sampleCount * ONE_E_9 / DEFAULT_SAMPLE_RATE;
  }

  private static int readLittleEndianShort(byte[] array) {
    // Combines bytes 10 and 11 as an unsigned little-endian short, e.g. 0x38 and 0x01 give 312;
    // the array needs at least 12 bytes.
    return array[10] & 0xff | ((array[11] & 0xff) << 8);
  }

  public static List<byte[]> buildHeader(byte[] pcmConfig) {
    final long SAMPLES_IN_PCM_FRAME = 3840;
    int bytesPerSamplePerChannel = readLittleEndianShort(pcmConfig);
    // The short is converted as a sample count, so 312 becomes 6,500,000 ns.
    long bytesPerFrame = samplesToNanos(bytesPerSamplePerChannel);
    long frameDuration = samplesToNanos(SAMPLES_IN_PCM_FRAME);

    List<byte[]> out = new ArrayList<>(3);
    out.add(pcmConfig);
    out.add(toLongBytes(bytesPerFrame));
    out.add(toLongBytes(frameDuration));

    return out;
  }
}
