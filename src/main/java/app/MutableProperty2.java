package app;

public interface MutableProperty2<D, E, V> extends Property2<D, E, V>, MutableProperty<V> {

    Setter<D, E, V> getSetter();

    /**
     * Setter takes a D, an E and the new value, returning Unit.
     */
    interface Setter<D, E, V> extends MutableProperty.Setter<V>, Function3<D, E, V, Unit> {

    }
}
