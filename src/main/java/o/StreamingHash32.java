package o;

import io.netty.buffer.ByteBuf;

import java.util.zip.Checksum;

/**
 * A checksum that can also be fed a range of a netty buffer (netty's own base for this,
 * ByteBufChecksum, is package-private). Array-backed buffers are read in place, others byte by byte.
 */
public abstract class StreamingHash32 implements Checksum {

    public void update(ByteBuf buffer, int offset, int length) {
        if (buffer.hasArray()) {
            update(buffer.array(), buffer.arrayOffset() + offset, length);
        } else {
            for (int i = offset; i < offset + length; i++) {
                update(buffer.getByte(i));
            }
        }
    }
}
