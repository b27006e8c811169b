/*
 * Singleton kotlinx.serialization serializer for Boolean values. It reports a primitive BOOLEAN
 * descriptor named "kotlin.Boolean" and maps each value straight to the encoder's or decoder's
 * boolean call. The instance methods serialize and deserialize only forward to the static encode
 * and decode helpers, which first pass their encoder or decoder argument to KotlinChecks.
 */
package o;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new BooleanSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);
    }

    private BooleanSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer
    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static void encode(Encoder encoder, boolean z) {
        KotlinChecks.checkNotNull(encoder, "encoder");
        encoder.encodeBoolean(z);
    }

    public static Boolean decode(Decoder decoder) {
        KotlinChecks.checkNotNull(decoder, "decoder");
        return decoder.decodeBoolean();
    }

    @Override // kotlinx.serialization.KSerializer
    public void serialize(Encoder encoder, Object value) {
        // The cast result is unboxed to call encode, so a null value fails here with
        // NullPointerException and a value of another type fails with ClassCastException.
        encode(encoder, (Boolean) value);
    }
}
