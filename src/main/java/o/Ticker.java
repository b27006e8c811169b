package o;

/** A clock reading; o.NanoTimeClock reads System.nanoTime. */
public abstract class Ticker {
    public abstract long read();
}
