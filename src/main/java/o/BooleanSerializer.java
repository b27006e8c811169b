package o;

/**
 * Stateless singleton; use INSTANCE, since the constructor is private.
 */
public final class BooleanSerializer implements ValueSerializer {
    public static final BooleanSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        INSTANCE = new BooleanSerializer();
        // The descriptor's name "kotlin.Boolean" identifies this type to encoders and decoders, so
        // changing it changes the serialized type name.
        descriptor = new PrimitiveTypeDescriptor("kotlin.Boolean", ValueKind.BooleanKind.INSTANCE);
    }

    private BooleanSerializer() {
    }

    @Override // o.ValueSerializer
    public Object deserialize(ValueDecoder decoder) {
        return decode(decoder);
    }

    @Override // o.ValueSerializer
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public static void encode(ValueEncoder encoder, boolean z) {
        KotlinChecks.checkNotNull(encoder, "encoder");
        encoder.encodeBoolean(z);
    }

    public static Boolean decode(ValueDecoder decoder) {
        KotlinChecks.checkNotNull(decoder, "decoder");
        return decoder.decodeBoolean();
    }

    @Override // o.ValueSerializer
    public void serialize(ValueEncoder encoder, Object value) {
        // The value must be a Boolean. Null fails on unboxing, and any other type fails on the
        // cast.
        encode(encoder, (Boolean) value);
    }
}
