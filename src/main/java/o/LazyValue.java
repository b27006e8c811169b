/*
 * Wraps a Provider so that its value is computed on the first get and then cached. Later calls
 * return the cached value without calling the provider again, and the reference to the provider is
 * dropped after it is first used.
 */
package o;

import com.google.firebase.inject.Provider;

public class LazyValue<T> implements Provider<T> {

    /**
     * Marks the not-yet-computed state, so a null result from the provider is cached like any
     * other value.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> initializer;

    private volatile Object value = UNINITIALIZED;

    public LazyValue(Provider<T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object temp = value;
        if (temp == UNINITIALIZED) {
            synchronized (this) {
                temp = value;
                if (temp == UNINITIALIZED) {
                    temp = initializer.get();
                    value = temp;
                    initializer = null;
                }
            }
        }

        return (T) temp;
    }
}
