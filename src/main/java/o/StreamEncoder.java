/*
 * Encodes a byte range or a string onto an OutputStream, and maps an input length to an encoded
 * length.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    int encode(byte[] data, int offset, int length, OutputStream out) throws IOException;

    int encodedLength(int length);

    int encode(String text, OutputStream out) throws IOException;
}
