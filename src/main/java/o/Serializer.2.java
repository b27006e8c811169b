package o;

public interface Serializer<T> {
    TypeDescriptor getDescriptor();

    void serialize(ValueEncoder encoder, T value);
}
