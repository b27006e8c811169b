package o;

/** A clock reading; o.NanoTimeClock reads System.nanoTime. */
public abstract class getTargetState {
    public abstract long InstrumentAction();
}
