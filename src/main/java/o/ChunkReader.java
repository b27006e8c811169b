/*
 * Implements an ExoPlayer TrackOutput that consumes sample bytes without keeping them. Byte arrays
 * are skipped past, and reader input is pulled into one fixed 4096-byte scratch buffer that each
 * read overwrites. Format and sample metadata calls are ignored, so nothing about the track is
 * recorded.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class ChunkReader implements TrackOutput {
    private final byte[] buffer = new byte[4096];

    @Override
    public void sampleData(ParsableByteArray bytes, int offset, int sampleDataPart) {
        // Moves the array's read position forward by the given count without copying any bytes.
        bytes.skipBytes(offset);
    }

    @Override
    public int sampleData(DataReader inputReader,
                               int length,
                               boolean allowEndOfInput) {
        try {
            // The interface default handles the call. Any Throwable it raises is rethrown
            // unchanged through sneakyThrow, so an IOException escapes even though this signature
            // declares none.
            return TrackOutput.super.sampleData(inputReader, length, allowEndOfInput);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset,
                          TrackOutput.CryptoData cryptoData) {
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException {
        // At most 4096 bytes are read per call. For example, a length of 10000 reads up to 4096
        // and returns that count, so the caller must loop for the rest.
        int readLength = Math.min(buffer.length, length);
        int bytesRead = input.read(buffer, 0, readLength);
        // A result of -1 marks end of input. It is returned only when the caller allows it and is
        // otherwise raised as EOFException.
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesRead;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length) {
        TrackOutput.super.sampleData(data, length);
    }

    @Override
    public void format(Format format) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
