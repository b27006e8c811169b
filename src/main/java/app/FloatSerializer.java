/*
 * Serializes Kotlin Float values through kotlinx.serialization as a primitive FLOAT using one
 * shared instance. The static helpers do the null check and the encoder or decoder call, and the
 * interface methods delegate to them.
 */
package app;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class FloatSerializer implements KSerializer {
    /**
     * Serial name kotlin.Float with PrimitiveKind.FLOAT, shared by every use of INSTANCE.
     */
    private static final SerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
    public static final FloatSerializer INSTANCE = new FloatSerializer();

    private FloatSerializer() {
    }

    public static void writeFloat(Encoder encoder, float f) {
        ParameterChecks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeFloat(f);
    }

    public static Float readFloat(Decoder decoder) {
        ParameterChecks.checkNotNullParameter(decoder, "decoder");
        // The decoded primitive float is boxed, so deserialize can return it as an Object.
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return readFloat(decoder);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is narrowed to float, for example a Double 1.5 is written as 1.5f; a
        // non-Number throws ClassCastException.
        writeFloat(encoder, ((Number) obj).floatValue());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
