/*
 * Singleton Ticker whose read returns System.nanoTime, a monotonic value for measuring elapsed
 * intervals.
 */
package o;

public final class NanoTimeClock extends Ticker {
    public static final NanoTimeClock INSTANCE = new NanoTimeClock();

    private NanoTimeClock() {
    }

    @Override
    public long read() {
        return System.nanoTime();
    }
}
