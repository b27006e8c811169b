/*
 * Sends any error it receives, as an RxJava Consumer, to RxJavaPlugins.onError, the global error
 * handler; handleError does the same for direct callers.
 */
package o;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

final class RxPluginsErrorConsumer implements Consumer {
    RxPluginsErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A non-Throwable argument throws ClassCastException here.
        handleError((Throwable) obj);
    }

    public static void handleError(Throwable e) {
        RxJavaPlugins.onError(e);
    }
}
