package app;

public final class FloatSerializer implements ValueSerializer {
    private static final TypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Float", PrimitiveTypeKind.FloatKind.INSTANCE);
    public static final FloatSerializer INSTANCE = new FloatSerializer();

    private FloatSerializer() {
    }

    public static void writeFloat(ValueEncoder encoder, float f) {
        ParameterChecks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeFloat(f);
    }

    public static Float readFloat(ValueDecoder decoder) {
        ParameterChecks.checkNotNullParameter(decoder, "decoder");
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return readFloat(decoder);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        writeFloat(encoder, ((Number) obj).floatValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
