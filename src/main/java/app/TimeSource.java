package app;

/**
 * Source of time readings.
 */
public abstract class TimeSource {
    /**
     * Returns a time reading.
     */
    abstract public long getValue();
    
    private static final TimeSource INSTANCE = new TimeSource() {
        @Override
        public long getValue() {
            return TimeUtils.now();
        }
    };

    public static TimeSource getInstance() {
        return INSTANCE;
    }
}
