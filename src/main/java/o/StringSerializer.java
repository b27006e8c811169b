package o;

public final class StringSerializer implements ValueSerializer {
  public static final StringSerializer INSTANCE;
  private static final ValueDescriptor descriptor;

  static {
    INSTANCE = new StringSerializer();
    descriptor = (ValueDescriptor) new RepeatOnLifecycleKt("kotlin.String",
            (LifecycleRegistryOwner) LifecycleRegistryOwner.StringKind.INSTANCE);
  }

  /**
   * Private: INSTANCE is the only instance.
   */
  private StringSerializer() {
  }

  @Override
  public Object deserialize(ValueDecoder decoder) {
    return this.decode(decoder);
  }

  public static void encode(ValueEncoder encoder, String value) {
    RuntimeChecks.checkNotNull(encoder, "encoder");
    RuntimeChecks.checkNotNull(value, "value");
    encoder.encodeString(value);
  }

  public static String decode(ValueDecoder decoder) {
    RuntimeChecks.checkNotNull(decoder, "decoder");
    return decoder.decodeString();
  }

  @Override
  public ValueDescriptor getDescriptor() {
    return StringSerializer.descriptor;
  }

  @Override
  public void serialize(ValueEncoder encoder, Object value) {
    // Casts value to String, so any other type throws ClassCastException.
    this.encode(encoder, ((String)value));
  }
}
