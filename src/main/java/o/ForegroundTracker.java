/*
 * Detects when the whole app moves between foreground and background by counting activity
 * lifecycle callbacks. startedCount tracks activities between start and stop, and resumedCount
 * tracks those between resume and pause. The two AtomicBooleans record whether no activity is
 * resumed and whether background was last reported. onForeground fires when the first activity
 * starts after a background report; onBackground fires when the last started activity stops while
 * none is resumed.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private final Callback callback;
    private final AtomicBoolean inBackground;
    private final AtomicBoolean paused;
    private final AtomicInteger resumedCount;
    private final AtomicInteger startedCount;

    public interface Callback {
        void onBackground();

        void onForeground();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    public ForegroundTracker(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.resumedCount = new AtomicInteger(0);
        this.startedCount = new AtomicInteger(0);
        // Both flags start true, so the very first activity start is reported as a foreground
        // transition.
        this.paused = new AtomicBoolean(true);
        this.inBackground = new AtomicBoolean(true);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.resumedCount.incrementAndGet() == 1) {
            this.paused.getAndSet(false);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.resumedCount.decrementAndGet() == 0) {
            this.paused.getAndSet(true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // getAndSet makes the report one-shot: a start that finds inBackground already false, such
        // as a second activity starting, calls nothing.
        if (this.startedCount.incrementAndGet() == 1 && this.inBackground.getAndSet(false)) {
            this.callback.onForeground();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Moving from activity A to B starts B before A stops, so startedCount goes 1, 2, 1 and
        // never reaches 0. Only stopping the last started activity with none resumed reports
        // background.
        if (this.startedCount.decrementAndGet() == 0 && this.paused.get()) {
            this.callback.onBackground();
            this.inBackground.set(true);
        }
    }
}
