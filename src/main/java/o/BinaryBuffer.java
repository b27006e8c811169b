/*
 * Declares the operations a concrete buffer must supply: absolute get and set by index, relative
 * read and write with no index argument, index and mark handling, capacity changes, views such as
 * slice and duplicate, NIO conversions, and reference counting. Only isAccessible, isContiguous
 * and maxFastWritableBytes have bodies here, and each is built on other abstract methods, so
 * subclasses decide all real behavior.
 */
package o;

import io.netty.buffer.ByteBufAllocator;
import io.netty.util.ByteProcessor;
import io.netty.util.ReferenceCounted;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;

/**
 * Abstract byte buffer with separate reader and writer indexes, reference counting from
 * ReferenceCounted, and an ordering from compareTo. Most setters, writers and index methods return a
 * BinaryBuffer, so calls can be chained.
 */
public abstract class BinaryBuffer implements ReferenceCounted, Comparable<BinaryBuffer> {
    /**
     * A buffer whose reference count has dropped to zero counts as unusable; any nonzero count,
     * including values above one after retain, counts as accessible. This method is
     * package-private, so only code in package o can call it.
     */
    boolean isAccessible() {
        return refCnt() != 0;
    }

    /**
     * Returns Netty's own ByteBufAllocator type, not a factory for this buffer type.
     */
    public abstract ByteBufAllocator alloc();

    public abstract byte[] array();

    /**
     * Goes with array and hasArray, and locates this buffer's first byte within the returned
     * array.
     */
    public abstract int arrayOffset();

    public abstract BinaryBuffer asReadOnly();

    public abstract int capacity();

    /**
     * With an argument it sets the capacity and returns the buffer for chaining; the no-argument
     * form above only reads it.
     */
    public abstract BinaryBuffer capacity(int newCapacity);

    public abstract BinaryBuffer clear();

    @Override // java.lang.Comparable
    public abstract int compareTo(BinaryBuffer other);

    public abstract BinaryBuffer copy();

    public abstract BinaryBuffer copy(int index, int length);

    public abstract BinaryBuffer discardSomeReadBytes();

    public abstract BinaryBuffer duplicate();

    /**
     * This overload takes force and reports its outcome as an int, while the one below returns the
     * buffer for chaining.
     */
    public abstract int ensureWritable(int minWritableBytes, boolean force);

    public abstract BinaryBuffer ensureWritable(int minWritableBytes);

    public abstract int forEachByte(int index, int length, ByteProcessor visitor);

    public abstract byte getByte(int index);

    /**
     * Channel transfers return an int count and can throw IOException, unlike the array and buffer
     * overloads, which return this buffer.
     */
    public abstract int getBytes(int index, GatheringByteChannel out, int length) throws IOException;

    public abstract BinaryBuffer getBytes(int index, ByteBuffer dst);

    public abstract BinaryBuffer getBytes(int index, BinaryBuffer dst, int dstIndex, int length);

    public abstract BinaryBuffer getBytes(int index, byte[] dst);

    public abstract BinaryBuffer getBytes(int index, byte[] dst, int dstIndex, int length);

    public abstract int getInt(int index);

    public abstract int getIntLE(int index);

    public abstract long getLong(int index);

    public abstract int getMedium(int index);

    public abstract short getShort(int index);

    public abstract short getShortLE(int index);

    /**
     * Unsigned getters widen the result to a larger type (short for a byte, int for short and
     * medium, long for int), so the high bit is not read as a sign.
     */
    public abstract short getUnsignedByte(int index);

    public abstract long getUnsignedInt(int index);

    public abstract long getUnsignedIntLE(int index);

    public abstract int getUnsignedMedium(int index);

    public abstract int getUnsignedMediumLE(int index);

    public abstract int getUnsignedShort(int index);

    public abstract int getUnsignedShortLE(int index);

    public abstract boolean hasArray();

    public abstract boolean hasMemoryAddress();

    public abstract ByteBuffer internalNioBuffer(int index, int length);

    /**
     * Returns false unless a subclass overrides it, so callers can't assume contiguous memory from
     * this base alone.
     */
    public boolean isContiguous() {
        return false;
    }

    public abstract boolean isDirect();

    public abstract boolean isReadOnly();

    public abstract boolean isReadable();

    public abstract boolean isWritable(int size);

    public abstract BinaryBuffer markReaderIndex();

    public abstract int maxCapacity();

    /**
     * Defaults to writableBytes, so without an override the fast limit is the same as the ordinary
     * writable count.
     */
    public int maxFastWritableBytes() {
        return writableBytes();
    }

    public abstract int maxWritableBytes();

    public abstract long memoryAddress();

    public abstract ByteBuffer nioBuffer();

    public abstract ByteBuffer nioBuffer(int index, int length);

    public abstract int nioBufferCount();

    public abstract ByteBuffer[] nioBuffers();

    public abstract ByteBuffer[] nioBuffers(int index, int length);

    /**
     * Switching byte order is deprecated here; little-endian access goes through the LE-named
     * getters and readers instead.
     */
    @Deprecated
    public abstract ByteOrder order();

    @Deprecated
    public abstract BinaryBuffer order(ByteOrder endianness);

    /**
     * Relative reads take no index, so they work at readerIndex, unlike the getX(index) forms
     * above, which take an explicit position.
     */
    public abstract byte readByte();

    public abstract int readBytes(GatheringByteChannel out, int length) throws IOException;

    public abstract BinaryBuffer readBytes(ByteBuffer dst);

    public abstract BinaryBuffer readBytes(BinaryBuffer dst, int length);

    public abstract BinaryBuffer readBytes(byte[] dst);

    public abstract BinaryBuffer readBytes(byte[] dst, int dstIndex, int length);

    public abstract int readInt();

    public abstract int readIntLE();

    public abstract long readLong();

    public abstract int readMedium();

    public abstract BinaryBuffer readRetainedSlice(int length);

    public abstract short readShort();

    public abstract BinaryBuffer readSlice(int length);

    public abstract short readUnsignedByte();

    public abstract long readUnsignedInt();

    public abstract int readUnsignedMedium();

    public abstract int readUnsignedMediumLE();

    public abstract int readUnsignedShort();

    public abstract int readUnsignedShortLE();

    /**
     * readableBytes, readerIndex and writerIndex describe the window for relative access; setIndex
     * below sets both indexes in one call.
     */
    public abstract int readableBytes();

    public abstract int readerIndex();

    public abstract BinaryBuffer readerIndex(int readerIndex);

    public abstract BinaryBuffer resetReaderIndex();

    /**
     * retain and touch override ReferenceCounted but narrow the return type to BinaryBuffer, so callers
     * keep the buffer type.
     */
    @Override
    public abstract BinaryBuffer retain();

    /**
     * Raises the count by increment under the ReferenceCounted contract; isAccessible stays true
     * until release brings the count to zero.
     */
    @Override
    public abstract BinaryBuffer retain(int increment);

    public abstract BinaryBuffer retainedDuplicate();

    public abstract BinaryBuffer retainedSlice();

    public abstract BinaryBuffer retainedSlice(int index, int length);

    /**
     * Setters take the value as an int or long even for byte, short and medium fields, so callers
     * need no narrowing casts.
     */
    public abstract BinaryBuffer setByte(int index, int value);

    public abstract int setBytes(int index, ScatteringByteChannel in, int length) throws IOException;

    public abstract BinaryBuffer setBytes(int index, ByteBuffer src);

    public abstract BinaryBuffer setBytes(int index, BinaryBuffer src, int srcIndex, int length);

    public abstract BinaryBuffer setBytes(int index, byte[] src, int srcIndex, int length);

    public abstract BinaryBuffer setIndex(int readerIndex, int writerIndex);

    public abstract BinaryBuffer setInt(int index, int value);

    public abstract BinaryBuffer setLong(int index, long value);

    public abstract BinaryBuffer setMedium(int index, int value);

    public abstract BinaryBuffer setShort(int index, int value);

    public abstract BinaryBuffer setZero(int index, int length);

    public abstract BinaryBuffer skipBytes(int length);

    public abstract BinaryBuffer slice();

    public abstract BinaryBuffer slice(int index, int length);

    /**
     * Decoding needs an explicit Charset; this type has no overload that uses a default charset.
     */
    public abstract String toString(Charset charset);

    @Override
    public abstract BinaryBuffer touch();

    @Override
    public abstract BinaryBuffer touch(Object hint);

    public abstract BinaryBuffer unwrap();

    public abstract int writableBytes();

    /**
     * Writers have no index argument and work at writerIndex; of the writeBytes overloads, only
     * the channel one returns a count instead of the buffer.
     */
    public abstract BinaryBuffer writeByte(int value);

    public abstract int writeBytes(ScatteringByteChannel in, int length) throws IOException;

    public abstract BinaryBuffer writeBytes(ByteBuffer src);

    public abstract BinaryBuffer writeBytes(BinaryBuffer src);

    public abstract BinaryBuffer writeBytes(BinaryBuffer src, int length);

    public abstract BinaryBuffer writeBytes(BinaryBuffer src, int srcIndex, int length);

    public abstract BinaryBuffer writeBytes(byte[] src);

    public abstract BinaryBuffer writeBytes(byte[] src, int srcIndex, int length);

    public abstract BinaryBuffer writeInt(int value);

    public abstract BinaryBuffer writeMedium(int value);

    public abstract BinaryBuffer writeShort(int value);

    public abstract int writerIndex();

    public abstract BinaryBuffer writerIndex(int writerIndex);
}
