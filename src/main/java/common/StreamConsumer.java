package common;

import io.reactivex.functions.Consumer;

/** A consumer of a stream's values. */
public interface StreamConsumer<T> extends Consumer<T> {
}
