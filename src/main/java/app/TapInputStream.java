/*
 * Input stream filter that feeds the bytes returned by its read methods into a Bouncy Castle
 * digest as they pass through to the caller.
 */
package app;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.bouncycastle.crypto.Digest;

public class TapInputStream extends FilterInputStream {
    protected Digest listener;

    public TapInputStream(InputStream inputStream, Digest consumer) {
        super(inputStream);
        this.listener = consumer;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int read = this.in.read();
        // A result of -1 marks end of stream, and it is not digested.
        if (read >= 0) {
            this.listener.update((byte) read);
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
        // Only the count actually read is passed on. A 3-byte short read into a 10-byte request
        // digests just those 3 bytes, and a 0-byte read adds nothing.
        if (read >= 0) {
            this.listener.update(bArr, i, read);
        }
        return read;
    }
}
