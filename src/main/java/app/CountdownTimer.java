package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The countdown state CountdownHandler reads under the timer's lock: the deadline on the
 * elapsed-realtime clock, the duration and tick interval in milliseconds, the cancel and stop flags,
 * and the callbacks for each tick (given the elapsed time) and for the end.
 */
public class CountdownTimer {
    public boolean cancelled;
    public boolean isStopped;
    public long deadline;
    public long duration;
    public long interval;
    public Function1<Long, Unit> onTick;
    public Function0<Unit> onStop;
}
