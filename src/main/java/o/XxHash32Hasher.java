/*
 * One-shot 32-bit xxHash: each update hashes its whole range with the seed in a single call, so
 * only one update is allowed between resets. getValue needs a prior update, and reset clears that
 * flag so the hasher can be used again. Single-byte updates are rejected.
 */
package o;

import io.netty.buffer.ByteBuf;
import net.jpountz.xxhash.XXHash32;
import net.jpountz.xxhash.XXHashFactory;

public final class XxHash32Hasher extends StreamingHash32 {
  /**
   * A single hash instance is shared by every hasher; fastestInstance picks the fastest
   * implementation available at runtime.
   */
  private static final XXHash32 XXHASH32 = XXHashFactory.fastestInstance().hash32();

  private final int seed;

  private int value;
  private boolean used;

  public XxHash32Hasher(int seed) {
    this.seed = seed;
  }

  @Override
  public void update(int b) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void update(byte[] b, int offset, int length) {
    // A second update before reset is rejected, because the hash cannot be continued across calls.
    if (used) {
      throw new IllegalStateException();
    }
    value = XXHASH32.hash(b, offset, length, seed);
    used = true;
  }

  @Override
  public void update(ByteBuf data, int offset, int length) {
    if (used) {
      throw new IllegalStateException();
    }
    if (data.hasArray()) {
      // Heap buffers are hashed straight from the backing array; arrayOffset is added because
      // index 0 of the buffer need not be index 0 of the array.
      value =
        XXHASH32.hash(
          data.array(), data.arrayOffset() + offset, length, seed);
    } else {
      value =
        XXHASH32.hash(
          CompressionSupport.safeNioBuffer(data, offset, length), seed);
    }
    used = true;
  }

  @Override
  public long getValue() {
    if (!used) {
      throw new IllegalStateException();
    }
    return value & 0xfffffffL;
  }

  @Override
  public void reset() {
    // Only the flag is cleared; the old value stays but cannot be read until the next update.
    used = false;
  }
}
