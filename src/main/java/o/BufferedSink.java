/*
 * Declares a buffered byte sink that is both a Sink and an NIO WritableByteChannel. Its write
 * methods return the sink itself, so calls can be chained, and it exposes its Buffer and an
 * OutputStream view.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;
import okio.Sink;

public interface BufferedSink extends Sink, WritableByteChannel {
    long writeAll(Source source) throws IOException;

    BufferedSink write(byte[] bytes) throws IOException;

    Buffer buffer();

    OutputStream outputStream();

    BufferedSink writeLong(long value) throws IOException;

    BufferedSink write(byte[] bytes, int offset, int byteCount) throws IOException;

    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeUtf8(String string, int beginIndex, int endIndex) throws IOException;

    /**
     * emit and emitCompleteSegments return the sink for chaining, while flush, declared below,
     * returns nothing.
     */
    BufferedSink emit() throws IOException;

    BufferedSink writeInt(int value) throws IOException;

    BufferedSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    BufferedSink writeDecimalLong(long value) throws IOException;

    BufferedSink writeByte(int value) throws IOException;

    BufferedSink writeShort(int value) throws IOException;

    BufferedSink write(ByteString byteString) throws IOException;
}
