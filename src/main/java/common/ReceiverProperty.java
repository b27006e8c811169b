package common;

/**
 * A property whose value is read from a receiver object of type T.
 */
public interface ReceiverProperty<T, V> extends Property<V>, UnaryFunction<T, V> {
  V get(T object);

  Getter<T, V> getGetter();

  Object getDelegate(T bound);

  interface Getter<T, V> extends Property.Getter<V>, UnaryFunction<T, V> {
  }
}
