/*
 * Sends every byte, array and flush to two output streams, first then second, so both receive the
 * same data.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream {
    private OutputStream first;
    private OutputStream second;

    public TeeOutputStream(OutputStream first, OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // If closing the first stream throws, the second is not closed.
        this.first.close();
        this.second.close();
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        this.first.flush();
        this.second.flush();
    }

    @Override // java.io.OutputStream
    public void write(int i) throws IOException {
        // Each call reaches the first stream before the second; if the first throws, the second
        // never receives that data.
        this.first.write(i);
        this.second.write(i);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        this.first.write(bytes);
        this.second.write(bytes);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.first.write(bytes, offset, length);
        this.second.write(bytes, offset, length);
    }
}
