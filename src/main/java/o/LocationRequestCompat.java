package o;

public final class LocationRequestCompat implements InstanceProvider {

    private final InstanceProvider delegate;

    public LocationRequestCompat(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Throws ClassCastException unless the delegate also implements ValueProvider. Each call
        // returns a new wrapper.
        ValueProvider baseLocationRequest1 =
                (ValueProvider) delegate;
        return new ValueWrapper(baseLocationRequest1.getValue());
    }
}
