/*
 * Declares a writable Kotlin property with two receivers, whose setter can also be called as a
 * three-argument function returning Unit.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty2;

public interface MutableProperty2<D, E, V> extends KProperty2<D, E, V>, KMutableProperty<V> {

    Setter<D, E, V> getSetter();

    interface Setter<D, E, V> extends KMutableProperty.Setter<V>, Function3<D, E, V, Unit> {

    }
}
