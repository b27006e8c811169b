package o;

/**
 * The clocks' readings at process start (StartupTimeValue).
 */
public abstract class StartupTime {
    public abstract long epochMillis();

    public abstract long elapsedRealtime();

    public abstract long uptimeMillis();
}
