package o;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;

/** Buffer views for the checksums (netty's CompressionUtil, package-private there). */
final class BufferUtils {
  private BufferUtils() {
  }

  /**
   * A buffer backed by one NIO buffer lends its internal view; any other is copied into a new
   * one.
   */
  static ByteBuffer safeNioBuffer(ByteBuf buffer, int index, int length) {
    return buffer.nioBufferCount() == 1 ? buffer.internalNioBuffer(index, length) : buffer.nioBuffer(index, length);
  }
}
