/*
 * kotlinx.serialization serializer for plain strings, used through the singleton INSTANCE. The
 * interface methods serialize and deserialize take untyped values and delegate to the static
 * encode and decode. These null-check their arguments and call the string primitive of the encoder
 * or decoder. The descriptor reports a primitive STRING kind named kotlin.String.
 */
package o;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class StringSerializer implements KSerializer {
  public static final StringSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    INSTANCE = new StringSerializer();
    descriptor = (SerialDescriptor) new PrimitiveSerialDescriptor("kotlin.String",
            (PrimitiveKind) PrimitiveKind.STRING.INSTANCE);
  }

  /**
   * Private, so INSTANCE stays the only instance.
   */
  private StringSerializer() {
  }

  @Override
  public Object deserialize(Decoder decoder) {
    return this.decode(decoder);
  }

  public static void encode(Encoder encoder, String value) {
    RuntimeChecks.checkNotNull(encoder, "encoder");
    RuntimeChecks.checkNotNull(value, "value");
    encoder.encodeString(value);
  }

  public static String decode(Decoder decoder) {
    RuntimeChecks.checkNotNull(decoder, "decoder");
    return decoder.decodeString();
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return StringSerializer.descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // A non-String value fails the cast with ClassCastException, and a null one fails the null
    // check in encode.
    this.encode(encoder, ((String)value));
  }
}
