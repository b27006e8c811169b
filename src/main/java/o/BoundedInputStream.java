package o;

import java.io.InputStream;

/**
 * An input stream read from another one, up to a limit its subclass gives (the long-form size of
 * the encoding it reads). When the stream it reads from is itself an end-marker stream, this one
 * can switch that parent's end detection on or off.
 */
abstract class BoundedInputStream
    extends InputStream
{
    protected final InputStream in;
    final int limit;

    BoundedInputStream(InputStream in, int limit)
    {
        this.in = in;
        this.limit = limit;
    }

    protected void setParentEofDetect(boolean on)
    {
        if (in instanceof EndMarkerInputStream)
        {
            ((EndMarkerInputStream)in).setDetectEnd(on);
        }
    }
}
