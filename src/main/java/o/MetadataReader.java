/*
 * Declares operations for reading bits, headers and bodies from buffers at a given position, tag
 * and format, plus flush, reset and a finished check.
 */
package o;

import java.io.IOException;

public interface MetadataReader {
    int bitsFor(int value);

    int bitsFor(int value, int width);

    void flush() throws IOException;

    boolean isFinished();

    MetadataBody readBody(long position, short tag, MetadataFormat format, byte[] buffer, int offset, int length) throws IOException;

    int readBits(int count);

    MetadataHeader readHeader(long position, short tag, MetadataFormat format, int version, byte[] buffer, int offset, int length) throws IOException;

    void reset() throws IOException;
}
