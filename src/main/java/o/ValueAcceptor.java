/*
 * Value handler that also accepts values of a second type S.
 */
package o;

abstract public interface ValueAcceptor<T, S> extends ValueHandler<T> {
    public abstract void accept(S value);
}
