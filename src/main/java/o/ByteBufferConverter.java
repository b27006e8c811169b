/*
 * Converter for ByteArrayLoader that wraps the array in a ByteBuffer without copying it, so later
 * writes to the array show through the buffer.
 */
package o;

import java.nio.ByteBuffer;

class ByteBufferConverter implements ByteArrayLoader.ByteArrayConverter<ByteBuffer> {
  @Override
  public ByteBuffer convert(byte[] data) {
    return toByteBuffer(data);
  }

  public ByteBuffer toByteBuffer(byte[] data) {
    return ByteBuffer.wrap(data);
  }

  @Override
  public Class<ByteBuffer> getDataClass() {
    return ByteBuffer.class;
  }
}
