package app;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@link OutputStream} that forwards all writes to a {@link DataOutput}.
 */
public class DataOutputStreamAdapter extends OutputStream
{
    /**
     * Output used to write resulting bytes.
     */
    protected final DataOutput output;

    /**
     * The argument is not checked, so a null only fails on the first write.
     */
    public DataOutputStreamAdapter(DataOutput out) {
        output = out;
    }

    /**
     * Following DataOutput.write(int), only the low 8 bits of b are written.
     */
    @Override
    public void write(int b) throws IOException { output.write(b); }

    @Override
    public void write(byte[] data) throws IOException {
        // Forwards the whole array through the offset/length form, so an empty array writes
        // nothing.
        output.write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int offset, int len) throws IOException {
        output.write(data, offset, len);
    }
}
