package o;

final class invokeCallback extends CompositeGeneratedAdaptersObserver {
    public static final invokeCallback InstrumentAction;
    private static final ClassValue<dispatchOnFragmentStarted<? super Throwable, ? extends Throwable>> values;

    static {
        InstrumentAction = new invokeCallback();
        values = new ClassValue<dispatchOnFragmentStarted<? super Throwable, ? extends Throwable>>() {
            @Override
            protected dispatchOnFragmentStarted<? super Throwable, ? extends Throwable> computeValue(Class<?> type) {
                throw new AbstractMethodError();
            }
        };
    }

    private invokeCallback() {
    }

    @Override
    public dispatchOnFragmentStarted<Throwable, Throwable> values(Class<? extends Throwable> type) {
        return (dispatchOnFragmentStarted) invokeCallback.values.get(type);
    }
}
