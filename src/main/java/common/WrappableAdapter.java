package common;

public abstract class WrappableAdapter<T> extends AdapterBase<T> implements BiTypedAdapter<T, T>, TypedAdapter<T>
{
    // Returns this instance when it is already wrapped, otherwise a new wrapper around it
    public final WrappableAdapter<T> wrapIfNeeded() {
        if (this instanceof WrappedAdapter) {
            return this;
        }
        // Each call on an unwrapped adapter builds a new wrapper, and nothing is cached.
        return new WrappedAdapter<>(this);
    }
}
