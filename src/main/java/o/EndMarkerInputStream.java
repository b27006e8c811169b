/*
 * Streams the contents of an indefinite-length encoding while holding back the next two bytes. A
 * zero pair in those two bytes is recognised as the end marker before it would be returned. From
 * then on, reads report end of stream, and the parent is switched over through setParentEofDetect.
 */
package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

class EndMarkerInputStream
    extends BoundedInputStream
{
    private boolean reachedEnd = false;
    private boolean detectEnd = true;

    private int first;
    private int second;

    EndMarkerInputStream(InputStream in, int longFormSize) throws IOException
    {
        super(in, longFormSize);

        first = in.read();
        // Both lookahead bytes must exist up front because the content ends only with the two-byte
        // marker. Fewer than two bytes means the input is truncated.
        second = in.read();

        if (second < 0)
        {
            // This catches empty InputStream
            throw new EOFException();
        }

        checkEnd();
    }

    private boolean checkEnd()
    {
        if (!reachedEnd && detectEnd && first == 0 && second == 0)
        {
            reachedEnd = true;
            setParentEofDetect(true);
        }

        return reachedEnd;
    }

    void setDetectEnd(boolean enabled)
    {
        detectEnd = enabled;
        checkEnd();
    }

    public int read() throws IOException
    {
        if (checkEnd())
        {
            return -1;
        }

        int next = in.read();
        if (next < 0)
        {
            throw new EOFException();
        }

        // The oldest held byte is returned and the window shifts by one, so the new pair is
        // checked on the next call.
        int result = first;
        first = second;
        second = next;
        return result;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException
    {
        // Only use this optimisation if detectEnd has been disabled
        if (detectEnd || length < 3)
        {
            return super.read(buffer, offset, length);
        }
        if (reachedEnd)
        {
            return -1;
        }

        // At least 3 bytes of space are available here

        int numRead = in.read(buffer, offset + 2, length - 2);

        if (numRead < 0)
        {
            throw new EOFException();
        }

        // With end detection off, the two held bytes go first and the rest is read straight into
        // the buffer after them. The window is then refilled from the stream, which must still
        // hold two bytes.
        buffer[offset] = (byte)first;
        buffer[offset + 1] = (byte)second;

        first = in.read();
        second = in.read();

        if (second < 0)
        {
            throw new EOFException();
        }

        return numRead + 2;
    }
}
