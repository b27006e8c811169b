package common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each value it is given to every observer added so far. */
public class StreamSubject<T> {
    private final List<Observer<? super T>> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer<? super T> observer) {
        observer.onSubscribe(Disposables.empty());
        observers.add(observer);
    }

    public void onNext(T value) {
        for (Observer<? super T> observer : observers) {
            observer.onNext(value);
        }
    }
}
