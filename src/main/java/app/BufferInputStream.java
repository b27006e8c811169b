/*
 * Buffers bytes in a growable queue: write appends at the back, and the InputStream read methods
 * consume from the front in order. available reports how many bytes remain.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.tls.ByteQueue;

public class BufferInputStream extends InputStream {
   private ByteQueue buffer = new ByteQueue();

   @Override
   public int available() {
      return this.buffer.available();
   }

   @Override
   public void close() {
   }

   @Override
   public int read() {
      // Removes one byte and masks it into the range 0 to 255, so -1 is returned only when the
      // queue is empty.
      return this.buffer.available() == 0 ? -1 : this.buffer.removeData(1, 0)[0] & 255;
   }

   @Override
   public int read(byte[] b) throws IOException {
      return this.read(b, 0, b.length);
   }

   @Override
   public int read(byte[] b, int off, int len) {
      len = Math.min(this.buffer.available(), len);
      this.buffer.removeData(b, off, len, 0);
      return len;
   }

   @Override
   public long skip(long n) {
      int count = Math.min((int)n, this.buffer.available());
      this.buffer.removeData(count);
      return (long)count;
   }

   public void write(byte[] b, int off, int len) {
      this.buffer.addData(b, off, len);
   }

   public int readInto(byte[] out) {
      int count = Math.min(this.buffer.available(), out.length);
      // Copies without removing, so these bytes stay available for later reads.
      this.buffer.read(out, 0, count, 0);
      return count;
   }
}
