/*
 * OutputStream adapter that hands every write to a ByteSink, so code expecting a stream can feed
 * that sink.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public class ForwardingOutputStream extends OutputStream {

    /**
     * Receiver of the written data
     */
    protected ByteSink target;

    /**
     * Setup
     * @param target Where to send data
     */
    public ForwardingOutputStream(ByteSink target) {
        this.target = target;
    }

    @Override
    public void write(int oneByte) throws IOException {
        // Only the low 8 bits survive: write(0x1FF) sends the single byte 0xFF.
        byte data[] = new byte[1];
        data[0] = (byte)oneByte;
        target.write(data, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        target.write(data, offset, length);
    }

}
