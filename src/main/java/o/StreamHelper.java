/*
 * Static helpers for moving bytes between streams: copy loops until the input reports end of
 * stream, toByteArray collects a whole stream into memory through copyAll, and readFully fills a
 * buffer range while tolerating short reads. None of the helpers close the streams they are given.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamHelper {
    /**
     * Buffer size used by copyAll, and so by toByteArray.
     */
    private static int BUFFER_SIZE = 4096;

    public static int readAll(InputStream input, byte[] buffer) throws IOException {
        // Returns fewer than buffer.length bytes only when the stream ends first.
        return readFully(input, buffer, 0, buffer.length);
    }

    public static void copyTo(ByteArrayOutputStream source, OutputStream target) throws IOException {
        source.writeTo(target);
    }

    public static void copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        while (true) {
            int read = input.read(buffer, 0, bufferSize);
            // A read of 0 bytes writes nothing and the loop continues; only a negative result ends
            // the copy.
            if (read >= 0) {
                output.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copyAll(input, output);
        return output.toByteArray();
    }

    public static void copyAll(InputStream input, OutputStream output) throws IOException {
        copy(input, output, BUFFER_SIZE);
    }

    // Reads until length bytes are read or the stream ends; returns the number of bytes read.
    public static int readFully(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        // For example, length 10 with reads of 4 and 6 returns 10; reads of 4 and then -1 return
        // 4.
        while (total < length) {
            int read = input.read(buffer, offset + total, length - total);
            if (read < 0) {
                break;
            }
            total += read;
        }
        return total;
    }
}
