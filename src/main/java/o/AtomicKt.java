/*
 * Holds two coroutine Symbol markers, NO_DECISION and RETRY_ATOMIC, created once at class load.
 */
package o;

import kotlinx.coroutines.internal.Symbol;

public final class AtomicKt {
    public static final Object InstrumentAction;
    public static final Object values;

    static {
        InstrumentAction = new Symbol("NO_DECISION");
        values = new Symbol("RETRY_ATOMIC");
    }
}
