package o;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** RxAndroid's AndroidSchedulers under the renamed name its callers use: the main thread's scheduler. */
public final class UiSchedulers {

    private UiSchedulers() {
    }

    public static Scheduler values() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
