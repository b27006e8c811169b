/*
 * Adapts an ExoPlayer DataSource to java.io.InputStream. The source is opened with the stored
 * DataSpec on the first read or on an explicit open call. All reads go to it, and a running count
 * of the bytes returned is kept. close closes the source once, and reading after close fails
 * Assertions.checkState.
 */
package core;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    private final DataSpec dataSpec;
    private final DataSource source;
    private final byte[] singleByte;
    private boolean opened = false;
    private boolean closed = false;
    private long bytesRead;

    public SourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.source = dataSource;
        this.dataSpec = dataSpec;
        this.singleByte = new byte[1];
    }

    public void open() throws IOException {
        this.ensureOpened();
    }

    @Override
    public int read() throws IOException {
        // Masking with 0xFF maps the signed byte to 0–255, so a byte value of -1 returns 255 and
        // not the end-of-stream marker.
        return this.read(this.singleByte) != -1 ? this.singleByte[0] & 0xFF : -1;
    }

    @Override
    public int read(byte[] target) throws IOException {
        return this.read(target, 0, target.length);
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        Assertions.checkState(!this.closed);
        this.ensureOpened();
        int bytesRead = this.source.read(target, offset, length);
        if (bytesRead == -1) {
            return -1;
        }
        // End of stream returns before this line, so only real bytes are counted.
        this.bytesRead += (long) bytesRead;
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            // closed is set only after source.close returns, so if that call throws, a later close
            // tries again.
            this.source.close();
            this.closed = true;
        }
    }

    /**
     * If source.open throws, opened stays false and the next read tries to open again.
     */
    private void ensureOpened() throws IOException {
        if (!this.opened) {
            this.source.open(this.dataSpec);
            this.opened = true;
        }
    }
}
