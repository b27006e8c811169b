/*
 * Executor tied to the main looper. A lazily created single instance wraps a Handler on the main
 * thread, and execute runs a task immediately when called on that thread or hands it to the
 * handler otherwise.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import com.giphy.sdk.core.threading.HandlerExecutor;

public class MainThreadExecutor extends HandlerExecutor {
    private static MainThreadExecutor instance;

    private MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            instance = new MainThreadExecutor();
        }
        return instance;
    }

    @Override // com.giphy.sdk.core.threading.HandlerExecutor
    public void execute(Runnable runnable) {
        // On the main thread the runnable runs inline; otherwise the superclass posts it there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            super.execute(runnable);
        }
    }
}
