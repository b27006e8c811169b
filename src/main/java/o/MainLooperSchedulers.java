/*
 * Supplies the main-thread RxJava scheduler, built over the main Looper and routed through
 * RxAndroidPlugins so that hooks can replace it.
 */
package o;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class MainLooperSchedulers {
    /**
     * The Callable reaches Holder only when the plugin calls it, so loading Holder, and with it
     * building the scheduler, is deferred until then.
     */
    private static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return Holder.mainScheduler;
        }
    });

    public static Scheduler mainScheduler() {
        // The hook is applied on every call, so a hook installed later still takes effect.
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }

    static final class Holder {
        // A HandlerScheduler over a Handler of the main looper.
        static final Scheduler mainScheduler = AndroidSchedulers.from(Looper.getMainLooper());
    }
}
