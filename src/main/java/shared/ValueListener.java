package shared;

import io.reactivex.functions.Consumer;

/** Receives one value (or error) of an EventStream. */
public interface ValueListener<T> extends Consumer<T> {
}
