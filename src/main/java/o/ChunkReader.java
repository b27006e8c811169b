package o;

import java.io.EOFException;
import java.io.IOException;

public final class ChunkReader implements TrackSink {
    /**
     * Scratch space only; each read overwrites it and its contents are never kept.
     */
    private final byte[] buffer = new byte[4096];

    @Override
    public void consumeBytes(ParsableBuffer bytes, int offset) {
        bytes.skip(offset);
    }

    @Override
    public int readInput(InputReader inputReader,
                               int length,
                               boolean allowEndOfInput) {
        try {
            return TrackSinkDefaults.readInput(this, inputReader, length, allowEndOfInput);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, even a checked exception.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset,
                          TrackSink.CryptoData cryptoData) {
    }

    @Override
    public int consumeInput(InputReader input, int length, boolean allowEndOfInput)
            throws IOException {
        // Caps each read at the buffer size: a length of 10000 reads at most 4096 bytes, so
        // callers loop for the rest.
        int readLength = Math.min(buffer.length, length);
        int bytesRead = input.read(buffer, 0, readLength);
        // End of input returns -1 only when allowed; otherwise it is an EOFException.
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesRead;
    }

    @Override
    public void readBytes(ParsableBuffer data, int length) {
        TrackSinkDefaults.readBytes(this, data, length);
    }

    @Override
    public void format(TrackFormat format) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
