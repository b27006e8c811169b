package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class commitNow {
    /**
     * The Callable defers reading Holder, so the main-looper Handler is created only when it first
     * runs.
     */
    private static final doAddOp scheduler = executePopOps.$values(new Callable<doAddOp>() {
        @Override
        public doAddOp call() throws Exception {
            return Holder.mainScheduler;
        }
    });

    public static doAddOp mainScheduler() {
        return executePopOps.valueOf(scheduler);
    }

    static final class Holder {
        static final doAddOp mainScheduler = new expandOps(new Handler(Looper.getMainLooper()));
    }
}
