/*
 * Writes ints and shorts to a ByteSink in big-endian order, most significant byte first, and hands
 * whole byte arrays straight to the sink.
 */
package app;

class ByteEncoder
{

    static void writeInt(int value, ByteSink sink)
    {
        sink.writeByte((byte)(value >>> 24));
        sink.writeByte((byte)(value >>> 16));
        sink.writeByte((byte)(value >>> 8));
        sink.writeByte((byte)value);
    }

    static void writeShort(short value, ByteSink sink)
    {
        sink.writeByte((byte)(value >>> 8));
        sink.writeByte((byte)value);
    }

    static void writeBytes(byte bytes[], ByteSink sink)
    {
        sink.writeBytes(bytes, 0, bytes.length);
    }
}
