/*
 * Decrypts a wrapped stream as it is read: ciphertext comes in 512-byte chunks, goes through
 * cipher.update, and the plaintext is served from a buffer tracked by position and bufferLength.
 * At end of input, doFinal runs once to flush the last bytes. After that, finished makes every
 * further fill return -1. The cipher must already be initialised for decryption, and mark and
 * reset are not supported.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class DecryptingInputStream extends FilterInputStream {
    private final byte[] inputBuffer;
    private final Cipher cipher;

    private byte[] buffer;
    private int position;
    private int bufferLength;
    private boolean finished;

    public DecryptingInputStream(final InputStream in, final Cipher cipher) {
        super(in);

        this.inputBuffer = new byte[512];
        this.finished = false;
        this.cipher = cipher;
    }

    private int fillBuffer() throws IOException {
        if (finished) {
            return -1;
        }

        position = 0;
        bufferLength = 0;

        // Loops because update can return null or no bytes while it holds back an incomplete
        // block, so one chunk may yield no plaintext.
        while (bufferLength == 0) {
            final int read = in.read(inputBuffer);

            if (read == -1) {
                buffer = doFinal();
                // doFinal has set finished by now, so the next fill returns -1 at once.
                if (buffer == null || buffer.length == 0) {
                    return -1;
                }

                bufferLength = buffer.length;
            } else {
                buffer = cipher.update(inputBuffer, 0, read);
                if (buffer != null) {
                    bufferLength = buffer.length;
                }
            }
        }

        return bufferLength;
    }

    @Override
    public int available() throws IOException {
        // Counts only decrypted bytes already buffered, not bytes still waiting in the wrapped
        // stream.
        return bufferLength - position;
    }

    @Override
    public void close() throws IOException {
        // The finally block finalises the cipher even when closing the wrapped stream throws; any
        // bytes doFinal returns are dropped.
        try {
            in.close();
        } finally {
            if (!finished) {
                doFinal();
            }
        }

        position = 0;
        bufferLength = 0;
    }

    @Override
    public void mark(final int i) {
        // Unsupported
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if (position >= bufferLength) {
            if (fillBuffer() < 0) {
                return -1;
            }
        }

        // Masks to 0..255 so a data byte can never read as the -1 end marker.
        return buffer[position++] & 0xFF;
    }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws IOException {
        if (position >= bufferLength) {
            if (fillBuffer() < 0) {
                return -1;
            }
        }

        // Copies only what is already buffered, so this can return fewer than len bytes well
        // before the end of the stream.
        int toWrite = len;
        if (toWrite > available()) {
            toWrite = available();
        }

        System.arraycopy(buffer, position, buf, off, toWrite);
        position += toWrite;

        return toWrite;
    }

    @Override
    public void reset() throws IOException {
        // Unsupported
    }

    @Override
    public long skip(final long len) throws IOException {
        if (len <= 0) {
            return 0;
        }

        // Skips only within the current buffer; with that buffer empty this returns 0 even if more
        // input remains.
        int toSkip = (int) Math.min(len, available());

        position += toSkip;

        return toSkip;
    }

    private byte[] doFinal() throws InvalidCipherTextIOException {
        try {
            // The flag is set before the call, so a failing doFinal is never retried. A
            // GeneralSecurityException such as bad padding is rethrown as an IOException subtype.
            if (!finished) {
                finished = true;
                return cipher.doFinal();
            }
        } catch (final GeneralSecurityException e) {
            throw new InvalidCipherTextIOException("Error finalising cipher", e);
        }

        return null;
    }
}
