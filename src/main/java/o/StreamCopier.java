/*
 * Copies an input stream to an output stream in 4096-byte chunks until read returns -1, returning
 * the total number of bytes written. Neither stream is flushed or closed here.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        // A long counter lets totals past the int range be counted.
        long bytesCopied = 0;
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead);
                bytesCopied += (long) bytesRead;
            } else {
                return bytesCopied;
            }
        }
    }
}
