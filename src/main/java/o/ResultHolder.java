/*
 * Holds shared state for collecting a stream's results: received items and errors in volatile-size
 * lists, a done flag, an elapsed value, and a one-count latch for waiting on completion.
 */
package o;

import io.reactivex.rxjava3.internal.util.VolatileSizeArrayList;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class ResultHolder<T, U extends ResultHolder<T, U>> {

    protected long elapsed;

    protected boolean isDone;

    protected final List<T> items = new VolatileSizeArrayList<T>();

    protected final List<Throwable> errors = new VolatileSizeArrayList<Throwable>();

    protected final CountDownLatch doneSignal = new CountDownLatch(1);

}
