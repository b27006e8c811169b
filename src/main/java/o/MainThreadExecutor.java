package o;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor extends onActivityStarted {
    /**
     * Created lazily on the first getInstance call.
     */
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

    @Override // o.onActivityStarted
    public void execute(Runnable runnable) {
        // When $values() is true the runnable runs inline on the calling thread; otherwise the
        // superclass runs it.
        if ($values()) {
            runnable.run();
        } else {
            super.execute(runnable);
        }
    }
}
