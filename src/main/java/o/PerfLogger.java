package o;

/**
 * The performance monitor's process-wide logger; MemoryCalculator only makes sure it exists
 * (getInstance) when the class loads.
 */
public final class PerfLogger {
    private static volatile PerfLogger instance;

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }
}
