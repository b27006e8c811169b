/*
 * NewThreadWorker built from a ThreadFactory that also carries a mutable long value, which starts
 * at zero.
 */
package o;

import java.util.concurrent.ThreadFactory;
import io.reactivex.internal.schedulers.NewThreadWorker;

final class HiddenChangedThreadFactory extends NewThreadWorker {
    private long value = 0;

    HiddenChangedThreadFactory(ThreadFactory threadFactory) {
        super(threadFactory);
    }

    public long getValue() {
        return this.value;
    }

    public void setValue(long j) {
        this.value = j;
    }
}
