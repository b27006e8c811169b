package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The scheduler view events are delivered on: the main thread. */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
