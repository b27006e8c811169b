/*
 * Hands out process-wide sequence numbers from one static atomic counter: the first call returns
 * 0, the next 1, and so on.
 */
package app;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public final class IdSource {
    private static final AtomicLong counter = new AtomicLong();

    public static long next() {
        return counter.getAndIncrement();
    }

    public IdSource(long id, RequestSpec spec, long time) {
        this();
        Collections.emptyMap();
    }

    public IdSource() {
    }
}
