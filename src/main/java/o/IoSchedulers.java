package o;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** RxJava's Schedulers under the renamed name its callers use: $values() is the I/O scheduler. */
public final class IoSchedulers {

    private IoSchedulers() {
    }

    public static Scheduler $values() {
        return Schedulers.io();
    }
}
