/*
 * RxJava Consumer that discards every value it is given and reports a fixed name.
 */
package o;

import io.reactivex.functions.Consumer;

final class EmptyConsumer implements Consumer {

    @Override
    public void accept(Object ignored) {
        // ignored
    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
