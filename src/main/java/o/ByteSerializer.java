/*
 * Kotlin serializer for byte values, used as one shared instance. The untyped serialize and
 * deserialize methods satisfy KSerializer and pass their work to the static typed helpers, which
 * check for null before touching the encoder or decoder.
 */
package o;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    /**
     * Built once and returned for every getDescriptor call, so all uses of this serializer report
     * the same primitive BYTE kind.
     */
    private static final SerialDescriptor DESCRIPTOR = (SerialDescriptor) new PrimitiveSerialDescriptor("kotlin.Byte",
            (PrimitiveKind) PrimitiveKind.BYTE.INSTANCE);

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ByteSerializer() {
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return deserializeByte(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed to its low 8 bits, so an Integer 300 is written as
        // 44.
        serializeByte(encoder, ((Number) obj).byteValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void serializeByte(Encoder encoder, byte b) {
        KotlinChecks.checkNotNullParameter(encoder, "encoder");
        encoder.encodeByte(b);
    }

    /**
     * The decoded primitive byte is autoboxed into the returned Byte.
     */
    public static Byte deserializeByte(Decoder decoder) {
        KotlinChecks.checkNotNullParameter(decoder, "decoder");
        return decoder.decodeByte();
    }
}
