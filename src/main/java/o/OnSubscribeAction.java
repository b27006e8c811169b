package o;

import io.reactivex.ObservableOnSubscribe;

/** The body of an Observable.create: emits to the subscriber it is handed. */
public interface OnSubscribeAction<T> extends ObservableOnSubscribe<T> {
}
