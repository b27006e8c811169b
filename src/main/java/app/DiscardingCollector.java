package app;

public final class DiscardingCollector implements ValueCollector<Object> {

    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    private DiscardingCollector() {
    }

    /**
     * Ignores every value and completes at once with UnitValue.INSTANCE, through one shared
     * instance.
     */
    @Override
    public Object emit(Object value, ResumeHandle<? super UnitValue> completion) {
        return UnitValue.INSTANCE;
    }
}
