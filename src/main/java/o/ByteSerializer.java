package o;

/**
 * Stateless singleton for Kotlin Byte values, described as the primitive kind "kotlin.Byte".
 */
public final class ByteSerializer implements ValueSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    private static final ValueDescriptor DESCRIPTOR = (ValueDescriptor) new PrimitiveValueDescriptor("kotlin.Byte",
            (ValueKind) ValueKind.ByteKind.INSTANCE);

    private ByteSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return deserializeByte(decoder);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is narrowed with byteValue, so out-of-range values wrap; for example, 300
        // becomes 44. A non-Number throws ClassCastException.
        serializeByte(encoder, ((Number) obj).byteValue());
    }

    @Override
    public ValueDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void serializeByte(ValueEncoder encoder, byte b) {
        KotlinChecks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeByte(b);
    }

    public static Byte deserializeByte(ValueDecoder decoder) {
        KotlinChecks.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeByte();
    }
}
