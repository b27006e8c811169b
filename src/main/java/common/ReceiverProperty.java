/*
 * Declares a property read from a receiver object, usable both as a property and as a one-argument
 * function of that receiver.
 */
package common;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface ReceiverProperty<T, V> extends KProperty<V>, Function1<T, V> {
  V get(T object);

  Getter<T, V> getGetter();

  Object getDelegate(T bound);

  interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {
  }
}
