package o;

/**
 * Reads one value from a {@link ValueDecoder} (written: the type {@code ValueDecoder.readSerializable} names,
 * with the one member it calls).
 */
public interface ValueDeserializer<T> {
    T deserialize(ValueDecoder decoder);
}
