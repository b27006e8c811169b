/*
 * Observes a stream of ticks, and each tick calls the application's preloadComponents. A failing
 * call is only logged, and so is an error from the stream itself.
 */
package common;

import com.app.dream11.dream11.DreamApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * On each tick, asks the server for its time again.
 */
public final class ServerTimeSubscriber implements Observer<Long> {
    private final DreamApplication application;

    public ServerTimeSubscriber(DreamApplication application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long tick) {
        // Catching here means one failing call is logged rather than thrown back into the stream
        // that delivered the tick.
        try {
            application.preloadComponents();
        } catch (Exception e) {
            Logger.log("server time: " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("server time ticks: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
