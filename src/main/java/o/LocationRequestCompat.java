/*
 * Provider that casts its delegate to ValueProvider, reads its value and returns it in a new
 * ValueWrapper on each get call.
 */
package o;

public final class LocationRequestCompat implements javax.inject.Provider {

    private final javax.inject.Provider delegate;

    public LocationRequestCompat(javax.inject.Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ValueProvider baseLocationRequest1 =
                (ValueProvider) delegate;
        return new ValueWrapper(baseLocationRequest1.getValue());
    }
}
