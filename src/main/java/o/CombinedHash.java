/*
 * Keeps two TlsHash instances, body and trailer, in step: flush and write go to both, body first.
 * toByteArray merges the two results through setMainThreadExecutor.Instrument, after first passing
 * header, body and trailer to error.Instrument when header is set and
 * createCompressibleClassSection.$values accepts it. copy duplicates both hashes but shares header
 * and region.
 */
package o;

public class CombinedHash implements TlsHash
{
    protected readHotMethodRegion             region;
    protected TlsHash             body;
    protected TlsHash             trailer;
    protected fromValue header;

    CombinedHash(fromValue outer, TlsHash body, TlsHash trailer)
    {
        this.header = outer;
        this.region = outer.InstrumentAction();
        this.body = body;
        this.trailer = trailer;
    }

    /**
     * header stays null on this path, so toByteArray never runs the header step for objects built
     * here.
     */
    public CombinedHash(readHotMethodRegion region)
    {
        this.region = region;
        this.body = region.InstrumentAction(1);
        this.trailer = region.InstrumentAction(2);
    }

    public CombinedHash(CombinedHash copyFrom)
    {
        // header and region are shared by reference; only the two hashes go through their own
        // copy().
        this.header = copyFrom.header;
        this.region = copyFrom.region;
        this.body = copyFrom.body.copy();
        this.trailer = copyFrom.trailer.copy();
    }

    @Override
    public void flush()
    {
        body.flush();
        trailer.flush();
    }

    @Override
    public void write(byte[] b, int off, int len)
    {
        body.write(b, off, len);
        trailer.write(b, off, len);
    }

    @Override
    public byte[] toByteArray()
    {
        if (header != null && createCompressibleClassSection.$values(header))
        {
            error.Instrument(header, body, trailer);
        }
        return setMainThreadExecutor.Instrument(body.toByteArray(), trailer.toByteArray());
    }

    @Override
    public TlsHash copy()
    {
        return new CombinedHash(this);
    }
}
