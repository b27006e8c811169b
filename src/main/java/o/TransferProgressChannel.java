/*
 * Declares transfer accessors: a count, the amount transferred, and transferTo onto a
 * WritableByteChannel from a position.
 */
package o;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface TransferProgressChannel extends TransferBase {
    long transferred();

    long transferTo(WritableByteChannel target, long position) throws IOException;

    long count();
}
