package o;

import io.reactivex.functions.Consumer;

/** Receives each item of a stream (RxJava's Consumer). */
public interface ItemConsumer<T> extends Consumer<T> {
}
