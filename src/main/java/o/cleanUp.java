package o;

public interface cleanUp<T> {
    void onError(Throwable error);

    void onSubscribe(toUnsignedInt disposable);

    void onSuccess(T value);
}
