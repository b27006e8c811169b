/*
 * Counts the bytes that pass through a wrapped input stream and, the first time the wrapped stream
 * returns end of stream, calls a on the listener with the running total. The single-byte and array
 * reads both add what they return, and skip adds the number of bytes skipped. mark and reset save
 * and restore the count so re-read bytes are not counted twice. For example, reads returning 4, 3
 * and then -1 call the listener once with 7.
 */
package com.instabug.apm.networkinterception.utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read from the wrapped stream and reports the total once its end is reached.
 */
public class ByteCountingInputStream extends InputStream {
    private final a.a readListener;
    private final InputStream wrappedStream;
    /**
     * Bytes consumed so far. Reads and skips raise it; reset lowers it back to the marked value.
     */
    private long bytesReadSoFar = 0;
    /**
     * Count saved by mark, or -1 when mark was never called. reset refuses to run while it is -1.
     */
    private int markPosition = -1;
    /**
     * Never cleared, so the end-of-stream total reaches the listener at most once per instance,
     * even after a reset.
     */
    private boolean endReported = false;

    public ByteCountingInputStream(InputStream stream, a.a listener) {
        this.wrappedStream = stream;
        this.readListener = listener;
    }

    public String describe() {
        return null;
    }

    @Override
    public void close() throws IOException {
        wrappedStream.close();
    }

    @Override
    public void mark(int readLimit) {
        wrappedStream.mark(readLimit);
        // Saves the current count so a later reset can restore it along with the stream position.
        // For example, a mark at 10 bytes followed by 5 more reads lets reset bring the count back
        // from 15 to 10.
        markPosition = (int) bytesReadSoFar;
    }

    @Override
    public int read() throws IOException {
        int nextByte = wrappedStream.read();
        if (nextByte != -1) {
            bytesReadSoFar++;
        } else if (!endReported) {
            endReported = true;
            readListener.a(bytesReadSoFar);
        }
        return nextByte;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Adds the count the wrapped stream reports, which may be fewer bytes than requested, not
        // the requested length.
        int readCount = wrappedStream.read(buffer, offset, length);
        if (readCount != -1) {
            bytesReadSoFar += readCount;
        } else if (!endReported) {
            endReported = true;
            readListener.a(bytesReadSoFar);
        }
        return readCount;
    }

    @Override
    public void reset() throws IOException {
        // Requires the wrapped stream to support marks and a prior mark; otherwise an IOException
        // is thrown and the count is left unchanged.
        if (wrappedStream.markSupported()) {
            if (markPosition != -1) {
                wrappedStream.reset();
                bytesReadSoFar = markPosition;
            } else {
                throw new IOException("Mark not set");
            }
        } else {
            throw new IOException("Mark not supported");
        }
    }

    @Override
    public long skip(long count) throws IOException {
        long skippedCount = wrappedStream.skip(count);
        // Adds the number of bytes actually skipped, which can be fewer than requested, so the
        // total matches the stream position.
        bytesReadSoFar += skippedCount;
        return skippedCount;
    }
}
