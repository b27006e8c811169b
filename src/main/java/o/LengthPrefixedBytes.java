/*
 * Reads and writes byte sequences that follow a two-byte unsigned length in a BinaryBuffer, as
 * byte arrays or ByteBuffers. Both readers return null when the buffer cannot hold the prefix or
 * the declared number of bytes.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.hivemq.client.internal.util.ByteBufferUtil;

public final class LengthPrefixedBytes {

   public static byte[] readBytes(BinaryBuffer buffer) {
      if (buffer.readableBytes() < 2) {
         return null;
      }
      int length = buffer.readUnsignedShort();
      // When the prefix is readable but the body is short, null is returned after the two prefix
      // bytes have already been consumed.
      if (buffer.readableBytes() < length) {
         return null;
      }
      byte[] bytes = new byte[length];
      buffer.readBytes(bytes);
      return bytes;
   }

   public static ByteBuffer readByteBuffer(BinaryBuffer buffer, boolean direct) {
      if (buffer.readableBytes() < 2) {
         return null;
      }
      int length = buffer.readUnsignedShort();
      if (buffer.readableBytes() < length) {
         return null;
      }
      ByteBuffer byteBuffer = ByteBufferUtil.allocate(length, direct);
      buffer.readBytes(byteBuffer);
      ((Buffer) byteBuffer).position(0);
      return byteBuffer;
   }

   public static void writeBytes(byte[] bytes, BinaryBuffer buffer) {
      // Nothing here checks the length; isValidLength is the check for the 65535 limit of the
      // prefix.
      buffer.writeShort(bytes.length);
      buffer.writeBytes(bytes);
   }

   public static void writeByteBuffer(ByteBuffer byteBuffer, BinaryBuffer buffer) {
      buffer.writeShort(byteBuffer.remaining());
      // duplicate shares the content but has its own position, so writing does not move the
      // caller's buffer.
      buffer.writeBytes(byteBuffer.duplicate());
   }

   public static void writeEmpty(BinaryBuffer buffer) {
      buffer.writeShort(0);
   }

   // The length prefix is an unsigned 16-bit value.
   public static boolean isValidLength(byte[] bytes) {
      return bytes.length <= 65535;
   }

   /**
    * The two prefix bytes are added, so 10 bytes encode as 12.
    */
   public static int encodedLength(byte[] bytes) {
      return bytes.length + 2;
   }

   public static int encodedLength(ByteBuffer byteBuffer) {
      return byteBuffer.remaining() + 2;
   }
}
