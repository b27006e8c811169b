package o;

public interface TypedSerializer<T> {
    TypeDescriptor getDescriptor();

    void serialize(ValueEncoder encoder, T value);
}
