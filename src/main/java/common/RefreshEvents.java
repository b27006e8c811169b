package common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** App-wide refresh events (such as a sport change) that screens listen to. */
public final class RefreshEvents {
    private static final RefreshEvents INSTANCE = new RefreshEvents();
    private final PublishSubject<String> events = PublishSubject.create();

    private RefreshEvents() {
    }

    public static RefreshEvents getInstance() {
        return INSTANCE;
    }

    public void post(String event) {
        events.onNext(event);
    }

    public Observable<String> toObservable() {
        return events.hide();
    }
}
