/*
 * Declares read, skip and peek operations over a byte source, plus queries for the read position,
 * peek position and length, and extends the library DataReader. Peek, read and skip each come in a
 * count-returning form, a void full form and a full form that takes a boolean flag and returns a
 * boolean.
 */
package o;

import com.google.android.exoplayer2.upstream.DataReader;

import java.io.IOException;

public interface SeekableReader extends DataReader {
    void advancePeekPosition(int i) throws IOException;

    long getLength();

    long getPeekPosition();

    long getPosition();

    int peek(byte[] bArr, int i, int i2) throws IOException;

    void peekFully(byte[] bArr, int i, int i2) throws IOException;

    boolean peekFully(byte[] bArr, int i, int i2, boolean z) throws IOException;

    @Override // o.ByteReader
    int read(byte[] bArr, int i, int i2) throws IOException;

    void readFully(byte[] bArr, int i, int i2) throws IOException;

    boolean readFully(byte[] bArr, int i, int i2, boolean z) throws IOException;

    void resetPeekPosition();

    int skip(int i) throws IOException;

    void skipFully(int i) throws IOException;

    boolean skipFully(int i, boolean z) throws IOException;
}
