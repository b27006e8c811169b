package o;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.compression.DecompressionException;

import java.nio.ByteBuffer;

public final class CompressionSupport {

    public static void checkChecksum(StreamingHash32 zlib, ByteBuf buffer, int checksum) {
        zlib.reset();
        zlib.update(buffer, buffer.readerIndex(), buffer.readableBytes());
        int readChecksum = (int) zlib.getValue();
        if (readChecksum != checksum) {
            throw new DecompressionException(
                    String.format("stream corrupted: mismatching checksum: %d (expected: %d)",
                            readChecksum, checksum));
        }
    }

    static ByteBuffer safeNioBuffer(ByteBuf buffer, int index, int length) {
        // internalNioBuffer is only used when the buffer is backed by a single NIO buffer.
        return buffer.nioBufferCount() == 1
                ? buffer.internalNioBuffer(index, length) : buffer.nioBuffer(index, length);
    }

    public static ByteBuffer safeNioBuffer(ByteBuf buffer) {
        // internalNioBuffer is only used when the buffer is backed by a single NIO buffer.
        return buffer.nioBufferCount() == 1
                ? buffer.internalNioBuffer(buffer.readerIndex(), buffer.readableBytes()) : buffer.nioBuffer();
    }
}
